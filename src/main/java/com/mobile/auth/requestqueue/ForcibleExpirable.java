/*
 * Expirable whose forced flag, set at construction, makes isExpired return true without consulting
 * checkExpired.
 */
package com.mobile.auth.requestqueue;

public abstract class ForcibleExpirable implements Expirable {

    public boolean forced = false;

    public ForcibleExpirable(boolean expired) {
        forced = expired;
    }

    public abstract boolean checkExpired();

    @Override
    public final boolean isExpired() {
        if (forced) {
            return true;
        }
        return checkExpired();
    }
}
