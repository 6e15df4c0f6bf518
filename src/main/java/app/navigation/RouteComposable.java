/*
 * Renders the screen for one navigation destination, chosen by an index fixed at construction.
 * Each call to the four-argument invoke casts its arguments to an AnimatedContentScope, a
 * NavBackStackEntry, a Composer and a Number, then takes the branch for caseIndex. Twenty-two
 * branches, the default included, fetch a Bundle through HashUtils.bundleArguments and build a map
 * from argument name to NavType out of the destination's declared arguments. They pass both, with
 * a route class's serializer, to c_2.b and hand the result, cast to that route type, to a screen
 * function. The other eight branches only call HashUtils.checkArguments and render a screen that
 * takes no route object; every branch passes the same MyPageActions and returns Unit.INSTANCE.
 */
package app.navigation;

import app.ui.AccountScreens;
import screens.AnnouncementScreens;
import screens.BasicScreens;
import screens.CartScreens;
import screens.CheckoutScreens;
import screens.CustomerScreens;
import app.ui.CustomerSignUpScreens;
import app.ui.MyPageBody;
import app.ui.MyPageComposables;
import app.ui.MyPageListSection;
import screens.NamedValueScreens;
import screens.OnboardingScreens;
import screens.PageScreens;
import screens.ProductSectionScreens;
import screens.ResourceScreens;
import screens.SettingScreens;
import app.ui.SettingsItem;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import pages.MemberCardScreen;
import app.membercard.ui.TicketIconProvider;
import app.membercard.ui.MyPageScreensKt;
import app.membercard.ui.MemberCardComposables;
import pages.ListScreen;
import app.membercard.ui.ProductVariantsKt;
import pages.StorefrontScreens;
import app.membercard.ui.ContentSectionKt;
import app.membercard.ui.ProductRaffleComposablesKt;

import app.mypage.MyPageActions;
import erp.ErpScreens;
import app.graphql.adapters2.HashUtils;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavArgument;
import androidx.navigation.NavBackStackEntry;
import S3.c_2;
import androidx.compose.animation.AnimatedContentScope;
import ie.F_2;
import ie.G_2;
import we.m_2;

/**
 * Composable content of one navigation destination, chosen by caseIndex. Routes with
 * arguments are decoded from the entry's bundle using the destination's argument types.
 */
public final class RouteComposable implements m_2 {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own cases, and every other value,
     * 29, 500 or negative alike, falls to the default, which renders the Checkout route. The field
     * is final, so one instance always renders the same destination however often invoke runs.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument to every screen call in invoke, so all screens
     * rendered through one instance share this same MyPageActions.
     */
    public final MyPageActions navigator;

    /**
     * The actions object comes first and the index second, the reverse of the field order; new
     * RouteComposable(actions, 11) yields an instance whose every invoke renders the Cart screen.
     */
    public RouteComposable(MyPageActions myPageActions, int i) {
        this.caseIndex = i;
        this.navigator = myPageActions;
    }

