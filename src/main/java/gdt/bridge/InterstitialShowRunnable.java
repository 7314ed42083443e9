/*
 * Shows the interstitial in the given activity. The call is skipped when the ad was never loaded
 * or has been destroyed, and when the activity is already finishing, so the ad is not shown on an
 * activity that is closing.
 */
package gdt.bridge;

import android.app.Activity;

public final class InterstitialShowRunnable implements Runnable {

    public final InterstitialAd interstitial;
    public final Activity activity;

    public InterstitialShowRunnable(InterstitialAd interstitial, Activity activity) {
        this.interstitial = interstitial;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (interstitial.interstitialAd != null && !activity.isFinishing()) {
            interstitial.interstitialAd.show(activity);
        }
    }
}
