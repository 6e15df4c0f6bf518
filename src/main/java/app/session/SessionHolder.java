/*
 * Static holder: a reassignable BitmapLoader slot, null until it is set, plus one eager instance.
 */
package app.session;

public final class SessionHolder {
   public static BitmapLoader service;
   public static final SessionHolder instance = new SessionHolder();
}
