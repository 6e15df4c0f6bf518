/*
 * Renders the body of one navigation destination. A ComposableRouteBuilder is built with a
 * navigator and a kind number, and each invoke call casts its four untyped arguments to the
 * animation scope, back stack entry and Composer, runs ComposableArgs checks on them, and then
 * calls the screen function that kind selects. Kinds without route data call the screen with only
 * the navigator and the Composer. Kinds with route data first build a name-to-NavType map from the
 * entry's destination arguments, use it to decode a typed route object from the entry's Bundle,
 * and pass that object to the screen. Because kind is final and set once, one instance always
 * shows the same screen.
 */
package app.navigation;

import app.instantapp.InstantAppChecker;
import app.membercard.ui.CartScreens;
import app.membercard.ui.CouponScreens;
import app.membercard.ui.DetailScreens;
import app.membercard.ui.EmptyView;
import app.membercard.ui.IconGlyphE;
import app.membercard.ui.ListScreens;
import app.membercard.ui.MiscScreens;
import app.membercard.ui.NoteScreens;
import app.membercard.ui.OfflineStoreScreens;
import app.membercard.ui.ScanIconProvider;
import app.membercard.ui.TextScreens;
import app.membercard.ui.VendorScreens;
import app.membercard.ui.WalletScreens;
import app.mypage.MyPageActions;
import app.routing.ComposableArgs;
import app.showcase.ShowcaseScreens;
import app.ui.AddressFormComposables;
import app.ui.GarrerexScreens;
import app.ui.CheckoutScreens;
import app.ui.CustomerDetailScreens;
import app.ui.DashboardScreens;
import app.ui.FormScreens;
import app.ui.HomeScreens;
import app.ui.MenuScreens;
import app.ui.OrderDetailScreens;
import app.ui.ProfileFormKt;
import app.ui.ReceiptScreens;
import app.ui.ScannerScreensKt;
import app.ui.SettingsScreens;
import app.ui.SupportScreens;
import android.os.Bundle;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavArgument;
import androidx.navigation.NavBackStackEntry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * Content of a composable destination; kind selects the screen that is shown.
 * Screens with route arguments decode them from the back stack entry first.
 */
public final class ComposableRouteBuilder implements we.m_2 {
    /**
     * Selects the branch in invoke. 0 through 28 each pick a listed screen, and every other value,
     * negative ones included, falls to the default branch that shows MiscScreens. Kinds 9 and 20
     * run the same code and both show DetailScreens for a WebPage route.
     */
    public final int kind;
    /**
     * Handed unchanged as the first argument to every screen call, so each screen gets its
     * navigation actions from this field and not from the back stack entry.
     */
    public final MyPageActions navigator;

