/*
 * Runs adapter work off the calling thread on one lazily created single-thread executor, and posts
 * work to the Android main thread through a shared handler. Both submit paths create the executor
 * on first use while holding the class lock, so whichever is called first builds it and later
 * calls reuse it. Tasks then run one at a time, in the order they were queued. The shared random
 * source drives the sampled preference write.
 */
package gdt.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdThreads {

    /**
     * Null until the first submit or executeBackground call; volatile so that a read outside the
     * lock sees the instance once it is set.
     */
    public static volatile ThreadPoolExecutor executor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Random random = new Random();

    /**
     * Returns a Future the caller can block on for the callable's result; an exception thrown by
     * the task surfaces from Future.get.
     */
    public static synchronized <T> Future<T> submit(Callable<T> task) {
        if (executor == null) {
            // One core and one maximum thread over an unbounded queue, so a busy thread never
            // causes rejection and extra tasks simply wait.
            executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }
        return executor.submit(task);
    }

    // stores the given name in preferences for about one call in twenty
    public static void recordSample(Context context, String name) {
        if (context == null) {
            return;
        }
        // nextInt(100) yields 0 to 99, so only 0 through 4 pass: five chances in a hundred.
        if (random.nextInt(100) < 5) {
            try {
                context.getSharedPreferences("cb_test", 0).edit().putString("gdt", name).apply();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Fire-and-forget counterpart of submit, sharing the same executor and the same lazy setup.
     */
    public static synchronized void executeBackground(Runnable task) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }
        executor.execute(task);
    }

    public static void postToMain(Runnable task) {
        mainHandler.post(task);
    }
}
