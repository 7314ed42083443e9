/*
 * Turns native ad exposure and click callbacks into SparseArray requests for the holder's
 * mediation ad object, each with its own event code. A request is skipped when that object is
 * null.
 */
package gdt.bridge;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeListener implements NativeADEventListener {

    public final NativeAdapter.NativeAd holder;

    public NativeListener(NativeAdapter.NativeAd holder) {
        this.holder = holder;
    }

    @Override
    public final void onADExposed() {
        if (holder.mGMAd != null) {
            SparseArray<Object> extra = new SparseArray<>();
            // fills in the callback event code and its result type
            extra.put(-99999987, 1008); extra.put(-99999985, Void.class);
            holder.mGMAd.apply(extra);
        }
    }

    @Override
    public final void onADClicked() {
        if (holder.mGMAd != null) {
            SparseArray<Object> extra = new SparseArray<>();
            // Uses the same event code as the banner click callback.
            extra.put(-99999987, 1009); extra.put(-99999985, Void.class);
            holder.mGMAd.apply(extra);
        }
    }

    @Override
    public final void onADError(AdError error) {
    }

    @Override
    public final void onADStatusChanged() {
    }
}
