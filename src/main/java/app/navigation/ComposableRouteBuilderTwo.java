/*
 * Renders the body of one navigation destination, chosen by a kind number fixed at construction.
 * Each invoke casts its untyped arguments to the scope, the back stack entry and the Composer and
 * runs ComposableArgs checks. Kinds 0, 2 and 4 then call a screen with only the navigator. Kinds
 * 1, 3 and 5, and every other value, first decode a typed route from the entry's Bundle, using a
 * name-to-NavType map built from the destination's arguments, and pass that route to the screen
 * along with the navigator.
 */
package app.navigation;

import app.membercard.ui.ErrorScreens;
import app.membercard.ui.LinkScreens;
import app.mypage.MyPageActions;
import app.routing.ComposableArgs;
import app.ui.AccountScreens;
import app.ui.LoginScreens;
import app.ui.NotificationScreens;
import app.ui.ReviewScreens;
import app.ui.SearchResultsComposables;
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
public final class ComposableRouteBuilderTwo implements we.m_2 {
   /**
    * Values 0 to 5 pick the listed branches. Any other value, including 6 or a negative number,
    * takes the default branch, which decodes a LinkEvent and shows LinkScreens.
    */
   public final int kind;
   /**
    * Passed as the first argument to every screen call and never reassigned.
    */
   public final MyPageActions navigator;

   public ComposableRouteBuilderTwo(MyPageActions navigator, int kind) {
      this.kind = kind;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      switch(this.kind) {
         case 0: {
            AnimatedContentScope scope = (AnimatedContentScope) p1;
            NavBackStackEntry entry = (NavBackStackEntry) p2;
            Composer composer = (Composer) p3;
            ComposableArgs.check((Number)p4, scope, "$this$composable", entry, "it");
            LoginScreens.show(this.navigator, composer, 0);
            return Unit.INSTANCE;
         }
         case 1: {
            AnimatedContentScope scope = (AnimatedContentScope) p1;
            NavBackStackEntry entry = (NavBackStackEntry) p2;
            Composer composer = (Composer) p3;
            Bundle arguments = ComposableArgs.checkAndGetArguments((Number)p4, scope, "$this$composable", entry, "it");
            // A null result is replaced by an empty Bundle, so the decode call always receives a
            // Bundle.
            if (arguments == null) {
               arguments = new Bundle();
            }
            // argument name -> argument type, used to decode the route
            Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
            // Holds each argument name with its NavArgument's type, in the destination's iteration
            // order. A destination with no arguments leaves the map empty.
            LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
            for (Map.Entry argument : (Set<Map.Entry>)destinationArguments.entrySet()) {
               typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
            }
            // The decoded value must be an AccountEvent, or this cast throws ClassCastException
            // before AccountScreens is called.
            AccountEvent route = (AccountEvent)S3.c_2.b(AccountEvent.Companion.serializer(), arguments, typeMap);
            AccountScreens.show(this.navigator, route, composer, 0);
            return Unit.INSTANCE;
         }
         case 2: {
            AnimatedContentScope scope = (AnimatedContentScope) p1;
            NavBackStackEntry entry = (NavBackStackEntry) p2;
            Composer composer = (Composer) p3;
            ComposableArgs.check((Number)p4, scope, "$this$composable", entry, "it");
            ReviewScreens.show(this.navigator, composer, 0);
            return Unit.INSTANCE;
         }
         case 3: {
            AnimatedContentScope scope = (AnimatedContentScope) p1;
            NavBackStackEntry entry = (NavBackStackEntry) p2;
            Composer composer = (Composer) p3;
            Bundle arguments = ComposableArgs.checkAndGetArguments((Number)p4, scope, "$this$composable", entry, "it");
            if (arguments == null) {
               arguments = new Bundle();
            }
            Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
            LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
            for (Map.Entry argument : (Set<Map.Entry>)destinationArguments.entrySet()) {
               typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
            }
            SearchEvent route = (SearchEvent)S3.c_2.b(SearchEvent.Companion.serializer(), arguments, typeMap);
            // This branch calls SearchResultsComposable instead of a show method, but passes the
            // same navigator, route, Composer and 0.
            SearchResultsComposables.SearchResultsComposable(this.navigator, route, composer, 0);
            return Unit.INSTANCE;
         }
         case 4: {
            AnimatedContentScope scope = (AnimatedContentScope) p1;
            NavBackStackEntry entry = (NavBackStackEntry) p2;
            Composer composer = (Composer) p3;
            ComposableArgs.check((Number)p4, scope, "$this$composable", entry, "it");
            NotificationScreens.show(this.navigator, composer, 0);
            return Unit.INSTANCE;
         }
         case 5: {
            AnimatedContentScope scope = (AnimatedContentScope) p1;
            NavBackStackEntry entry = (NavBackStackEntry) p2;
            Composer composer = (Composer) p3;
            Bundle arguments = ComposableArgs.checkAndGetArguments((Number)p4, scope, "$this$composable", entry, "it");
            if (arguments == null) {
               arguments = new Bundle();
            }
            Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
            LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
            for (Map.Entry argument : (Set<Map.Entry>)destinationArguments.entrySet()) {
               typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
            }
            ErrorEvent route = (ErrorEvent)S3.c_2.b(ErrorEvent.Companion.serializer(), arguments, typeMap);
            ErrorScreens.show(this.navigator, route, composer, 0);
            return Unit.INSTANCE;
         }
         // The default branch doubles as the LinkEvent branch, so adding or renumbering cases
         // changes which kinds reach LinkScreens.
         default: {
            AnimatedContentScope scope = (AnimatedContentScope) p1;
            NavBackStackEntry entry = (NavBackStackEntry) p2;
            Composer composer = (Composer) p3;
            Bundle arguments = ComposableArgs.checkAndGetArguments((Number)p4, scope, "$this$composable", entry, "it");
            if (arguments == null) {
               arguments = new Bundle();
            }
            Map destinationArguments = ie.G_2.m(entry.getDestination().getArguments());
            LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
            for (Map.Entry argument : (Set<Map.Entry>)destinationArguments.entrySet()) {
               typeMap.put(argument.getKey(), ((NavArgument) argument.getValue()).getType());
            }
            // Decoded the same way as the other route branches. The result must be a LinkEvent.
            LinkEvent route = (LinkEvent)S3.c_2.b(LinkEvent.Companion.serializer(), arguments, typeMap);
            LinkScreens.show(this.navigator, route, composer, 0);
            return Unit.INSTANCE;
         }
      }
   }
}
