/*
 * serializer() returns the static ProductRestockSerializer.INSTANCE field directly, constructing
 * nothing per call.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ProductRestockCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ProductRestockSerializer.INSTANCE;
    }
}
