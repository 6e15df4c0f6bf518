/*
 * Provides serializer(), which returns the static SerializerV0.INSTANCE rather than creating a
 * serializer.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionV0 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerV0.INSTANCE;
    }
}
