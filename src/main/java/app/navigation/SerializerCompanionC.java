/*
 * serializer() returns SerializerC.INSTANCE directly; no serializer is constructed per call.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionC {
    @NotNull
    public final KSerializer serializer() {
        return SerializerC.INSTANCE;
    }
}
