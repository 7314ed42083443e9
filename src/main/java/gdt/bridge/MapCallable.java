/*
 * Runs GdtAdapter's static parameter processing on the stored map, so the result can be obtained
 * through the shared executor's Future.
 */
package gdt.bridge;

import java.util.Map;
import java.util.concurrent.Callable;

public final class MapCallable implements Callable {

    public final GdtAdapter adapter;
    public final Map map;

    public MapCallable(GdtAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    @Override
    public final Object call() {
        return GdtAdapter.processParams(map);
    }
}
