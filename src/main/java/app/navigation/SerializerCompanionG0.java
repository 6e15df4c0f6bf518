/*
 * Forwards serializer() to the static SerializerG0.INSTANCE field, allocating nothing on each
 * call.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionG0 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerG0.INSTANCE;
    }
}
