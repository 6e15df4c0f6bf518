/*
 * Implements a serializable singleton with no fields; StaffStart instances are interchangeable
 * because equals checks only the class.
 */
package app.navigation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class StaffStart {
    @NotNull
    public static final StaffStart INSTANCE = new StaffStart();
    /**
     * A static Lazy, typed Object, whose value is computed from NavItemFactory(4) on first read
     * and then reused.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavItemFactory(4));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof StaffStart;
    }

    @Override
    public final int hashCode() {
        return -570070227;
    }

    @NotNull
    public final KSerializer serializer() {
        // Casts the delegate and then its value; either cast fails at runtime if the types do not
        // match.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "StaffStart";
    }
}
