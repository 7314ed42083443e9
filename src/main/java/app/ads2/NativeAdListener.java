/*
 * Receives native ad events and relays them through the shared NativeAdDispatcher: an exposure
 * becomes a SparseArray message for the dispatcher's eventListener, a click is handed to
 * notifyClicked, and errors and status changes are dropped.
 */
package app.ads2;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdListener implements NativeADEventListener {
    public final NativeAdDispatcher dispatcher;

    public NativeAdListener(NativeAdDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onADExposed() {
        android.util.Log.i("TTMediationSDK_GDT", "onADExposed");
        // The exposure message is built only when a listener is registered; otherwise the event is
        // only logged.
        if (dispatcher.eventListener != null) {
            // forward the exposure event (60009) to the registered listener
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60009); array.put(-99999985, Void.class);
            dispatcher.eventListener.apply(array);
        }
    }

    @Override
    public void onADClicked() {
        android.util.Log.i("TTMediationSDK_GDT", "onADClicked");
        dispatcher.notifyClicked();
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
