/*
 * Defines a serializable singleton value with no state; equals accepts any Start, hashCode is
 * constant and serializer() returns a cached, lazily built serializer.
 */
package app.navigation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class Start {
    @NotNull
    public static final Start INSTANCE = new Start();
    /**
     * PUBLICATION mode: racing first reads may each call the factory, but one value wins and is
     * kept.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavItemFactory(5));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Start;
    }

    @Override
    public final int hashCode() {
        return 129270711;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "Start";
    }
}