    /**
     * Takes navigator before kind but assigns kind first. Both fields are final and set exactly
     * once, so the order of the two assignments has no effect.
     */
    public ComposableRouteBuilder(MyPageActions navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Each branch ends with its own return, so no case falls through into the next one.
        switch (kind) {
            case 0: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                // ComposableArgs.check receives p4 as a Number together with the scope and the
                // entry, each followed by a label string. Its result, if any, is not used, because
                // this screen takes no route.
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                DashboardScreens.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                HomeScreens.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                // Unlike check, this call's result is kept: it is the Bundle the route is decoded
                // from. The null test below shows the code allows it to be absent.
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                // When the call returns null, an empty Bundle is put in its place, so the decode
                // call below always gets a non-null Bundle.
                if (arguments == null) {
                    arguments = new Bundle();
                }
                // argument name -> argument type, used to decode the route
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                // Copies the destination's arguments in their iteration order and keeps only each
                // NavArgument's type. For example, arguments id and name give a two-entry map, id
                // to id's NavType and then name to name's NavType.
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                // The raw Map.Entry cast is needed because the map is untyped. Each value must be
                // a NavArgument, or the inner cast throws ClassCastException.
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // The route's Companion serializer, the Bundle and the type map go to the decode
                // call. Its result is cast to OfflineCoupon, and any other type throws
                // ClassCastException at this point.
                OfflineCoupon route = (OfflineCoupon) S3.c_2.b(OfflineCoupon.Companion.serializer(), arguments, typeMap);
                // The decoded route travels with the navigator, so the form screen works from the
                // values carried in the navigation arguments.
                FormScreens.show(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            // Kind 3 calls a differently named method, showPointLogPage, and decodes no route.
            case 3: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                GarrerexScreens.showPointLogPage(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                // Same steps as kind 2: take the Bundle, replace null with an empty Bundle, build
                // the type map, then decode. Only the route type and the screen differ.
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // The result must be a CustomerRecord, or the cast fails before
                // CustomerDetailScreens is called.
                CustomerRecord route = (CustomerRecord) S3.c_2.b(CustomerRecord.Companion.serializer(), arguments, typeMap);
                CustomerDetailScreens.show(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            case 5: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // Decoded as an OrderSummary and shown by OrderDetailScreens. The type map has one
                // entry for each argument the destination declares.
                OrderSummary route = (OrderSummary) S3.c_2.b(OrderSummary.Companion.serializer(), arguments, typeMap);
                OrderDetailScreens.show(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            // Kinds 6, 7 and 8 follow the no-route pattern and differ only in the screen function
            // they call.
            case 6: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                ReceiptScreens.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 7: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                SettingsScreens.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                IconGlyphE.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            // Kinds 9 and 20 have identical bodies, so either number yields DetailScreens for a
            // WebPage decoded from the entry. A change to one branch alone makes the two kinds
            // behave differently.
            case 9: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // When the destination declares no arguments, the loop adds nothing, and the
                // decode call gets an empty type map along with the Bundle.
                WebPage route = (WebPage) S3.c_2.b(WebPage.Companion.serializer(), arguments, typeMap);
                DetailScreens.show(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            case 10: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // An OfflineStoreAreas route is decoded here but shown by TextScreens.
                // OfflineStoreScreens is reached only through kind 12, with an OfflineStore route.
                OfflineStoreAreas route = (OfflineStoreAreas) S3.c_2.b(OfflineStoreAreas.Companion.serializer(), arguments, typeMap);
                TextScreens.show(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            case 11: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // NoteEvent routes go to ScanIconProvider.show, while NoteScreens, used by kind
                // 22, receives no route.
                NoteEvent route = (NoteEvent) S3.c_2.b(NoteEvent.Companion.serializer(), arguments, typeMap);
                ScanIconProvider.show(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            case 12: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // Kind 12 is the only branch that reaches OfflineStoreScreens, and it passes the
                // decoded OfflineStore.
                OfflineStore route = (OfflineStore) S3.c_2.b(OfflineStore.Companion.serializer(), arguments, typeMap);
                OfflineStoreScreens.show(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            case 13: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                // ProfileScreen is called with just the navigator and the Composer. This branch
                // decodes nothing from the entry.
                ProfileFormKt.ProfileScreen(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 14: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                // The checks run here as in the other no-route branches before
                // CheckoutScreens.show is reached.
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                CheckoutScreens.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 15: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // PointLogEvent routes are shown by ShowcaseScreens. Kind 3 reaches a point-log
                // page through GarrerexScreens and passes no route.
                PointLogEvent route = (PointLogEvent) S3.c_2.b(PointLogEvent.Companion.serializer(), arguments, typeMap);
                ShowcaseScreens.show(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            case 16: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                // QrScanScreen gets only the navigator and the Composer, so anything it needs
                // beyond navigation must come from inside that function.
                ScannerScreensKt.QrScanScreen(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 17: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                WalletScreens.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 18: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                // Kind 18 calls CartUsePointPage, a differently named method on CartScreens, with
                // no route.
                CartScreens.CartUsePointPage(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 19: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                // Kind 19 hands the navigator to InstantAppChecker.show, the only screen in this
                // class that comes from the app.instantapp package.
                InstantAppChecker.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 20: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                // Repeats kind 9 step for step: null Bundle replaced, type map built, WebPage
                // decoded.
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // Same decode and screen as kind 9. Keep the two in step when either is changed.
                WebPage route = (WebPage) S3.c_2.b(WebPage.Companion.serializer(), arguments, typeMap);
                DetailScreens.show(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            case 21: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                // Kinds 21, 22, 25, 26 and 27 use the no-route pattern. The result of check is
                // dropped in each of them.
                CouponScreens.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 22: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                NoteScreens.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 23: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // ProductRestock routes are passed to EmptyView.show, which takes a route just as
                // the other decoding screens do.
                ProductRestock route = (ProductRestock) S3.c_2.b(ProductRestock.Companion.serializer(), arguments, typeMap);
                EmptyView.show(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            case 24: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // Decoded as a ProductVendor and passed to VendorScreens. A mismatched decoded
                // type fails at this cast.
                ProductVendor route = (ProductVendor) S3.c_2.b(ProductVendor.Companion.serializer(), arguments, typeMap);
                VendorScreens.show(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            case 25: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                SupportScreens.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 26: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                MenuScreens.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 27: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                // AddressFormContent is called with only the navigator and the Composer, so it
                // decodes no route from the entry.
                AddressFormComposables.AddressFormContent(navigator, composer, 0);
                return Unit.INSTANCE;
            }
            case 28: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                Bundle arguments = ComposableArgs.checkAndGetArguments((Number) p4, scope, "$this$composable", entry, "it");
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
                LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
                for (Map.Entry argument : (Set<Map.Entry>) destinationArguments.entrySet()) {
                    typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
                }
                // ShowEvent is decoded with the same Bundle and type map steps as the other route
                // branches.
                ShowEvent route = (ShowEvent) S3.c_2.b(ShowEvent.Companion.serializer(), arguments, typeMap);
                // Of the branches in this class that decode a route, this is the only one that
                // calls a function not named show.
                ListScreens.ProductQueryScreen(navigator, route, composer, 0);
                return Unit.INSTANCE;
            }
            // Taken for any kind outside 0 to 28, so an unexpected number still renders
            // MiscScreens rather than throwing.
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                ComposableArgs.check((Number) p4, scope, "$this$composable", entry, "it");
                MiscScreens.show(navigator, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
