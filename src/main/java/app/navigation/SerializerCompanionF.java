/*
 * serializer() reads and returns the static SerializerF.INSTANCE; nothing is allocated per call.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionF {
    @NotNull
    public final KSerializer serializer() {
        return SerializerF.INSTANCE;
    }
}
