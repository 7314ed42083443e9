/*
 * Loads the interstitial with the given context, then passes this class's name to the sampled
 * preference write, which stores it on about one run in twenty. Because the load comes first, a
 * load exception skips the sampling.
 */
package gdt.bridge;

import android.content.Context;

public final class InterstitialInitRunnable implements Runnable {

    public final InterstitialAd interstitial;
    public final Context context;

    public InterstitialInitRunnable(InterstitialAd interstitial, Context context) {
        this.interstitial = interstitial;
        this.context = context;
    }

    @Override
    public final void run() {
        interstitial.load(context);
        AdThreads.recordSample(context, InterstitialInitRunnable.class.getName());
    }
}
