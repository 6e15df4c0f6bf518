/*
 * Returns the static SerializerI.INSTANCE from serializer(), with no per-call allocation.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionI {
    @NotNull
    public final KSerializer serializer() {
        return SerializerI.INSTANCE;
    }
}
