/*
 * A stateless accessor: serializer() returns the static SerializerS.INSTANCE field.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanionS {
    @NotNull
    public final KSerializer serializer() {
        return SerializerS.INSTANCE;
    }
}
