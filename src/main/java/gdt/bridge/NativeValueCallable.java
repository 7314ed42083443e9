/*
 * Wraps the holder's getValue call in a Callable so the value can be fetched through the adapter's
 * executor.
 */
package gdt.bridge;

import java.util.concurrent.Callable;

public final class NativeValueCallable implements Callable {

    public final NativeAdapter.NativeAd holder;

    public NativeValueCallable(NativeAdapter.NativeAd holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        return holder.getValue();
    }
}
