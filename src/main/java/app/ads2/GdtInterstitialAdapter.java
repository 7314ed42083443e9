/*
 * Adapts a GDT UnifiedInterstitialAD to a mediation bridge. Commands arrive as integer ids through
 * applyFunction, with values in a SparseArray, or through call, with values in a ValueSet, and
 * both route to the same create, load, video-option and extra-user-data methods. The ad must be
 * created from an Activity before loadAd, because loadAd neither stores the callback nor loads
 * while interstitialAD is null. The shared listener then turns GDT events into SparseArray
 * messages: receive and no-ad results go to the adapter's callback, and click, close, exposure,
 * open and leave-application events go to the callback held by adWrapper. Both dispatchers return
 * null for every id.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import gdt.bridge.AdThreads;

import java.util.Map;
import java.util.function.Function;

public final class GdtInterstitialAdapter extends BaseFunction implements Bridge {
    /**
     * Set by loadAd from the bridge it is given. Receive and no-ad results are sent here, and they
     * are dropped while it is null.
     */
    public Function<SparseArray<Object>, Object> callback;
    /**
     * Replaced by each createInterstitialAd call that gets an Activity. Every other method checks
     * it for null and skips its work while it is unset.
     */
    public UnifiedInterstitialAD interstitialAD;
    /**
     * One listener instance is handed to every ad built by createInterstitialAd, so its callbacks
     * always read the adapter's current fields rather than the fields at the time the ad was made.
     */
    public final InterstitialListener listener = new InterstitialListener();
    /**
     * Built on the first onADReceive of each ad and then reused, so later receives of that ad
     * report the same wrapper object.
     */
    public InterstitialAdWrapper adWrapper;

    /**
     * Each reporting event builds a fresh SparseArray with an event code under key -99999987 and a
     * second value under -99999985, then passes it on. The render-fail, render-success and
     * video-cached callbacks send nothing.
     */
    private  final class InterstitialListener implements UnifiedInterstitialADListener {
        @Override
        public final void onADClicked() {
            android.util.Log.i("TTMediationSDK_GDT", "onADClicked");
            // Events that arrive before the first onADReceive find adWrapper null and are dropped.
            // The same happens while the wrapper has no callback of its own.
            InterstitialAdWrapper wrapper = GdtInterstitialAdapter.this.adWrapper;
            if (wrapper != null && wrapper.callback != null) {
                SparseArray<Object> array = new SparseArray<>();
                // Only the code under -99999987 differs between these event handlers: 60004 here,
                // 60006 on close, 60009 on exposure, 60012 on leave-application and 60011 on open.
                array.put(-99999987, 60004); array.put(-99999985, Void.class);
                wrapper.callback.apply(array);
            }
        }

        @Override
        public final void onADClosed() {
            android.util.Log.i("TTMediationSDK_GDT", "onADClose");
            InterstitialAdWrapper wrapper = GdtInterstitialAdapter.this.adWrapper;
            if (wrapper != null && wrapper.callback != null) {
                SparseArray<Object> array = new SparseArray<>();
                array.put(-99999987, 60006); array.put(-99999985, Void.class);
                wrapper.callback.apply(array);
            }
        }

        @Override
        public final void onADExposure() {
            android.util.Log.i("TTMediationSDK_GDT", "onADExposure");
            InterstitialAdWrapper wrapper = GdtInterstitialAdapter.this.adWrapper;
            if (wrapper != null && wrapper.callback != null) {
                SparseArray<Object> array = new SparseArray<>();
                array.put(-99999987, 60009); array.put(-99999985, Void.class);
                wrapper.callback.apply(array);
            }
        }

        @Override
        public final void onADLeftApplication() {
            android.util.Log.i("TTMediationSDK_GDT", "onADLeftApplication");
            InterstitialAdWrapper wrapper = GdtInterstitialAdapter.this.adWrapper;
            if (wrapper != null && wrapper.callback != null) {
                SparseArray<Object> array = new SparseArray<>();
                array.put(-99999987, 60012); array.put(-99999985, Void.class);
                wrapper.callback.apply(array);
            }
        }

        @Override
        public final void onADOpened() {
            android.util.Log.i("TTMediationSDK_GDT", "onADOpened");
            InterstitialAdWrapper wrapper = GdtInterstitialAdapter.this.adWrapper;
            if (wrapper != null && wrapper.callback != null) {
                SparseArray<Object> array = new SparseArray<>();
                array.put(-99999987, 60011); array.put(-99999985, Void.class);
                wrapper.callback.apply(array);
            }
        }

        @Override
        public final void onADReceive() {
            android.util.Log.i("TTMediationSDK_GDT", "adn onADReceive");
            GdtInterstitialAdapter interstitialAdapter = GdtInterstitialAdapter.this;
            if (interstitialAdapter.callback != null) {
                // A wrapper is built on the first receive, and again once createInterstitialAd
                // has replaced the ad, so the wrapper always holds the ad that was received.
                if (interstitialAdapter.adWrapper == null || interstitialAdapter.adWrapper.ad != interstitialAdapter.interstitialAD) {
                    UnifiedInterstitialAD interstitialAd = interstitialAdapter.interstitialAD;
                    InterstitialAdWrapper wrapper = new InterstitialAdWrapper();
                    wrapper.ad = interstitialAd;
                    interstitialAdapter.adWrapper = wrapper;
                }
                // Unlike the other events, this message also carries the wrapper under key 50005,
                // and it sets -99999985 to null rather than Void.class.
                SparseArray<Object> array = new SparseArray<>();
                array.put(-99999987, 60008);
                array.put(-99999985, null);
                array.put(50005, interstitialAdapter.adWrapper);
                interstitialAdapter.callback.apply(array);
            }
        }

        @Override
        public final void onNoAD(AdError adError) {
            android.util.Log.i("TTMediationSDK_GDT", "adnOnError adError = " + adError);
            GdtInterstitialAdapter interstitialAdapter = GdtInterstitialAdapter.this;
            if (interstitialAdapter.callback != null) {
                SparseArray<Object> array = new SparseArray<>();
                array.put(-99999987, 60001);
                array.put(-99999985, null);
                // The GDT AdError is wrapped in AdErrorBridge under key 50006. The message is sent
                // whether or not a wrapper exists.
                array.put(50006, new AdErrorBridge(adError));
                interstitialAdapter.callback.apply(array);
            }
        }

        @Override
        public final void onRenderFail() {
        }

        @Override
        public final void onRenderSuccess() {
        }

        @Override
        public final void onVideoCached() {
        }
    }

    /**
     * Stores the callback and starts loading only when an ad exists. Called before
     * createInterstitialAd, it leaves callback unchanged and loads nothing, so no receive or no-ad
     * message can follow.
     */
    public final void loadAd(Object bridge) {
        android.util.Log.i("TTMediationSDK_GDT", "load ad bridge = " + bridge);
        if (this.interstitialAD != null) {
            this.callback = BridgeWrapper.covertToFunction(bridge);
            this.interstitialAD.loadAD();
        }
    }

    /**
     * Only an Activity builds an ad. Any other context, or null, leaves interstitialAD as it was.
     * Each successful call replaces the previous ad, and its receive builds a new wrapper.
     */
    public final void createInterstitialAd(Context context, String adnId) {
        android.util.Log.i("TTMediationSDK_GDT", "createUnifiedInterstitialAD context = " + context + " adnId = " + adnId);
        if (context instanceof Activity) {
            this.interstitialAD = new UnifiedInterstitialAD((Activity) context, adnId, this.listener);
            // Creation off the "gm_t_main" thread is reported to AdThreads
            if (!Thread.currentThread().getName().equals("gm_t_main")) {
                AdThreads.recordSample(context, GdtInterstitialAdapter.class.getName());
            }
        }
    }

    /**
     * Reads its arguments from the SparseArray with MediationValueUtil, so a missing or mistyped
     * value becomes null. It then routes the id to the same method that call uses: 40017 create,
     * 40018 video option, 40019 max duration, 40020 min duration, 40002 load and 40025 extra user
     * data. Any other id does nothing, and the result is always null.
     */
    @Override
    public final <T> T applyFunction(int id, SparseArray<Object> valueSet, Class<T> valueType) {
        if (id != 40017) {
            if (id != 40018) {
                if (id != 40019) {
                    if (id != 40020) {
                        if (id != 40002) {
                            if (id == 40025) {
                                // Extra user data is passed to the static GlobalSetting rather
                                // than to interstitialAD, so it is applied even when no ad has
                                // been created.
                                Map<String, Object> map = MediationValueUtil.objectValue(valueSet.get(50010), Map.class, null);
                                android.util.Log.i("TTMediationSDK_GDT", "setExtraUserData map = " + map);
                                if (map != null) {
                                    GlobalSetting.setExtraUserData(map);
                                }
                            }
                        } else {
                            // For load, the bridge under key 10004 is read as a plain Object, and
                            // loadAd converts it into the callback function.
                            loadAd(MediationValueUtil.objectValue(valueSet.get(10004), Object.class, null));
                        }
                    } else {
                        setMinVideoDuration(MediationValueUtil.objectValue(valueSet.get(50010), Map.class, null));
                    }
                } else {
                    setMaxVideoDuration(MediationValueUtil.objectValue(valueSet.get(50010), Map.class, null));
                }
            } else {
                setVideoOption(MediationValueUtil.objectValue(valueSet.get(50010), Map.class, null));
            }
        } else {
            // Create reads the adnId string under 50000 and the Context under 10000. A null or
            // non-Activity Context makes createInterstitialAd do nothing.
            String valueString = MediationValueUtil.objectValue(valueSet.get(50000), String.class, null);
            createInterstitialAd(MediationValueUtil.objectValue(valueSet.get(10000), Context.class, null), valueString);
        }
        return null;
    }

    @Override
    public final ValueSet values() {
        // No values are exposed, so callers always get null.
        return null;
    }

    /**
     * A default-built VideoOption is applied unless the map holds a VideoOption under
     * key_gdt_video_option. A null map or a wrongly typed value therefore resets the ad to default
     * options instead of keeping its earlier ones.
     */
    public final void setVideoOption(Map<String, Object> map) {
        android.util.Log.i("TTMediationSDK_GDT", "setVideoOption map = " + map);
        VideoOption videoOption = new VideoOption.Builder().build();
        if (map != null) {
            Object obj = map.get("key_gdt_video_option");
            if (obj instanceof VideoOption) {
                videoOption = (VideoOption) obj;
            }
        }
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.setVideoOption(videoOption);
        }
    }

    /**
     * Only a positive Integer under key_gdt_max_video_duration is applied. For example, 30 is
     * passed through, while 0, -5, a Long or a String leave the ad's setting untouched, as does
     * any call made before an ad exists.
     */
    public final void setMaxVideoDuration(Map<String, Object> map) {
        android.util.Log.i("TTMediationSDK_GDT", "setMaxVideoDuration map = " + map);
        if (map != null) {
            Object obj = map.get("key_gdt_max_video_duration");
            if ((obj instanceof Integer) && ((Integer) obj).intValue() > 0) {
                UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
                if (unifiedInterstitialAD != null) {
                    unifiedInterstitialAD.setMaxVideoDuration(((Integer) obj).intValue());
                }
            }
        }
    }

    /**
     * Mirrors applyFunction, with values read from a ValueSet instead. Here the load bridge under
     * 10004 is read as a Bridge. The result is always null.
     */
    @Override
    public final <T> T call(int id, ValueSet valueSet, Class<T> clazz) {
        if (id == 40017) {
            String adnId = valueSet.objectValue(50000, String.class);
            createInterstitialAd(valueSet.objectValue(10000, Context.class), adnId);
        } else if (id == 40018) {
            setVideoOption(valueSet.objectValue(50010, Map.class));
        } else if (id == 40019) {
            setMaxVideoDuration(valueSet.objectValue(50010, Map.class));
        } else if (id == 40020) {
            setMinVideoDuration(valueSet.objectValue(50010, Map.class));
        } else if (id == 40002) {
            loadAd(valueSet.objectValue(10004, Bridge.class));
        } else if (id == 40025) {
            Map objectValue = valueSet.objectValue(50010, Map.class);
            android.util.Log.i("TTMediationSDK_GDT", "setExtraUserData map = " + objectValue);
            if (objectValue != null) {
                GlobalSetting.setExtraUserData(objectValue);
            }
        }
        return null;
    }

    /**
     * Follows the same rule as setMaxVideoDuration, with key_gdt_min_video_duration: values that
     * are not positive Integers are ignored, and so is any call made before an ad is created.
     */
    public final void setMinVideoDuration(Map<String, Object> map) {
        android.util.Log.i("TTMediationSDK_GDT", "setMinVideoDuration map = " + map);
        if (map != null) {
            Object obj = map.get("key_gdt_min_video_duration");
            if ((obj instanceof Integer) && ((Integer) obj).intValue() > 0) {
                UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
                if (unifiedInterstitialAD != null) {
                    unifiedInterstitialAD.setMinVideoDuration(((Integer) obj).intValue());
                }
            }
        }
    }
}
