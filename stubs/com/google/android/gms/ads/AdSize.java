/*
 * Stand-in for the ad service's banner sizes; only the standard banner is named by the app.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
