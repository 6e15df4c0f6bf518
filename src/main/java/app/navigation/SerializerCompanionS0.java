/*
 * serializer() returns SerializerS0.INSTANCE straight from its static field, allocating nothing
 * per call.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionS0 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerS0.INSTANCE;
    }
}
