/*
 * Its only method, serializer(), returns the static SerializerD0.INSTANCE without any
 * construction.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionD0 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerD0.INSTANCE;
    }
}
