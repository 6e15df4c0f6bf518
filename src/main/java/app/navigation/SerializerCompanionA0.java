/*
 * serializer() hands back SerializerA0.INSTANCE directly, creating nothing on each call.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionA0 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerA0.INSTANCE;
    }
}
