package gdt.bridge;

public final class NativeLossRunnableHolder implements Runnable {

    public final NativeAdapter.NativeAd holder;
    public final int price;

    public NativeLossRunnableHolder(NativeAdapter.NativeAd holder, int price) {
        this.holder = holder;
        this.price = price;
    }

    @Override
    public final void run() {
        // Reports a bid loss on the ad data, passing the stored price as the second argument.
        holder.adData.sendLossNotification(0, price, null);
    }
}
