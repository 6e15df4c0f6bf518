/*
 * serializer() returns the SerializerLowerB1.INSTANCE static field; the class holds no state of
 * its own.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionLowerB1 {
    @NotNull
    public final KSerializer serializer() {
        return SerializerLowerB1.INSTANCE;
    }
}
