/*
 * Implementers write only onSignDay, because the default onGetType passes the type through as the
 * day.
 */
package unnamed;

/** Hears the daily sign-in confirmed in the sign-in popup (its get type is the day number passed on). */
public interface OnSignCallback extends GetTypeListener {
    void onSignDay(int day);

    @Override
    default void onGetType(int type) {
        onSignDay(type);
    }
}
