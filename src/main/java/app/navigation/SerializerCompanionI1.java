/*
 * serializer() delivers SerializerI1.INSTANCE by a static field read, so no new serializer is
 * made.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionI1 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerI1.INSTANCE;
    }
}
