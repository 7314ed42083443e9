/*
 * Sends a loss notification at the stored price for the holder's native ad data, with reason 0 and
 * a null third argument.
 */
package gdt.bridge;

public final class NativeAdLossRunnable implements Runnable {

    public final NativeAdapter.NativeAd holder;
    public final int price;

    public NativeAdLossRunnable(NativeAdapter.NativeAd holder, int price) {
        this.holder = holder;
        this.price = price;
    }

    @Override
    public final void run() {
        holder.adData.sendLossNotification(0, price, null);
    }
}
