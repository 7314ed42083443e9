/*
 * Asks the ad SDK manager to show its open-or-install-app dialog for the adapter and returns the
 * integer result. Any exception, including one from a null manager, is printed and reported as 0.
 */
package gdt.bridge;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.concurrent.Callable;

public final class DialogCallable implements Callable {

    public final GdtAdapter adapter;

    public DialogCallable(GdtAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object call() {
        int result;
        try {
            result = GDTAdSdk.getGDTAdManger()
                    .showOpenOrInstallAppDialog(adapter);
        } catch (Throwable e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }
}
