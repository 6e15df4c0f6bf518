package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class RouteArgsSerializers {
   /**
    * Every call returns the same shared FavoriteSerializer instance, never a new one.
    */
   @NotNull
   public final ng.a_2 serializer() {
      return FavoriteSerializer.INSTANCE;
   }
}
