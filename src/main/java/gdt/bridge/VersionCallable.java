/*
 * Returns the integration SDK version reported by the ad SDK's status class, so it can be
 * retrieved through the shared executor.
 */
package gdt.bridge;

import com.qq.e.comm.managers.status.SDKStatus;

import java.util.concurrent.Callable;

public final class VersionCallable implements Callable {

    public final GdtAdapter adapter;

    public VersionCallable(GdtAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object call() {
        return SDKStatus.getIntegrationSDKVersion();
    }
}
