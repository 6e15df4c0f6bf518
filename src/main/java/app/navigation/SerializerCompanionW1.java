/*
 * Without state of its own, the class returns SerializerW1.INSTANCE from serializer() on every
 * call.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionW1 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerW1.INSTANCE;
    }
}
