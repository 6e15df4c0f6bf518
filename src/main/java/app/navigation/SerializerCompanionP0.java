/*
 * Returns SerializerP0.INSTANCE from serializer(); the class itself has no fields or constructor
 * logic.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionP0 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerP0.INSTANCE;
    }
}
