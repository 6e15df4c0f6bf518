/*
 * serializer() returns SerializerW.INSTANCE, reading one static field and nothing else.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionW {
    @NotNull
    public final KSerializer serializer() {
        return SerializerW.INSTANCE;
    }
}
