/*
 * Wraps an AdError so callers can query it by numeric type through either call or applyFunction,
 * which answer the same way: 40005 yields the error code and 40006 the error message.
 */
package app.ads2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.qq.e.comm.util.AdError;

public final class AdErrorBridge extends BaseFunction implements Bridge {
    public final AdError error;

    public AdErrorBridge(AdError error) {
        this.error = error;
    }

    @Override
    public ValueSet values() {
        // No value set is exposed, so callers read the error through the typed queries below.
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> clazz) {
        // With a null error, 40005 gives 0 and 40006 an empty string rather than null; any other
        // type returns null.
        if (type == 40005) {
            return (T) Integer.valueOf(error != null ? error.getErrorCode() : 0);
        }
        if (type == 40006) {
            return (T) (error != null ? error.getErrorMsg() : "");
        }
        return null;
    }

    @Override
    public <T> T applyFunction(int type, SparseArray<Object> params, Class<T> clazz) {
        if (type == 40005) {
            return (T) Integer.valueOf(error != null ? error.getErrorCode() : 0);
        }
        if (type == 40006) {
            return (T) (error != null ? error.getErrorMsg() : "");
        }
        return null;
    }
}
