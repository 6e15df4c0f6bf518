/*
 * Creates two Compose CompositionLocals, one typed MobileApp2 and one untyped, each with a default
 * factory used when no provider supplies a value.
 */
package app.navigation;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import app.api.MobileApp2;
import app.serialization.NavSerializerFactory;

public abstract class EndpointPair {
    public static final ProvidableCompositionLocal<MobileApp2> primary;
    public static final ProvidableCompositionLocal<Object> secondary;

    static {
        NavSerializerFactory primaryFactory = new NavSerializerFactory(3);
        // Structural equality means a newly provided value that equals the previous one does not
        // invalidate readers; both locals share this policy.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        primary = CompositionLocalKt.compositionLocalOf(policy, primaryFactory);
        NavSerializerFactory secondaryFactory = new NavSerializerFactory(4);
        secondary = CompositionLocalKt.compositionLocalOf(policy, secondaryFactory);
    }
}
