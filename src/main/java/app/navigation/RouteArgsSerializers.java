/*
 * serializer() returns the shared FavoriteSerializer.INSTANCE on every call, with no per-instance
 * state.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public final class RouteArgsSerializers {
   @NotNull
   public final kotlinx.serialization.KSerializer serializer() {
      return FavoriteSerializer.INSTANCE;
   }
}
