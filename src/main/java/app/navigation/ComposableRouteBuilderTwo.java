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
    * Values 0 to 5 have their own branches. Any other value, negative included, decodes a
    * LinkEvent and shows the link screen.
    */
   public final int kind;
   public final MyPageActions navigator;

   /**
    * The kind is not range checked, so a mistyped value does not fail here; it becomes the link
    * screen.
    */
   public ComposableRouteBuilderTwo(MyPageActions navigator, int kind) {
      this.kind = kind;
      this.navigator = navigator;
   }

   /**
    * Same calling contract as the other route builder: scope, back stack entry, composer and a
    * Number, each cast without checking.
    */
   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      switch(this.kind) {
         case 0: {
            Y.k scope = (Y.k)p1;
            Q3.n_2 entry = (Q3.n_2)p2;
            B0.p_2 composer = (B0.p_2)p3;
            ComposableArgs.check((Number)p4, scope, "$this$composable", entry, "it");
            LoginScreens.show(this.navigator, composer, 0);
            return Unit.a;
         }
         case 1: {
            Y.k scope = (Y.k)p1;
            Q3.n_2 entry = (Q3.n_2)p2;
            B0.p_2 composer = (B0.p_2)p3;
            Bundle arguments = ComposableArgs.checkAndGetArguments((Number)p4, scope, "$this$composable", entry, "it");
            // Missing arguments become an empty Bundle, so decoding always receives a Bundle,
            // never null.
            if (arguments == null) {
               arguments = new Bundle();
            }
            // argument name -> argument type, used to decode the route
            Map destinationArguments = ie.G_2.m(entry.b.e);
            // The LinkedHashMap keeps the order in which the destination's arguments are iterated.
            LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
            for (Map.Entry argument : (Set<Map.Entry>)destinationArguments.entrySet()) {
               typeMap.put(argument.getKey(), ((Q3.i_2)argument.getValue()).a);
            }
            AccountEvent route = (AccountEvent)S3.c_2.b(AccountEvent.Companion.serializer(), arguments, typeMap);
            AccountScreens.show(this.navigator, route, composer, 0);
            return Unit.a;
         }
         case 2: {
            Y.k scope = (Y.k)p1;
            Q3.n_2 entry = (Q3.n_2)p2;
            B0.p_2 composer = (B0.p_2)p3;
            ComposableArgs.check((Number)p4, scope, "$this$composable", entry, "it");
            ReviewScreens.show(this.navigator, composer, 0);
            return Unit.a;
         }
         case 3: {
            Y.k scope = (Y.k)p1;
            Q3.n_2 entry = (Q3.n_2)p2;
            B0.p_2 composer = (B0.p_2)p3;
            Bundle arguments = ComposableArgs.checkAndGetArguments((Number)p4, scope, "$this$composable", entry, "it");
            if (arguments == null) {
               arguments = new Bundle();
            }
            Map destinationArguments = ie.G_2.m(entry.b.e);
            LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
            for (Map.Entry argument : (Set<Map.Entry>)destinationArguments.entrySet()) {
               typeMap.put(argument.getKey(), ((Q3.i_2)argument.getValue()).a);
            }
            SearchEvent route = (SearchEvent)S3.c_2.b(SearchEvent.Companion.serializer(), arguments, typeMap);
            SearchResultsComposables.SearchResultsComposable(this.navigator, route, composer, 0);
            return Unit.a;
         }
         case 4: {
            Y.k scope = (Y.k)p1;
            Q3.n_2 entry = (Q3.n_2)p2;
            B0.p_2 composer = (B0.p_2)p3;
            ComposableArgs.check((Number)p4, scope, "$this$composable", entry, "it");
            NotificationScreens.show(this.navigator, composer, 0);
            return Unit.a;
         }
         case 5: {
            Y.k scope = (Y.k)p1;
            Q3.n_2 entry = (Q3.n_2)p2;
            B0.p_2 composer = (B0.p_2)p3;
            Bundle arguments = ComposableArgs.checkAndGetArguments((Number)p4, scope, "$this$composable", entry, "it");
            if (arguments == null) {
               arguments = new Bundle();
            }
            Map destinationArguments = ie.G_2.m(entry.b.e);
            LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
            for (Map.Entry argument : (Set<Map.Entry>)destinationArguments.entrySet()) {
               typeMap.put(argument.getKey(), ((Q3.i_2)argument.getValue()).a);
            }
            ErrorEvent route = (ErrorEvent)S3.c_2.b(ErrorEvent.Companion.serializer(), arguments, typeMap);
            ErrorScreens.show(this.navigator, route, composer, 0);
            return Unit.a;
         }
         // Unlike the other builder's fallback, this one needs route arguments. A kind meant for
         // an argument-free screen would end up decoding a LinkEvent from whatever the entry
         // holds.
         default: {
            Y.k scope = (Y.k)p1;
            Q3.n_2 entry = (Q3.n_2)p2;
            B0.p_2 composer = (B0.p_2)p3;
            Bundle arguments = ComposableArgs.checkAndGetArguments((Number)p4, scope, "$this$composable", entry, "it");
            if (arguments == null) {
               arguments = new Bundle();
            }
            Map destinationArguments = ie.G_2.m(entry.b.e);
            LinkedHashMap typeMap = new LinkedHashMap<>(ie.F_2.a(destinationArguments.size()));
            for (Map.Entry argument : (Set<Map.Entry>)destinationArguments.entrySet()) {
               typeMap.put(argument.getKey(), ((Q3.i_2)argument.getValue()).a);
            }
            LinkEvent route = (LinkEvent)S3.c_2.b(LinkEvent.Companion.serializer(), arguments, typeMap);
            LinkScreens.show(this.navigator, route, composer, 0);
            return Unit.a;
         }
      }
   }
}
