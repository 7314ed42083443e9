/*
 * Receives banner callbacks from the ad SDK and forwards them to the mediation layer through the
 * holder. Whichever of onADReceive or onNoAD comes first sets the holder's notified flag, so at
 * most one success or failure report reaches the loader per holder. Click, exposure, close and
 * leave-app events each become a SparseArray request with its own event code. That request goes to
 * the holder's mediation ad object and is skipped when the object is null.
 */
package gdt.bridge;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public final class BannerListener implements UnifiedBannerADListener {

    public final NativeAdapter.BannerAd holder;

    public BannerListener(NativeAdapter.BannerAd holder) {
        this.holder = holder;
    }

    @Override
    public final void onADReceive() {
        NativeAdapter.BannerAd h = holder;
        if (!h.notified) {
            h.notified = true;
            UnifiedBannerView ad = h.bannerView;
            if (ad != null) {
                // Client bidding reads the exact eCPM, while multi-bidding reads only a price
                // level; with neither mode active, no price is set.
                if (h.adapter.loader.isClientBidding()) {
                    int ecpm = ad.getECPM();
                    // A zero or negative eCPM is recorded as 0.0, so no negative price reaches the
                    // holder.
                    h.setCpm(ecpm > 0 ? ecpm : 0.0);
                } else if (h.adapter.loader.isMultiBidding()) {
                    h.setCpmLevel(ad.getECPMLevel());
                }
            }
            // Success is reported even when the banner view is null, carrying whatever price was
            // set above.
            h.adapter.loader.notifyAdSuccess(h, h.mGMAd);
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        NativeAdapter.BannerAd h = holder;
        if (!h.notified) {
            h.notified = true;
            // Without an error object, the report falls back to code -1 and a fixed message.
            h.adapter.loader.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
        }
    }

    @Override
    public final void onADClicked() {
        if (holder.mGMAd != null) {
            SparseArray<Object> extra = new SparseArray<>();
            // fills in the callback event code and its result type
            extra.put(-99999987, 1009); extra.put(-99999985, Void.class);
            holder.mGMAd.apply(extra);
        }
    }

    @Override
    public final void onADExposure() {
        if (holder.mGMAd != null) {
            SparseArray<Object> extra = new SparseArray<>();
            extra.put(-99999987, 1008); extra.put(-99999985, Void.class);
            holder.mGMAd.apply(extra);
        }
    }

    @Override
    public final void onADClosed() {
        if (holder.mGMAd != null) {
            SparseArray<Object> extra = new SparseArray<>();
            extra.put(-99999987, 1014); extra.put(-99999985, Void.class);
            holder.mGMAd.apply(extra);
        }
    }

    @Override
    public final void onADLeftApplication() {
        if (holder.mGMAd != null) {
            SparseArray<Object> extra = new SparseArray<>();
            extra.put(-99999987, 1016); extra.put(-99999985, Void.class);
            holder.mGMAd.apply(extra);
        }
    }
}
