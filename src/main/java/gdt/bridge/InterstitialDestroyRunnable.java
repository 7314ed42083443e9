/*
 * Destroys the wrapped interstitial ad and clears the reference. Later ready checks then report
 * not ready, and a second run does nothing.
 */
package gdt.bridge;

public final class InterstitialDestroyRunnable implements Runnable {

    public final InterstitialAd interstitial;

    public InterstitialDestroyRunnable(InterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void run() {
        if (interstitial.interstitialAd != null) {
            interstitial.interstitialAd.destroy();
            interstitial.interstitialAd = null;
        }
    }
}
