package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here:
 * it takes the calls the screens make and shows no ad.
 */
public class StartAppAd {

    public StartAppAd(Context context) {
    }

    /**
     * This is empty, unlike the real SDK, whose showAd displays an ad.
     */
    public void showAd() {
    }

    public void loadAd() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onBackPressed() {
    }
}
