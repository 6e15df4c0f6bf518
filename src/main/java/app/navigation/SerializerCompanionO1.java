/*
 * serializer() yields SerializerO1.INSTANCE by a single static field read, constructing nothing
 * new.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionO1 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerO1.INSTANCE;
    }
}
