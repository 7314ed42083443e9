/*
 * Relays reward callbacks to the RewardDispatcher's eventListener, packing the event and its
 * reward data into a SparseArray.
 */
package app.ads2;

import android.util.SparseArray;

import com.qq.e.comm.listeners.ADRewardListener;

import java.util.Map;

public final class RewardListener implements ADRewardListener {
    public final RewardDispatcher dispatcher;

    public RewardListener(RewardDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onReward(Map<String, Object> map) {
        android.util.Log.i("TTMediationSDK_GDT", "onReward map = " + map);
        // Nothing is forwarded when no listener is set; the map object itself goes into the array,
        // without any check for null or content.
        if (dispatcher.eventListener != null) {
            // forward the reward event (60007) with the reward map under key 50010
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60007); array.put(-99999985, Void.class);
            array.put(50010, map);
            dispatcher.eventListener.apply(array);
        }
    }
}
