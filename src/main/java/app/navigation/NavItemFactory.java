package app.navigation;

import java.lang.annotation.Annotation;

import app.content.ContentType;
import app.ui3.PageStateDefault;
import app.ui3.PageStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A single class serves many producers. index picks the result, and a given index always yields
 * the same kind of value.
 */
public final class NavItemFactory implements Function0 {
	public final int index;

	public NavItemFactory(int index) {
		this.index = index;
	}

	@Override
    public final Object invoke() {
		switch (this.index) {
			// Indices 0 to 5 build a new rg.z on each call, pairing a name string with that
			// route's singleton.
			case 0:
				return new rg.z("com.garrerex.android.components.NavItem.ShopifyCustomerResetPassword", ShopifyCustomerResetPassword.INSTANCE, new Annotation[0]);
			case 1:
				return new rg.z("com.garrerex.android.components.NavItem.ShopifyCustomerSetPassword", ShopifyCustomerSetPassword.INSTANCE, new Annotation[0]);
			case 2:
				return new rg.z("com.garrerex.android.components.NavItem.ShopifyCustomerSignUp", ShopifyCustomerSignUp.INSTANCE, new Annotation[0]);
			case 3:
				return new rg.z("com.garrerex.android.components.NavItem.ShopifyPointLog", ShopifyPointLog.INSTANCE, new Annotation[0]);
			case 4:
				return new rg.z("com.garrerex.android.components.NavItem.StaffStart", StaffStart.INSTANCE, new Annotation[0]);
			case 5:
				return new rg.z("com.garrerex.android.components.NavItem.Start", Start.INSTANCE, new Annotation[0]);
			case 6:
				return Unit.INSTANCE;
			case 7:
				// Index 7 never returns a value; every invoke throws.
				throw new IllegalStateException("No Back Dispatcher provided");
			case 8:
				// Builds a new holder on each call, unlike the shared fields returned for indices
				// 9 to 13 and 16.
				return new PageStateHolder(PageStateDefault.INSTANCE);
			case 9:
				return sg.F_2.b;
			case 10:
				return sg.y_2.b;
			case 11:
				return sg.t_2.b;
			case 12:
				return sg.C_2.b;
			case 13:
				return sg.h_2.b;
			case 14:
				return B0.d_2.O(ContentType.Products, B0.Z_2.f);
			case 15:
				{
					// Read only for its side effect of initialising the holder class
					B0.e1_2 providedLocal = y4.t_2.a;
					return y4.a_2.a;
				}
			case 16:
				return y4.n_2.a;
			// Any other index, including negative values and values above 16, creates a new
			// Vd.j_2.
			default:
				return new Vd.j_2();
		}
	}
}
