/*
 * serializer() gives back the static SerializerL1.INSTANCE field directly, building no serializer
 * object.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionL1 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerL1.INSTANCE;
    }
}
