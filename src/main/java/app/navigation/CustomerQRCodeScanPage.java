/*
 * Declares a serializable, stateless singleton whose identity is its type; its serializer is
 * produced on demand by a factory constructed with 15 and cached.
 */
package app.navigation;

import app.serialization.NavSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class CustomerQRCodeScanPage {
    @NotNull
    public static final CustomerQRCodeScanPage INSTANCE = new CustomerQRCodeScanPage();
    /**
     * The static delegate holds the lazily computed value; PUBLICATION allows duplicate
     * initialization under contention while publishing one result.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavSerializerFactory(15));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CustomerQRCodeScanPage;
    }

    @Override
    public final int hashCode() {
        return 951761187;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        // Returns the plain type name, since there are no fields to show.
        return "CustomerQRCodeScanPage";
    }
}
