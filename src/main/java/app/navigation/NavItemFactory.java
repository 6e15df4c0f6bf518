/*
 * Zero-argument Kotlin function whose stored index picks which value invoke() produces, so one
 * class can serve as many different lambdas. Each invoke() recomputes its result, so serializers,
 * holders and state objects are fresh per call rather than cached here.
 */
package app.navigation;

import java.lang.annotation.Annotation;

import app.content.ContentType;
import app.ui3.PageStateDefault;
import app.ui3.PageStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavItemFactory implements Function0 {
	/**
	 * Fixed at construction; an index with no matching case fails only when invoke() runs.
	 */
	public final int index;

	public NavItemFactory(int index) {
		this.index = index;
	}

	@Override
    public final Object invoke() {
		switch (this.index) {
			// Indices 0 to 5 build a new ObjectSerializer on each call, pairing a name string with that
			// route's singleton.
			case 0:
				return new kotlinx.serialization.internal.ObjectSerializer("com.garrerex.android.components.NavItem.ShopifyCustomerResetPassword", ShopifyCustomerResetPassword.INSTANCE, new Annotation[0]);
			case 1:
				return new kotlinx.serialization.internal.ObjectSerializer("com.garrerex.android.components.NavItem.ShopifyCustomerSetPassword", ShopifyCustomerSetPassword.INSTANCE, new Annotation[0]);
			case 2:
				return new kotlinx.serialization.internal.ObjectSerializer("com.garrerex.android.components.NavItem.ShopifyCustomerSignUp", ShopifyCustomerSignUp.INSTANCE, new Annotation[0]);
			case 3:
				return new kotlinx.serialization.internal.ObjectSerializer("com.garrerex.android.components.NavItem.ShopifyPointLog", ShopifyPointLog.INSTANCE, new Annotation[0]);
			case 4:
				return new kotlinx.serialization.internal.ObjectSerializer("com.garrerex.android.components.NavItem.StaffStart", StaffStart.INSTANCE, new Annotation[0]);
			case 5:
				return new kotlinx.serialization.internal.ObjectSerializer("com.garrerex.android.components.NavItem.Start", Start.INSTANCE, new Annotation[0]);
			case 6:
				// Returns the Unit singleton as a no-value result.
				return Unit.INSTANCE;
			case 7:
				// This index never returns a value; every call raises IllegalStateException.
				throw new IllegalStateException("No Back Dispatcher provided");
			case 8:
				return new PageStateHolder(PageStateDefault.INSTANCE);
			case 9:
				// Indices 9, 10, 12 and 13 return the descriptor of the matching JSON element
				// serializer.
				return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
			case 10:
				return kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
			case 12:
				return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
			case 13:
				return kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
			case 14:
				// Structural equality means writing an equal ContentType does not count as a state
				// change. The initial value is Products.
				return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ContentType.Products, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
			// Cases 11, 15, 16 and the default moved to NavItemFactoryLibraryLambdas.java (out of the build).
			default:
				// Unmatched indices such as 11 or -1 land here; for example, index 11 gives the
				// message "No value for index 11".
				throw new IllegalArgumentException("No value for index " + this.index);
		}
	}
}
