/*
 * Holds no state; serializer() just returns the static SerializerM0.INSTANCE field unchanged.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionM0 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerM0.INSTANCE;
    }
}
