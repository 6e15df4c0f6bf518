/*
 * serializer() returns the static SerializerY0.INSTANCE; this class keeps no fields or state.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionY0 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerY0.INSTANCE;
    }
}
