/*
 * Reports the interstitial as ready only when its ad object exists and is still valid. Once
 * InterstitialDestroyRunnable has cleared the reference, it reports not ready. The status is
 * returned as an Object so the check can go through the shared executor.
 */
package gdt.bridge;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class InterstitialReadyCallable implements Callable {

    public final InterstitialAd interstitial;

    public InterstitialReadyCallable(InterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final Object call() {
        LiteAbstractAD ad = interstitial.interstitialAd;
        return ad != null && ad.isValid() ?
                MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
