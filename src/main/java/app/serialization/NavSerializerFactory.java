/*
 * Each call to invoke builds the value picked by a fixed index. For a singleton route that value
 * is a kotlinx.serialization ObjectSerializer; for a config local with no provided value, invoke
 * throws instead. The index is set once in the constructor, so an instance can be passed wherever
 * a Function0 is expected and always yields the same kind of value. Nothing is cached here, so
 * every call builds a new serializer.
 */
package app.serialization;

import java.lang.annotation.Annotation;

import app.navigation.*;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The lazy serializers of the singleton routes and the defaults of the app-config locals. The
 * route indices 5 to 29 follow the routes' names in alphabetical order; app.navigation.NavItemFactory
 * serves the six routes after them.
 */
public final class NavSerializerFactory implements Function0 {
	/**
	 * This is the only state, and it picks the branch in invoke; it is final, so it cannot change
	 * after construction.
	 */
	public final int index;

	/**
	 * Any int is accepted here; an index with no case only fails later, when invoke runs.
	 */
	public NavSerializerFactory(int index) {
		this.index = index;
	}

	@Override
    public final Object invoke() {
		// Indices 0 to 2 and anything above 29 have no case and fall through to the default
		// branch.
		switch (this.index) {
			// These two cases are the default values of the config locals, so reading one without
			// a provider fails at the first read rather than yielding null.
			case 3:
				throw new IllegalStateException("No MobileApp provided");
			case 4:
				throw new IllegalStateException("No AppTheme provided");
			case 5:
				// Each serializer pairs a serial name with the route's singleton INSTANCE and an
				// empty annotation array. Decoding yields that same INSTANCE, so routes can be
				// compared by identity. Changing a name string breaks reading of data written
				// under the old name.
				return new ObjectSerializer("com.garrerex.android.components.NavItem.Account", Account.INSTANCE, new Annotation[0]);
			case 6:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.CartNoshi", CartNoshi.INSTANCE, new Annotation[0]);
			case 7:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.CartNote", CartNote.INSTANCE, new Annotation[0]);
			case 8:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.CartPageUsePoint", CartPageUsePoint.INSTANCE, new Annotation[0]);
			case 9:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.CartReceipt", CartReceipt.INSTANCE, new Annotation[0]);
			case 10:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.Coupon", Coupon.INSTANCE, new Annotation[0]);
			case 11:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.CustomAddress", CustomAddress.INSTANCE, new Annotation[0]);
			case 12:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.CustomAddressCreate", CustomAddressCreate.INSTANCE, new Annotation[0]);
			case 13:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.CustomerProfile", CustomerProfile.INSTANCE, new Annotation[0]);
			case 14:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.CustomerProgram", CustomerProgram.INSTANCE, new Annotation[0]);
			case 15:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.CustomerQRCodeScanPage", CustomerQRCodeScanPage.INSTANCE, new Annotation[0]);
			case 16:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.CustomerTickets", CustomerTickets.INSTANCE, new Annotation[0]);
			case 17:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.ErpAccount", ErpAccount.INSTANCE, new Annotation[0]);
			case 18:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.ErpAppCustomerPointChangeActivities", ErpAppCustomerPointChangeActivities.INSTANCE, new Annotation[0]);
			case 19:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.ErpAppCustomerProgram", ErpAppCustomerProgram.INSTANCE, new Annotation[0]);
			case 20:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.ErpCartPageUsePoint", ErpCartPageUsePoint.INSTANCE, new Annotation[0]);
			case 21:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.Home", Home.INSTANCE, new Annotation[0]);
			case 22:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.Localization", Localization.INSTANCE, new Annotation[0]);
			case 23:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.NotificationSetting", NotificationSetting.INSTANCE, new Annotation[0]);
			case 24:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.OfflineStoreBrands", OfflineStoreBrands.INSTANCE, new Annotation[0]);
			case 25:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.PhoneNumberCountryPicker", PhoneNumberCountryPicker.INSTANCE, new Annotation[0]);
			case 26:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.SearchCategory", SearchCategory.INSTANCE, new Annotation[0]);
			case 27:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.Setting", Setting.INSTANCE, new Annotation[0]);
			case 28:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.ShopifyCustomerLogin", ShopifyCustomerLogin.INSTANCE, new Annotation[0]);
			case 29:
				return new ObjectSerializer("com.garrerex.android.components.NavItem.ShopifyCustomerOrders", ShopifyCustomerOrders.INSTANCE, new Annotation[0]);
			// For example, new NavSerializerFactory(30).invoke() throws with the message "No
			// serializer for index 30".
			default:
				throw new IllegalArgumentException("No serializer for index " + this.index);
		}
	}
}
