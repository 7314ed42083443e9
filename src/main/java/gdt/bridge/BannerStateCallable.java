/*
 * Wraps the holder's getState call in a Callable so the state can be read on the adapter's
 * executor thread.
 */
package gdt.bridge;

import java.util.concurrent.Callable;

public final class BannerStateCallable implements Callable {

    public final NativeAdapter.BannerAd holder;

    public BannerStateCallable(NativeAdapter.BannerAd holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        return holder.getState();
    }
}
