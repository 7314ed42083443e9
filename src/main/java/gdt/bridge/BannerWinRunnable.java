/*
 * Sends a win notification for the banner view, truncating the stored cpm to an int, so 12.9 is
 * sent as 12.
 */
package gdt.bridge;

public final class BannerWinRunnable implements Runnable {

    public final NativeAdapter.BannerAd holder;

    public BannerWinRunnable(NativeAdapter.BannerAd holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.bannerView.sendWinNotification((int) holder.getCpm());
    }
}
