// Stand-in for the Facebook Audience Network SDK: never loads an ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    /**
     * Only loadAd reads this, so onError is the only callback ever made, unlike the SDK.
     */
    private InterstitialAdListener adListener;

    /**
     * The context and placement id are accepted and not used, as no ad is ever requested.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports at once, on the calling thread, that no ad could be loaded.
     */
    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, new AdError());
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Shows nothing, as no ad is ever loaded.
     */
    public boolean show() {
        return false;
    }
}
