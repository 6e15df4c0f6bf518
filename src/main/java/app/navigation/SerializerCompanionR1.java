/*
 * serializer() passes back the static SerializerR1.INSTANCE, so this method never creates a fresh
 * serializer.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionR1 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerR1.INSTANCE;
    }
}
