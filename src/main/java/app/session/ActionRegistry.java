/*
 * Holds five mutable lists of registrations (entries, pairs, flags, handlers, rules) and lets
 * callers append more after construction. One constructor copies all five lists from a
 * RegistryConfig. The other copies three from a SessionSource and builds handlers and rules by
 * wrapping each element of that source's two lazy lists. The add methods append to either pairs or
 * handlers, so each of those lists can hold mixed kinds of element.
 */
package app.session;

import action.ActionType;
import binding.ClassKey;
import decode.SettingModel;
import handler.ActionHandler;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import app.notify.ActionLambda;
import source.SessionSource;
import source.SettingEntry;
import task.TaskType;
import typing.TypeKey;
import app.ui3.PairWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ActionRegistry {
   public final ArrayList entries;
   public final ArrayList pairs;
   public final ArrayList flags;
   public final ArrayList handlers;
   public final ArrayList rules;

   /**
    * Each toMutableList call makes a new ArrayList, so later appends here never change the
    * config's own lists.
    */
   public ActionRegistry(RegistryConfig config) {
      this.entries = (ArrayList)CollectionsKt.toMutableList((Collection)config.entries);
      this.pairs = (ArrayList)CollectionsKt.toMutableList((Collection)config.pairs);
      this.flags = (ArrayList)CollectionsKt.toMutableList((Collection)config.flags);
      this.handlers = (ArrayList)CollectionsKt.toMutableList((Collection)config.handlers);
      this.rules = (ArrayList)CollectionsKt.toMutableList((Collection)config.rules);
   }

   public ActionRegistry(SessionSource sessionSource) {
      this.entries = (ArrayList)CollectionsKt.toMutableList((Collection)sessionSource.entries);
      this.pairs = (ArrayList)CollectionsKt.toMutableList((Collection)sessionSource.pairs);
      this.flags = (ArrayList)CollectionsKt.toMutableList((Collection)sessionSource.flags);
      // Reading pairsLazy here, and settingsLazy below, forces both lazy values during
      // construction.
      Iterable pairValues = (Iterable)(List)sessionSource.pairsLazy.getValue();
      Collection wrappers = (Collection)(new ArrayList());

      for(Pair pair : (Iterable<Pair>)pairValues) {
         // Each pair is wrapped as PairWrapper(2, pair), so handlers starts with one wrapper per
         // pair, in source order.
         wrappers.add(new PairWrapper(2, pair));
      }

      this.handlers = (ArrayList)wrappers;
      Iterable settingValues = (Iterable)(List)sessionSource.settingsLazy.getValue();
      Collection settings = (Collection)(new ArrayList());

      // Each setting model becomes a SettingEntry, with 0 as its second argument, in the same
      // order as the source list.
      for(Iterator iterator = settingValues.iterator(); iterator.hasNext(); settings.add(new SettingEntry((SettingModel)iterator.next(), 0))) {
      }

      this.rules = (ArrayList)settings;
   }

   /**
    * Callbacks are wrapped in an ActionLambda before they are appended to handlers.
    */
   public void addCallback(ActionType actionType, ActionHandler actionHandler) {
      this.handlers.add(new ActionLambda(22, actionType, actionHandler));
   }

   public void addTask(TaskType taskType, ActionHandler actionHandler) {
      this.pairs.add(new Pair(taskType, actionHandler));
   }

   /**
    * Class bindings go into handlers as plain Pairs, alongside the ActionLambda callbacks and
    * PairWrappers.
    */
   public void addClassBinding(ClassKey key, Class type) {
      this.handlers.add(new Pair(key, type));
   }

   /**
    * Type bindings share the pairs list with task registrations.
    */
   public void addTypeBinding(TypeKey key, Class type) {
      this.pairs.add(new Pair(key, type));
   }
}
