/*
 * Returns ready when the holder's native ad data exists and is valid, and not ready otherwise. The
 * result is an Object so the check can be submitted to the shared executor.
 */
package gdt.bridge;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class NativeReadyCallable implements Callable {

    public final NativeAdapter.NativeAd holder;

    public NativeReadyCallable(NativeAdapter.NativeAd holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        LADI ad = holder.adData;
        return ad != null && ad.isValid() ?
                MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
