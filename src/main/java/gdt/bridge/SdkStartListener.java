/*
 * Reports the outcome of the ad SDK start to the adapter configuration, with status 1 on success
 * and 0 on failure. Each report passes both the start time captured at construction and the
 * current time. The failure exception itself is not forwarded.
 */
package gdt.bridge;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;

public final class SdkStartListener implements GDTAdSdk.OnStartListener {

    public final GdtAdapterConfiguration config;
    public final long startTime;

    public SdkStartListener(GdtAdapterConfiguration config, long startTime) {
        this.config = config;
        this.startTime = startTime;
    }

    @Override
    public final void onStartFailed(final Exception e) {
        config.notifyInitTime(0, startTime, System.currentTimeMillis());
    }

    @Override
    public final void onStartSuccess() {
        config.notifyInitTime(1, startTime, System.currentTimeMillis());
    }
}
