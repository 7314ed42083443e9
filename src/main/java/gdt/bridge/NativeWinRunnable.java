/*
 * Sends a win notification on the native ad data with the holder's cpm cast to int, which drops
 * any fraction.
 */
package gdt.bridge;

public final class NativeWinRunnable implements Runnable {

    public final NativeAdapter.NativeAd holder;

    public NativeWinRunnable(NativeAdapter.NativeAd holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.adData.sendWinNotification((int) holder.getCpm());
    }
}
