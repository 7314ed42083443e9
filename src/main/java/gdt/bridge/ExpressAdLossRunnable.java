/*
 * Sends a loss notification at the stored price for the holder's express ad, with reason 0 and a
 * null third argument.
 */
package gdt.bridge;

public final class ExpressAdLossRunnable implements Runnable {

    public final ExpressAdHolder adapter;
    public final int price;

    public ExpressAdLossRunnable(ExpressAdHolder adapter, int price) {
        this.adapter = adapter;
        this.price = price;
    }

    @Override
    public final void run() {
        adapter.expressAd.sendLossNotification(0, price, null);
    }
}
