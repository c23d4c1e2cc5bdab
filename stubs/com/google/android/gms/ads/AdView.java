/*
 * Stand-in for the ad service's banner view, which no registry serves. It is a plain, empty View
 * that inflates from a layout and never loads or shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Sin servicio de anuncios: la petición no carga nada. */
    public void loadAd(AdRequest request) {
    }
}