    /**
     * Each Object argument is cast before anything else runs, so a call with arguments of other
     * types throws ClassCastException before any screen is rendered. Across all branches the local
     * named backStackEntry holds the AnimatedContentScope and the one named screenContext holds
     * the NavBackStackEntry. The Number in the fourth position is never read here; it is only
     * handed on to HashUtils.
     */
    @Override // we.m_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A switch on an int is resolved once per call; branches share no state, so reordering
        // cases changes nothing while renumbering them changes which screen each caller sees.
        switch (this.caseIndex) {
            // ListHolder route rendered by ListScreen.show. The steps in this case are the pattern
            // every argument-taking case repeats with only the route class and screen function
            // changed.
            case 0:
                AnimatedContentScope backStackEntry = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext = (NavBackStackEntry) obj2;
                Composer composerImpl = (Composer) obj3;
                // The Number, the scope and the entry are passed together with the strings
                // "$this$composable" and "it"; the Bundle returned here is what c_2.b receives
                // below.
                Bundle arguments = HashUtils.bundleArguments((Number) obj4, backStackEntry, "$this$composable", screenContext, "it");
                // A null result is replaced by an empty Bundle, so c_2.b is never called with a
                // null Bundle.
                if (arguments == null) {
                    arguments = new Bundle();
                }
                // The destination's declared arguments, name to NavArgument, are passed through
                // G_2.m, and the map it returns is iterated below with each value cast to
                // NavArgument.
                Map arguments2 = G_2.m(screenContext.getDestination().getArguments());
                // The value F_2.a returns for the argument count is used as the initial capacity.
                // A LinkedHashMap keeps the type map in the iteration order of the source map.
                LinkedHashMap linkedHashMap = new LinkedHashMap(F_2.a(arguments2.size()));
                // Each name keeps only its NavType; the default value and nullability carried on
                // the NavArgument are not copied. A destination with one argument id of string
                // type gives a map of id to that string NavType, and a destination with no
                // arguments gives an empty map.
                for (Map.Entry entry : (Set<Map.Entry>) arguments2.entrySet()) {
                    linkedHashMap.put(entry.getKey(), ((NavArgument) entry.getValue()).getType());
                }
                // ListHolder and the other route classes are not imported, so they resolve from
                // this package. The serializer, Bundle and type map go to c_2.b and the result is
                // cast to ListHolder; the trailing 0 is the int every screen call in this switch
                // passes after the Composer.
                ListScreen.show(this.navigator, (ListHolder) c_2.b(ListHolder.Companion.serializer(), arguments, linkedHashMap), composerImpl, 0);
                // invoke is declared to return Object, so each branch returns Unit.INSTANCE and
                // callers receive no other value.
                return Unit.INSTANCE;
            // Announcements route, built by the same steps as case 0 and rendered by
            // MyPageListSection.show; case 28 uses the same class's showCollection.
            case 1:
                AnimatedContentScope backStackEntry2 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext2 = (NavBackStackEntry) obj2;
                Composer composerImpl2 = (Composer) obj3;
                Bundle arguments3 = HashUtils.bundleArguments((Number) obj4, backStackEntry2, "$this$composable", screenContext2, "it");
                if (arguments3 == null) {
                    arguments3 = new Bundle();
                }
                // The type map is rebuilt on every call from the destination of the entry being
                // shown, not cached on the instance.
                Map arguments4 = G_2.m(screenContext2.getDestination().getArguments());
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(F_2.a(arguments4.size()));
                for (Map.Entry entry2 : (Set<Map.Entry>) arguments4.entrySet()) {
                    linkedHashMap2.put(entry2.getKey(), ((NavArgument) entry2.getValue()).getType());
                }
                MyPageListSection.show(this.navigator, (Announcements) c_2.b(Announcements.Companion.serializer(), arguments3, linkedHashMap2), composerImpl2, 0);
                return Unit.INSTANCE;
            // AnnouncementByMasterId route, decoded like case 0 and rendered by
            // SettingScreens.show.
            case 2:
                AnimatedContentScope backStackEntry3 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext3 = (NavBackStackEntry) obj2;
                Composer composerImpl3 = (Composer) obj3;
                Bundle arguments5 = HashUtils.bundleArguments((Number) obj4, backStackEntry3, "$this$composable", screenContext3, "it");
                if (arguments5 == null) {
                    arguments5 = new Bundle();
                }
                Map arguments6 = G_2.m(screenContext3.getDestination().getArguments());
                LinkedHashMap linkedHashMap3 = new LinkedHashMap(F_2.a(arguments6.size()));
                for (Map.Entry entry3 : (Set<Map.Entry>) arguments6.entrySet()) {
                    linkedHashMap3.put(entry3.getKey(), ((NavArgument) entry3.getValue()).getType());
                }
                // The cast to AnnouncementByMasterId matches the serializer passed in the same
                // call; changing one without the other would make the cast fail.
                SettingScreens.show(this.navigator, (AnnouncementByMasterId) c_2.b(AnnouncementByMasterId.Companion.serializer(), arguments5, linkedHashMap3), composerImpl3, 0);
                return Unit.INSTANCE;
            // TicketData route, rendered by TicketIconProvider.show after the same Bundle and
            // type-map steps.
            case 3:
                AnimatedContentScope backStackEntry4 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext4 = (NavBackStackEntry) obj2;
                Composer composerImpl4 = (Composer) obj3;
                Bundle arguments7 = HashUtils.bundleArguments((Number) obj4, backStackEntry4, "$this$composable", screenContext4, "it");
                if (arguments7 == null) {
                    arguments7 = new Bundle();
                }
                Map arguments8 = G_2.m(screenContext4.getDestination().getArguments());
                LinkedHashMap linkedHashMap4 = new LinkedHashMap(F_2.a(arguments8.size()));
                for (Map.Entry entry4 : (Set<Map.Entry>) arguments8.entrySet()) {
                    linkedHashMap4.put(entry4.getKey(), ((NavArgument) entry4.getValue()).getType());
                }
                TicketIconProvider.show(this.navigator, (TicketData) c_2.b(TicketData.Companion.serializer(), arguments7, linkedHashMap4), composerImpl4, 0);
                return Unit.INSTANCE;
            // ResourcePage route, rendered by ResourceScreens.show.
            case 4:
                AnimatedContentScope backStackEntry5 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext5 = (NavBackStackEntry) obj2;
                Composer composerImpl5 = (Composer) obj3;
                Bundle arguments9 = HashUtils.bundleArguments((Number) obj4, backStackEntry5, "$this$composable", screenContext5, "it");
                if (arguments9 == null) {
                    arguments9 = new Bundle();
                }
                Map arguments10 = G_2.m(screenContext5.getDestination().getArguments());
                LinkedHashMap linkedHashMap5 = new LinkedHashMap(F_2.a(arguments10.size()));
                for (Map.Entry entry5 : (Set<Map.Entry>) arguments10.entrySet()) {
                    linkedHashMap5.put(entry5.getKey(), ((NavArgument) entry5.getValue()).getType());
                }
                ResourceScreens.show(this.navigator, (ResourcePage) c_2.b(ResourcePage.Companion.serializer(), arguments9, linkedHashMap5), composerImpl5, 0);
                return Unit.INSTANCE;
            // First of eight cases with no route object: no Bundle is fetched and no type map is
            // built, and only HashUtils.checkArguments receives the Number, scope and entry before
            // PageScreens.show renders with the actions and Composer alone.
            case 5:
                AnimatedContentScope backStackEntry6 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext6 = (NavBackStackEntry) obj2;
                Composer composerImpl6 = (Composer) obj3;
                // Any value this call returns is discarded; the screen call below does not depend
                // on it.
                HashUtils.checkArguments((Number) obj4, backStackEntry6, "$this$composable", screenContext6, "it");
                PageScreens.show(this.navigator, composerImpl6, 0);
                return Unit.INSTANCE;
            // Favorite route, rendered by MyPageBody.show.
            case 6:
                AnimatedContentScope backStackEntry7 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext7 = (NavBackStackEntry) obj2;
                Composer composerImpl7 = (Composer) obj3;
                Bundle arguments11 = HashUtils.bundleArguments((Number) obj4, backStackEntry7, "$this$composable", screenContext7, "it");
                if (arguments11 == null) {
                    arguments11 = new Bundle();
                }
                Map arguments12 = G_2.m(screenContext7.getDestination().getArguments());
                LinkedHashMap linkedHashMap6 = new LinkedHashMap(F_2.a(arguments12.size()));
                for (Map.Entry entry6 : (Set<Map.Entry>) arguments12.entrySet()) {
                    linkedHashMap6.put(entry6.getKey(), ((NavArgument) entry6.getValue()).getType());
                }
                MyPageBody.show(this.navigator, (Favorite) c_2.b(Favorite.Companion.serializer(), arguments11, linkedHashMap6), composerImpl7, 0);
                return Unit.INSTANCE;
            // AnnouncementText route, rendered by AnnouncementScreens.show; the same class's
            // showMoreMenu serves case 27 with a MoreMenu route.
            case 7:
                AnimatedContentScope backStackEntry8 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext8 = (NavBackStackEntry) obj2;
                Composer composerImpl8 = (Composer) obj3;
                Bundle arguments13 = HashUtils.bundleArguments((Number) obj4, backStackEntry8, "$this$composable", screenContext8, "it");
                if (arguments13 == null) {
                    arguments13 = new Bundle();
                }
                Map arguments14 = G_2.m(screenContext8.getDestination().getArguments());
                LinkedHashMap linkedHashMap7 = new LinkedHashMap(F_2.a(arguments14.size()));
                for (Map.Entry entry7 : (Set<Map.Entry>) arguments14.entrySet()) {
                    linkedHashMap7.put(entry7.getKey(), ((NavArgument) entry7.getValue()).getType());
                }
                AnnouncementScreens.show(this.navigator, (AnnouncementText) c_2.b(AnnouncementText.Companion.serializer(), arguments13, linkedHashMap7), composerImpl8, 0);
                return Unit.INSTANCE;
            // No route object: after the check, MyPageScreensKt.pointsHeader renders with the
            // actions and Composer.
            case 8:
                AnimatedContentScope backStackEntry9 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext9 = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                HashUtils.checkArguments((Number) obj4, backStackEntry9, "$this$composable", screenContext9, "it");
                MyPageScreensKt.pointsHeader(this.navigator, composer, 0);
                return Unit.INSTANCE;
            // No route object; MemberCardComposables.ContentScaffold renders after the check. Case
            // 18 renders a member card screen that does take a MemberCard route.
            case 9:
                AnimatedContentScope backStackEntry10 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext10 = (NavBackStackEntry) obj2;
                Composer composerImpl9 = (Composer) obj3;
                HashUtils.checkArguments((Number) obj4, backStackEntry10, "$this$composable", screenContext10, "it");
                MemberCardComposables.ContentScaffold(this.navigator, composerImpl9, 0);
                return Unit.INSTANCE;
            // No route object; SettingsItem.show renders after the check.
            case 10:
                AnimatedContentScope backStackEntry11 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext11 = (NavBackStackEntry) obj2;
                Composer composerImpl10 = (Composer) obj3;
                HashUtils.checkArguments((Number) obj4, backStackEntry11, "$this$composable", screenContext11, "it");
                SettingsItem.show(this.navigator, composerImpl10, 0);
                return Unit.INSTANCE;
            // Cart route, decoded through the same Bundle and type-map steps as case 0 and
            // rendered by CartScreens.show.
            case 11:
                AnimatedContentScope backStackEntry12 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext12 = (NavBackStackEntry) obj2;
                Composer composerImpl11 = (Composer) obj3;
                Bundle arguments15 = HashUtils.bundleArguments((Number) obj4, backStackEntry12, "$this$composable", screenContext12, "it");
                if (arguments15 == null) {
                    arguments15 = new Bundle();
                }
                Map arguments16 = G_2.m(screenContext12.getDestination().getArguments());
                LinkedHashMap linkedHashMap8 = new LinkedHashMap(F_2.a(arguments16.size()));
                for (Map.Entry entry8 : (Set<Map.Entry>) arguments16.entrySet()) {
                    linkedHashMap8.put(entry8.getKey(), ((NavArgument) entry8.getValue()).getType());
                }
                // If c_2.b returns something other than a Cart, the cast throws before
                // CartScreens.show runs.
                CartScreens.show(this.navigator, (Cart) c_2.b(Cart.Companion.serializer(), arguments15, linkedHashMap8), composerImpl11, 0);
                return Unit.INSTANCE;
            // Search route, rendered by AccountScreens.SearchPageContent; case 22 uses the same
            // class for CustomerLoginForm, which takes no route object.
            case 12:
                AnimatedContentScope backStackEntry13 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext13 = (NavBackStackEntry) obj2;
                Composer composerImpl12 = (Composer) obj3;
                Bundle arguments17 = HashUtils.bundleArguments((Number) obj4, backStackEntry13, "$this$composable", screenContext13, "it");
                if (arguments17 == null) {
                    arguments17 = new Bundle();
                }
                Map arguments18 = G_2.m(screenContext13.getDestination().getArguments());
                LinkedHashMap linkedHashMap9 = new LinkedHashMap(F_2.a(arguments18.size()));
                for (Map.Entry entry9 : (Set<Map.Entry>) arguments18.entrySet()) {
                    linkedHashMap9.put(entry9.getKey(), ((NavArgument) entry9.getValue()).getType());
                }
                AccountScreens.SearchPageContent(this.navigator, (Search) c_2.b(Search.Companion.serializer(), arguments17, linkedHashMap9), composerImpl12, 0);
                return Unit.INSTANCE;
            // SearchCollection route, rendered by MyPageComposables.SearchCollectionScreen.
            case 13:
                AnimatedContentScope backStackEntry14 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext14 = (NavBackStackEntry) obj2;
                Composer composerImpl13 = (Composer) obj3;
                Bundle arguments19 = HashUtils.bundleArguments((Number) obj4, backStackEntry14, "$this$composable", screenContext14, "it");
                if (arguments19 == null) {
                    arguments19 = new Bundle();
                }
                Map arguments20 = G_2.m(screenContext14.getDestination().getArguments());
                LinkedHashMap linkedHashMap10 = new LinkedHashMap(F_2.a(arguments20.size()));
                for (Map.Entry entry10 : (Set<Map.Entry>) arguments20.entrySet()) {
                    linkedHashMap10.put(entry10.getKey(), ((NavArgument) entry10.getValue()).getType());
                }
                MyPageComposables.SearchCollectionScreen(this.navigator, (SearchCollection) c_2.b(SearchCollection.Companion.serializer(), arguments19, linkedHashMap10), composerImpl13, 0);
                return Unit.INSTANCE;
            // ProductPage route, rendered by ContentSectionKt.ProductPageContent.
            case 14:
                AnimatedContentScope backStackEntry15 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext15 = (NavBackStackEntry) obj2;
                Composer composerImpl14 = (Composer) obj3;
                Bundle arguments21 = HashUtils.bundleArguments((Number) obj4, backStackEntry15, "$this$composable", screenContext15, "it");
                if (arguments21 == null) {
                    arguments21 = new Bundle();
                }
                Map arguments22 = G_2.m(screenContext15.getDestination().getArguments());
                LinkedHashMap linkedHashMap11 = new LinkedHashMap(F_2.a(arguments22.size()));
                for (Map.Entry entry11 : (Set<Map.Entry>) arguments22.entrySet()) {
                    linkedHashMap11.put(entry11.getKey(), ((NavArgument) entry11.getValue()).getType());
                }
                ContentSectionKt.ProductPageContent(this.navigator, (ProductPage) c_2.b(ProductPage.Companion.serializer(), arguments21, linkedHashMap11), composerImpl14, 0);
                return Unit.INSTANCE;
            // ProductVariants route, rendered by ProductVariantsKt.ProductVariantsRoute.
            case 15:
                AnimatedContentScope backStackEntry16 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext16 = (NavBackStackEntry) obj2;
                Composer composerImpl15 = (Composer) obj3;
                Bundle arguments23 = HashUtils.bundleArguments((Number) obj4, backStackEntry16, "$this$composable", screenContext16, "it");
                if (arguments23 == null) {
                    arguments23 = new Bundle();
                }
                Map arguments24 = G_2.m(screenContext16.getDestination().getArguments());
                LinkedHashMap linkedHashMap12 = new LinkedHashMap(F_2.a(arguments24.size()));
                for (Map.Entry entry12 : (Set<Map.Entry>) arguments24.entrySet()) {
                    linkedHashMap12.put(entry12.getKey(), ((NavArgument) entry12.getValue()).getType());
                }
                ProductVariantsKt.ProductVariantsRoute(this.navigator, (ProductVariants) c_2.b(ProductVariants.Companion.serializer(), arguments23, linkedHashMap12), composerImpl15, 0);
                return Unit.INSTANCE;
            // ProductRaffle route, rendered by ProductRaffleComposablesKt.ProductRafflePage.
            case 16:
                AnimatedContentScope backStackEntry17 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext17 = (NavBackStackEntry) obj2;
                Composer composerImpl16 = (Composer) obj3;
                Bundle arguments25 = HashUtils.bundleArguments((Number) obj4, backStackEntry17, "$this$composable", screenContext17, "it");
                if (arguments25 == null) {
                    arguments25 = new Bundle();
                }
                Map arguments26 = G_2.m(screenContext17.getDestination().getArguments());
                LinkedHashMap linkedHashMap13 = new LinkedHashMap(F_2.a(arguments26.size()));
                for (Map.Entry entry13 : (Set<Map.Entry>) arguments26.entrySet()) {
                    linkedHashMap13.put(entry13.getKey(), ((NavArgument) entry13.getValue()).getType());
                }
                ProductRaffleComposablesKt.ProductRafflePage(this.navigator, (ProductRaffle) c_2.b(ProductRaffle.Companion.serializer(), arguments25, linkedHashMap13), composerImpl16, 0);
                return Unit.INSTANCE;
            // Storefront route, rendered by StorefrontScreens.show.
            case 17:
                AnimatedContentScope backStackEntry18 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext18 = (NavBackStackEntry) obj2;
                Composer composerImpl17 = (Composer) obj3;
                Bundle arguments27 = HashUtils.bundleArguments((Number) obj4, backStackEntry18, "$this$composable", screenContext18, "it");
                if (arguments27 == null) {
                    arguments27 = new Bundle();
                }
                Map arguments28 = G_2.m(screenContext18.getDestination().getArguments());
                LinkedHashMap linkedHashMap14 = new LinkedHashMap(F_2.a(arguments28.size()));
                for (Map.Entry entry14 : (Set<Map.Entry>) arguments28.entrySet()) {
                    linkedHashMap14.put(entry14.getKey(), ((NavArgument) entry14.getValue()).getType());
                }
                StorefrontScreens.show(this.navigator, (Storefront) c_2.b(Storefront.Companion.serializer(), arguments27, linkedHashMap14), composerImpl17, 0);
                return Unit.INSTANCE;
            // MemberCard route, rendered by MemberCardScreen.show.
            case 18:
                AnimatedContentScope backStackEntry19 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext19 = (NavBackStackEntry) obj2;
                Composer composerImpl18 = (Composer) obj3;
                Bundle arguments29 = HashUtils.bundleArguments((Number) obj4, backStackEntry19, "$this$composable", screenContext19, "it");
                if (arguments29 == null) {
                    arguments29 = new Bundle();
                }
                Map arguments30 = G_2.m(screenContext19.getDestination().getArguments());
                LinkedHashMap linkedHashMap15 = new LinkedHashMap(F_2.a(arguments30.size()));
                for (Map.Entry entry15 : (Set<Map.Entry>) arguments30.entrySet()) {
                    linkedHashMap15.put(entry15.getKey(), ((NavArgument) entry15.getValue()).getType());
                }
                MemberCardScreen.show(this.navigator, (MemberCard) c_2.b(MemberCard.Companion.serializer(), arguments29, linkedHashMap15), composerImpl18, 0);
                return Unit.INSTANCE;
            // NamedValue route, rendered by NamedValueScreens.show.
            case 19:
                AnimatedContentScope backStackEntry20 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext20 = (NavBackStackEntry) obj2;
                Composer composerImpl19 = (Composer) obj3;
                Bundle arguments31 = HashUtils.bundleArguments((Number) obj4, backStackEntry20, "$this$composable", screenContext20, "it");
                if (arguments31 == null) {
                    arguments31 = new Bundle();
                }
                Map arguments32 = G_2.m(screenContext20.getDestination().getArguments());
                LinkedHashMap linkedHashMap16 = new LinkedHashMap(F_2.a(arguments32.size()));
                for (Map.Entry entry16 : (Set<Map.Entry>) arguments32.entrySet()) {
                    linkedHashMap16.put(entry16.getKey(), ((NavArgument) entry16.getValue()).getType());
                }
                NamedValueScreens.show(this.navigator, (NamedValue) c_2.b(NamedValue.Companion.serializer(), arguments31, linkedHashMap16), composerImpl19, 0);
                return Unit.INSTANCE;
            // Customer route, rendered by CustomerScreens.show.
            case 20:
                AnimatedContentScope backStackEntry21 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext21 = (NavBackStackEntry) obj2;
                Composer composerImpl20 = (Composer) obj3;
                Bundle arguments33 = HashUtils.bundleArguments((Number) obj4, backStackEntry21, "$this$composable", screenContext21, "it");
                if (arguments33 == null) {
                    arguments33 = new Bundle();
                }
                Map arguments34 = G_2.m(screenContext21.getDestination().getArguments());
                LinkedHashMap linkedHashMap17 = new LinkedHashMap(F_2.a(arguments34.size()));
                for (Map.Entry entry17 : (Set<Map.Entry>) arguments34.entrySet()) {
                    linkedHashMap17.put(entry17.getKey(), ((NavArgument) entry17.getValue()).getType());
                }
                CustomerScreens.show(this.navigator, (Customer) c_2.b(Customer.Companion.serializer(), arguments33, linkedHashMap17), composerImpl20, 0);
                return Unit.INSTANCE;
            // TextValue route, rendered by ErpScreens.show after the same Bundle and type-map
            // steps as case 0.
            case 21:
                AnimatedContentScope backStackEntry22 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext22 = (NavBackStackEntry) obj2;
                Composer composerImpl21 = (Composer) obj3;
                Bundle arguments35 = HashUtils.bundleArguments((Number) obj4, backStackEntry22, "$this$composable", screenContext22, "it");
                if (arguments35 == null) {
                    arguments35 = new Bundle();
                }
                Map arguments36 = G_2.m(screenContext22.getDestination().getArguments());
                LinkedHashMap linkedHashMap18 = new LinkedHashMap(F_2.a(arguments36.size()));
                for (Map.Entry entry18 : (Set<Map.Entry>) arguments36.entrySet()) {
                    linkedHashMap18.put(entry18.getKey(), ((NavArgument) entry18.getValue()).getType());
                }
                ErpScreens.show(this.navigator, (TextValue) c_2.b(TextValue.Companion.serializer(), arguments35, linkedHashMap18), composerImpl21, 0);
                return Unit.INSTANCE;
            // No route object; after the check AccountScreens.CustomerLoginForm renders with the
            // actions alone.
            case 22:
                AnimatedContentScope backStackEntry23 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext23 = (NavBackStackEntry) obj2;
                Composer composerImpl22 = (Composer) obj3;
                HashUtils.checkArguments((Number) obj4, backStackEntry23, "$this$composable", screenContext23, "it");
                AccountScreens.CustomerLoginForm(this.navigator, composerImpl22, 0);
                return Unit.INSTANCE;
            // No route object; CustomerSignUpScreens.CustomerSignUpContent renders after the
            // check.
            case 23:
                AnimatedContentScope backStackEntry24 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext24 = (NavBackStackEntry) obj2;
                Composer composerImpl23 = (Composer) obj3;
                HashUtils.checkArguments((Number) obj4, backStackEntry24, "$this$composable", screenContext24, "it");
                CustomerSignUpScreens.CustomerSignUpContent(this.navigator, composerImpl23, 0);
                return Unit.INSTANCE;
            // No route object; BasicScreens.show renders after the check.
            case 24:
                AnimatedContentScope backStackEntry25 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext25 = (NavBackStackEntry) obj2;
                Composer composerImpl24 = (Composer) obj3;
                HashUtils.checkArguments((Number) obj4, backStackEntry25, "$this$composable", screenContext25, "it");
                BasicScreens.show(this.navigator, composerImpl24, 0);
                return Unit.INSTANCE;
            // Last of the eight cases without a route object; OnboardingScreens.show renders after
            // the check.
            case 25:
                AnimatedContentScope backStackEntry26 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext26 = (NavBackStackEntry) obj2;
                Composer composerImpl25 = (Composer) obj3;
                HashUtils.checkArguments((Number) obj4, backStackEntry26, "$this$composable", screenContext26, "it");
                OnboardingScreens.show(this.navigator, composerImpl25, 0);
                return Unit.INSTANCE;
            // ProductSection route, rendered by ProductSectionScreens.show.
            case 26:
                AnimatedContentScope backStackEntry27 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext27 = (NavBackStackEntry) obj2;
                Composer composerImpl26 = (Composer) obj3;
                Bundle arguments37 = HashUtils.bundleArguments((Number) obj4, backStackEntry27, "$this$composable", screenContext27, "it");
                if (arguments37 == null) {
                    arguments37 = new Bundle();
                }
                Map arguments38 = G_2.m(screenContext27.getDestination().getArguments());
                LinkedHashMap linkedHashMap19 = new LinkedHashMap(F_2.a(arguments38.size()));
                for (Map.Entry entry19 : (Set<Map.Entry>) arguments38.entrySet()) {
                    linkedHashMap19.put(entry19.getKey(), ((NavArgument) entry19.getValue()).getType());
                }
                ProductSectionScreens.show(this.navigator, (ProductSection) c_2.b(ProductSection.Companion.serializer(), arguments37, linkedHashMap19), composerImpl26, 0);
                return Unit.INSTANCE;
            // MoreMenu route, rendered by AnnouncementScreens.showMoreMenu rather than the show
            // used in case 7.
            case 27:
                AnimatedContentScope backStackEntry28 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext28 = (NavBackStackEntry) obj2;
                Composer composerImpl27 = (Composer) obj3;
                Bundle arguments39 = HashUtils.bundleArguments((Number) obj4, backStackEntry28, "$this$composable", screenContext28, "it");
                if (arguments39 == null) {
                    arguments39 = new Bundle();
                }
                Map arguments40 = G_2.m(screenContext28.getDestination().getArguments());
                LinkedHashMap linkedHashMap20 = new LinkedHashMap(F_2.a(arguments40.size()));
                for (Map.Entry entry20 : (Set<Map.Entry>) arguments40.entrySet()) {
                    linkedHashMap20.put(entry20.getKey(), ((NavArgument) entry20.getValue()).getType());
                }
                AnnouncementScreens.showMoreMenu(this.navigator, (MoreMenu) c_2.b(MoreMenu.Companion.serializer(), arguments39, linkedHashMap20), composerImpl27, 0);
                return Unit.INSTANCE;
            // Collection route, rendered by MyPageListSection.showCollection. The Collection named
            // here is the route class with a Companion serializer; java.util.Collection is not
            // imported.
            case 28:
                AnimatedContentScope backStackEntry29 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext29 = (NavBackStackEntry) obj2;
                Composer composerImpl28 = (Composer) obj3;
                Bundle arguments41 = HashUtils.bundleArguments((Number) obj4, backStackEntry29, "$this$composable", screenContext29, "it");
                if (arguments41 == null) {
                    arguments41 = new Bundle();
                }
                Map arguments42 = G_2.m(screenContext29.getDestination().getArguments());
                LinkedHashMap linkedHashMap21 = new LinkedHashMap(F_2.a(arguments42.size()));
                for (Map.Entry entry21 : (Set<Map.Entry>) arguments42.entrySet()) {
                    linkedHashMap21.put(entry21.getKey(), ((NavArgument) entry21.getValue()).getType());
                }
                MyPageListSection.showCollection(this.navigator, (Collection) c_2.b(Collection.Companion.serializer(), arguments41, linkedHashMap21), composerImpl28, 0);
                return Unit.INSTANCE;
            // Any caseIndex outside 0 to 28 lands here, so 29, 42 and -1 all render the Checkout
            // route rather than fail. A new index that is given no case of its own would render
            // checkout too.
            default:
                AnimatedContentScope backStackEntry30 = (AnimatedContentScope) obj;
                NavBackStackEntry screenContext30 = (NavBackStackEntry) obj2;
                Composer composerImpl29 = (Composer) obj3;
                // The default branch runs the same argument steps as case 0; a null Bundle is
                // again replaced by an empty one below.
                Bundle arguments43 = HashUtils.bundleArguments((Number) obj4, backStackEntry30, "$this$composable", screenContext30, "it");
                if (arguments43 == null) {
                    arguments43 = new Bundle();
                }
                Map arguments44 = G_2.m(screenContext30.getDestination().getArguments());
                LinkedHashMap linkedHashMap22 = new LinkedHashMap(F_2.a(arguments44.size()));
                for (Map.Entry entry22 : (Set<Map.Entry>) arguments44.entrySet()) {
                    linkedHashMap22.put(entry22.getKey(), ((NavArgument) entry22.getValue()).getType());
                }
                // Checkout is decoded with its own serializer and the type map built above, then
                // handed with the shared actions to CheckoutScreens.show.
                CheckoutScreens.show(this.navigator, (Checkout) c_2.b(Checkout.Companion.serializer(), arguments43, linkedHashMap22), composerImpl29, 0);
                return Unit.INSTANCE;
        }
    }
}
