/*
 * Sends a loss notification for the holder's banner view at the stored price, with reason 0 and a
 * null third argument.
 */
package gdt.bridge;

public final class BannerAdLossRunnable implements Runnable {

    public final NativeAdapter.BannerAd holder;
    public final int price;

    public BannerAdLossRunnable(NativeAdapter.BannerAd holder, int price) {
        this.holder = holder;
        this.price = price;
    }

    @Override
    public final void run() {
        holder.bannerView.sendLossNotification(0, price, null);
    }
}
