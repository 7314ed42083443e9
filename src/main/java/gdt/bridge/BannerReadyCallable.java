/*
 * Reports the banner as ready only when its view exists and the SDK says it is still valid;
 * otherwise it reports not ready. The result is returned as an Object so the check can go through
 * the shared executor.
 */
package gdt.bridge;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.concurrent.Callable;

public final class BannerReadyCallable implements Callable {

    public final NativeAdapter.BannerAd holder;

    public BannerReadyCallable(NativeAdapter.BannerAd holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        UnifiedBannerView ad = holder.bannerView;
        return ad != null && ad.isValid() ?
                MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
