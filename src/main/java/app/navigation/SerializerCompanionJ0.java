/*
 * Hands out SerializerJ0.INSTANCE from serializer(); the method only reads that static field.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionJ0 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerJ0.INSTANCE;
    }
}
