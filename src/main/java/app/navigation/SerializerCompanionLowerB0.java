/*
 * Reads SerializerLowerB0.INSTANCE and returns it from serializer(); no other work is done.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionLowerB0 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerLowerB0.INSTANCE;
    }
}
