/*
 * Supplies SerializerE1.INSTANCE from serializer(), reading a static field instead of allocating a
 * serializer.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionE1 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerE1.INSTANCE;
    }
}
