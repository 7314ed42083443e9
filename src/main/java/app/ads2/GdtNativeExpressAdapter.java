/*
 * Exposes one GDT NativeExpressADView to a mediation bridge through two parallel dispatchers.
 * applyFunction reads arguments from a SparseArray via MediationValueUtil, call reads them from a
 * ValueSet, and both answer the same integer ids with the same logic. Getter ids read the view's
 * bound AdData and fall back to a default of 0, 4, an empty string or null when the view or its
 * data is missing. Action ids render, set a bid, send win or loss notices, attach a media
 * listener, store a callback or destroy. Destroy sets the destroyed flag and drops the view from
 * the NativeAdManager's adViews map before destroying it, and unhandled ids return null.
 */
package app.ads2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import bridge.LossReasons;
import debug.DebugLog;
import logging.IntegerLogs;
import media.ExpressMediaListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class GdtNativeExpressAdapter extends BaseFunction implements Bridge {
    /**
     * Assigned outside this class. Every branch checks it for null and then either falls back to a
     * default or does nothing.
     */
    public NativeExpressADView adView;
    /**
     * When set, destroy removes adView from this manager's adViews map.
     */
    public NativeAdManager nativeAdManager;
    /**
     * Volatile, so a hasDestroy query on another thread sees a destroy that has already run.
     * Nothing in this class resets it to false.
     */
    public volatile boolean destroyed;
    /**
     * Set by id 40009 from the bridge under key 50009. This class stores it but never invokes it
     * itself.
     */
    public Function<SparseArray<Object>, Object> callback;

    @Override
    public final <T> T applyFunction(int id, SparseArray<Object> valueSet, Class<T> valueType) {
        // An ECPM of 0 is returned when there is no view or no bound AdData.
        int ecpm = 0;
        if (id == 40003) {
            NativeExpressADView adView = this.adView;
            if (adView != null) {
                AdData boundData = adView.getBoundData();
                if (boundData != null) {
                    ecpm = boundData.getECPM();
                }
            }
            return (T) IntegerLogs.logAndBox(ecpm, ecpm, "getECPM ecpm = ");
        }
        if (id != 40004) {
            if (id == 40021) {
                // 4 is the pattern type reported when there is no view or no bound data.
                int adPattern = 4;
                NativeExpressADView adView = this.adView;
                if (adView != null) {
                    AdData data = adView.getBoundData();
                    if (data != null) {
                        adPattern = data.getAdPatternType();
                    }
                }
                return (T) IntegerLogs.logAndBox(adPattern, adPattern, "getAdPatternType adPatternType = ");
            }
            if (id == 40022) {
                android.util.Log.i("TTMediationSDK_GDT", "setMediaListener");
                NativeExpressADView adView = this.adView;
                if (adView != null) {
                    // Each call attaches a new ExpressMediaListener constructed with this adapter,
                    // replacing nothing on the adapter itself.
                    adView.setMediaListener(new ExpressMediaListener(this));
                }
            } else {
                if (id == 40032) {
                    // The title falls back to an empty string rather than null, and the
                    // description below does the same.
                    String title = "";
                    NativeExpressADView adView = this.adView;
                    if (adView != null) {
                        AdData boundData = adView.getBoundData();
                        if (boundData != null) {
                            title = boundData.getTitle();
                        }
                    }
                    android.util.Log.i("TTMediationSDK_GDT", "getTitle title = " + title);
                    return (T) title;
                }
                if (id == 40033) {
                    String description = "";
                    NativeExpressADView adView = this.adView;
                    if (adView != null) {
                        AdData boundData = adView.getBoundData();
                        if (boundData != null) {
                            description = boundData.getDesc();
                        }
                    }
                    android.util.Log.i("TTMediationSDK_GDT", "desc title = " + description);
                    return (T) description;
                }
                if (id == 40034) {
                    android.util.Log.i("TTMediationSDK_GDT", "render");
                    NativeExpressADView adView = this.adView;
                    if (adView != null) {
                        adView.render();
                    }
                } else if (id == 40007) {
                    NativeExpressADView adView = this.adView;
                    if (adView != null) {
                        // The bid ECPM comes from key 50007 and defaults to 0 when it is missing
                        // or not an Integer. With no view, the value is never read.
                        int intValue = MediationValueUtil.objectValue(valueSet.get(50007), Integer.class, 0).intValue();
                        DebugLog.logInt("setBidECPM ecpm = ", intValue);
                        adView.setBidECPM(intValue);
                    }
                } else {
                    if (id == 40035) {
                        android.util.Log.i("TTMediationSDK_GDT", "ad view = " + this.adView);
                        // Returns the raw view, which may be null.
                        return (T) this.adView;
                    }
                    if (id == 40011) {
                        android.util.Log.i("TTMediationSDK_GDT", "onDestroy");
                        // The flag is set first, so hasDestroy reports true even when adView is
                        // null and nothing is actually destroyed.
                        this.destroyed = true;
                        NativeAdManager adManager = this.nativeAdManager;
                        if (adManager != null) {
                            NativeExpressADView adView = this.adView;
                            ConcurrentHashMap adViews = adManager.adViews;
                            // Both values are checked because ConcurrentHashMap rejects a null
                            // key. Removing by adView drops the entry keyed by this view and
                            // leaves entries for other views in place.
                            if (adViews != null && adView != null) {
                                adViews.remove(adView);
                            }
                        }
                        NativeExpressADView adView = this.adView;
                        if (adView != null) {
                            adView.destroy();
                        }
                    } else {
                        if (id == 40012) {
                            Boolean flag = this.destroyed;
                            android.util.Log.i("TTMediationSDK_GDT", "hasDestroy  flag  = " + flag);
                            return (T) flag;
                        }
                        if (id == 40013) {
                            // The win price comes from key 50007 and defaults to 0. The view is
                            // used through its IBidding interface.
                            int intValue = MediationValueUtil.objectValue(valueSet.get(50007), Integer.class, 0).intValue();
                            DebugLog.logInt("sendWinNotification  ecpm  = ", intValue);
                            IBidding bidding = this.adView;
                            if (bidding != null) {
                                bidding.sendWinNotification(intValue);
                            }
                        } else if (id == 40014) {
                            Map<String, Object> map = MediationValueUtil.objectValue(valueSet.get(50010), Map.class, null);
                            android.util.Log.i("TTMediationSDK_GDT", "sendLossNotification  map  = " + map);
                            if (map != null) {
                                IBidding bidding = this.adView;
                                if (bidding != null) {
                                    // A loss is reported only for a
                                    // MediationConstant.BiddingLossReason under
                                    // bidding_lose_reason. It is mapped by
                                    // LossReasons.toReasonCode and sent with 0 as the first
                                    // argument and null as the third, and any other value sends
                                    // nothing.
                                    Object obj = map.get("bidding_lose_reason");
                                    if (obj instanceof MediationConstant.BiddingLossReason) {
                                        bidding.sendLossNotification(0, LossReasons.toReasonCode((MediationConstant.BiddingLossReason) obj), null);
                                    }
                                }
                            }
                        } else if (id == 40009) {
                            // The object under 50009 is converted to a function, and a later 40009
                            // call replaces the earlier callback.
                            this.callback = BridgeWrapper.covertToFunction(MediationValueUtil.objectValue(valueSet.get(50009), Object.class, null));
                        } else if (id == 40015) {
                            LADI ladi = this.adView;
                            Map extraInfo = null;
                            if (ladi != null) {
                                // Extra info is read through the view's LADI interface and stays
                                // null when there is no view.
                                extraInfo = ladi.getExtraInfo();
                            }
                            android.util.Log.i("TTMediationSDK_GDT", "getExtraInfo  map  = " + extraInfo);
                            return (T) extraInfo;
                        }
                    }
                }
            }
        } else {
            // The ECPM level also defaults to an empty string when nothing is bound.
            String ecpmLevel = "";
            NativeExpressADView adView = this.adView;
            if (adView != null) {
                AdData boundData = adView.getBoundData();
                if (boundData != null) {
                    ecpmLevel = boundData.getECPMLevel();
                }
            }
            android.util.Log.i("TTMediationSDK_GDT", "getECPMLevel level = " + ecpmLevel);
            return (T) ecpmLevel;
        }
        // Action ids and unknown ids both end here with null.
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    /**
     * Handles the same ids with the same outcomes as applyFunction; only the argument reading
     * differs. It uses intValue for 50007, objectValue as Map for 50010 and objectValue as Bridge
     * for 50009, with no fallback values given.
     */
    @Override
    public final <T> T call(int id, ValueSet valueSet, Class<T> valueType) {
        int ecpm = 0;
        if (id == 40003) {
            NativeExpressADView adView = this.adView;
            if (adView != null) {
                AdData boundData = adView.getBoundData();
                if (boundData != null) {
                    ecpm = boundData.getECPM();
                }
            }
            return (T) IntegerLogs.logAndBox(ecpm, ecpm, "getECPM ecpm = ");
        }

        if (id != 40004) {
            if (id == 40021) {
                int adPattern = 4;
                NativeExpressADView adView = this.adView;
                if (adView != null) {
                    AdData data = adView.getBoundData();
                    if (data != null) {
                        adPattern = data.getAdPatternType();
                    }
                }
                return (T) IntegerLogs.logAndBox(adPattern, adPattern, "getAdPatternType adPatternType = ");

            }
            if (id == 40022) {
                android.util.Log.i("TTMediationSDK_GDT", "setMediaListener");
                NativeExpressADView adView = this.adView;
                if (adView != null) {
                    adView.setMediaListener(new ExpressMediaListener(this));
                }
            } else {
                // The empty string is the shared fallback for both the title and the description
                // branches below.
                String str = "";
                if (id == 40032) {
                    NativeExpressADView adView = this.adView;
                    AdData boundData;
                    if (adView != null && (boundData = adView.getBoundData()) != null) {
                        str = boundData.getTitle();
                    }
                    android.util.Log.i("TTMediationSDK_GDT", "getTitle title = " + str);
                    return (T) str;
                }
                if (id == 40033) {
                    NativeExpressADView adView = this.adView;
                    AdData boundData;
                    if (adView != null && (boundData = adView.getBoundData()) != null) {
                        str = boundData.getDesc();
                    }
                    android.util.Log.i("TTMediationSDK_GDT", "desc title = " + str);
                    return (T) str;
                }
                if (id == 40034) {
                    android.util.Log.i("TTMediationSDK_GDT", "render");
                    NativeExpressADView adView = this.adView;
                    if (adView != null) {
                        adView.render();
                    }
                } else if (id == 40007) {
                    NativeExpressADView adView = this.adView;
                    if (adView != null) {
                        // The bid is read with valueSet.intValue and no explicit default, unlike
                        // applyFunction's fallback of 0.
                        int intValue = valueSet.intValue(50007);
                        DebugLog.logInt("setBidECPM ecpm = ", intValue);
                        adView.setBidECPM(intValue);
                    }
                } else {
                    if (id == 40035) {
                        android.util.Log.i("TTMediationSDK_GDT", "ad view = " + this.adView);
                        return (T) this.adView;
                    }
                    if (id == 40011) {
                        android.util.Log.i("TTMediationSDK_GDT", "onDestroy");
                        // Uses the same order as applyFunction: flag, then map removal, then the
                        // view's own destroy.
                        this.destroyed = true;
                        NativeAdManager adManager = this.nativeAdManager;
                        if (adManager != null) {
                            NativeExpressADView adView = this.adView;
                            ConcurrentHashMap adViews = adManager.adViews;
                            if (adViews != null && adView != null) {
                                adViews.remove(adView);
                            }
                        }
                        NativeExpressADView adView = this.adView;
                        if (adView != null) {
                            adView.destroy();
                        }
                    } else {
                        if (id == 40012) {
                            Boolean flag = this.destroyed;
                            android.util.Log.i("TTMediationSDK_GDT", "hasDestroy  flag  = " + flag);
                            return (T) flag;
                        }
                        if (id == 40013) {
                            // The win price is read straight from the ValueSet and is passed on
                            // only when a view exists.
                            int intValue = valueSet.intValue(50007);
                            DebugLog.logInt("sendWinNotification  ecpm  = ", intValue);
                            IBidding bidding = this.adView;
                            if (bidding != null) {
                                bidding.sendWinNotification(intValue);
                            }
                        } else if (id == 40014) {
                            // The loss map is read without a fallback, and the null check below
                            // guards against a missing value.
                            Map<String, Object> map = valueSet.objectValue(50010, Map.class);
                            android.util.Log.i("TTMediationSDK_GDT", "sendLossNotification  map  = " + map);
                            if (map != null) {
                                IBidding bidding = this.adView;
                                if (bidding != null) {
                                    Object obj = map.get("bidding_lose_reason");
                                    if (obj instanceof MediationConstant.BiddingLossReason) {
                                        bidding.sendLossNotification(0, LossReasons.toReasonCode((MediationConstant.BiddingLossReason) obj), null);
                                    }
                                }
                            }
                        } else if (id == 40009) {
                            // Here the callback source must arrive as a Bridge under 50009 before
                            // it is converted to a function.
                            this.callback = BridgeWrapper.covertToFunction(valueSet.objectValue(50009, Bridge.class));
                        } else if (id == 40015) {
                            LADI ladi = this.adView;
                            Map extraInfo = null;
                            if (ladi != null) {
                                extraInfo = ladi.getExtraInfo();
                            }
                            android.util.Log.i("TTMediationSDK_GDT", "getExtraInfo  map  = " + extraInfo);
                            return (T) extraInfo;
                        }
                    }
                }
            }
        } else {
            String ecpmLevel = "";
            NativeExpressADView adView = this.adView;
            AdData boundData;
            if (adView != null && (boundData = adView.getBoundData()) != null) {
                ecpmLevel = boundData.getECPMLevel();
            }
            android.util.Log.i("TTMediationSDK_GDT", "getECPMLevel level = " + ecpmLevel);
            return (T) ecpmLevel;
        }
        // Reached by every action id and by unknown ids.
        return null;
    }
}
