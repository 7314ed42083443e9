/*
 * Runs a shake-for-coins screen: it asks the server for the day's shake status and counts, then
 * sets texts, ad views and click actions to match. While the fragment is resumed, accelerometer
 * events can call shake(), and a button can too when status is 0; isShaking makes sure only one
 * red-packet dialog opens at a time. A rewarded video calls addShakeCount and then reloads the
 * shake info. Requests run on Dispatchers.IO, and views change only after switching to Main, on
 * the lateinit views that initView must bind first.
 */
package com.jallenia.teltarix.ui.fragment

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import ad.loader.AdLoaders
import app.teltarix.handlers.PhoneLoginClickLambda
import app.teltarix.handlers.ActionLambda
import com.allen.library.shape.ShapeLinearLayout
import com.csch.moneywalk.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.redenvelope.RewardDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import spanbuilder.appendSpan
import spanbuilder.span

class ShakeFragment : BaseFragment<BaseViewModel<*>>(), SensorEventListener {
    lateinit var tvLeftTime: TextView
    lateinit var tvShake: TextView
    lateinit var tvRule: TextView
    lateinit var tvGo: TextView
    lateinit var llGo: ShapeLinearLayout
    lateinit var ivAd: View
    lateinit var ivAd1: View
    lateinit var llLeft: LinearLayoutCompat
    lateinit var llAd: FrameLayout
    /**
     * Lazy, so requireActivity() is called only after the fragment is attached.
     */
    private val sensorManager by lazy { requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    // Set while the shake dialog is showing, so further shakes are ignored
    var isShaking = false

    /**
     * The layout whose ids initView looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_shake
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        val mContentView = requireView()
        this.tvLeftTime = mContentView.findViewById(R.id.tv_left_time)
        this.tvShake = mContentView.findViewById(R.id.tv_gold)
        this.tvRule = mContentView.findViewById(R.id.tv_rule)
        this.tvGo = mContentView.findViewById(R.id.tv_go)
        this.llGo = mContentView.findViewById<ShapeLinearLayout>(R.id.sl_go)
        this.ivAd = mContentView.findViewById(R.id.iv_ad)
        this.ivAd1 = mContentView.findViewById(R.id.iv_ad_1)
        this.llLeft = mContentView.findViewById<LinearLayoutCompat>(R.id.ll_left)
        this.llAd = mContentView.findViewById<FrameLayout>(R.id.fl_ad)
        // Lays tv_rule out below the status bar.
        val bar = ImmersionBar.with(this)
        bar.titleBar(R.id.tv_rule)
        bar.titleBarMarginTop(R.id.tv_rule)
        bar.init()
        this.tvRule.clickDelay {
            PhoneLoginClickLambda(this, 3).invoke(it)
        }
        // The first action for llLeft; initShakeInfo gives it another action for each status it
        // handles.
        this.llLeft.clickDelay {
            ActionLambda(2, this).invoke(it)
        }
        initShakeInfo()
        AdLoaders.loadFeedAd(requireActivity(), this.llAd)
    }

    /**
     * Fetches the shake state and applies it to the views. Only a successful call with code 200
     * changes the UI, so a thrown error or any other code leaves the current views as they are. A
     * status outside 0 to 2 changes no branch views but still updates the count and video parts.
     */
    fun initShakeInfo() {
        launch(Dispatchers.IO) {
            runCatching {
                val hashMap = HashMap<String, String>()
                getApiLib().getShakeInfo(hashMap)
            }.onSuccess { shakeInfoResponse ->
                if (shakeInfoResponse.code == 200) {
                    // Views may only be touched on the main thread, so the results are applied
                    // after switching from IO to Main.
                    withContext(Dispatchers.Main) {
                        when (shakeInfoResponse.data.status) {
                            0 -> {
                                // Status 0: 摇一摇领金币
                                tvShake.text = "摇一摇领金币"
                                ivAd.visibility = View.GONE
                                llLeft.clickDelay {
                                    shake()
                                }
                            }
                            1 -> {
                                // Status 1: 看视频加次数
                                tvShake.text = "看视频得次数"
                                ivAd.visibility = View.VISIBLE
                                llLeft.clickDelay {
                                    AdLoaders.loadRewardAd(requireActivity(), { watchVideoAddLeftTime() })
                                }
                            }
                            // llLeft and llGo are given empty actions and llLeft gets the spent
                            // button background.
                            2 -> {
                                // Status 2: 明天继续
                                llLeft.clickDelay {}
                                llGo.clickDelay {}
                                tvGo.text = "明天继续"
                                tvShake.text = "今日次数已用完"
                                ivAd.visibility = View.GONE
                                llLeft.setBackgroundResource(R.drawable.ic_shake_button_0)
                            }
                        }
                        // A videoStatus of 0 lets llGo start a reward video that adds a shake.
                        if (shakeInfoResponse.data.videoStatus == 0) {
                            llGo.clickDelay {
                                AdLoaders.loadRewardAd(requireActivity(), { watchVideoAddLeftTime() })
                            }
                        }
                        // Builds the remaining-count text with the count between spaces, for
                        // example count 3 gives "剩余 3 次机会".
                        tvLeftTime.text = span {
                            appendSpan("剩余")
                            appendSpan(" ${shakeInfoResponse.data.count} ") {}
                            appendSpan("次机会")
                        }
                        // This check comes after the videoStatus one, so with videoCount 0 llGo
                        // ends with an empty action and the grey look. The colours are set only
                        // when llGo has a shape builder; otherwise only the text, ad view and
                        // action change.
                        if (shakeInfoResponse.data.videoCount == 0) {
                            tvGo.text = "明天继续"
                            ivAd1.visibility = View.GONE
                            val shapeBuilder = llGo.shapeBuilder
                            if (shapeBuilder != null) {
                                shapeBuilder.p = Color.parseColor("#D3D3D3")
                                shapeBuilder.r = Color.parseColor("#949494")
                                shapeBuilder.c(llGo)
                            }
                            llGo.clickDelay {}
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        this.sensorManager.unregisterListener(this)
    }

    /**
     * Also reloads the shake info each time the fragment resumes, so counts changed elsewhere show
     * up.
     */
    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps shake detection on only while the
        // fragment is resumed.
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST)
        initShakeInfo()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Each axis is tested on its own against 19 m/s², not the combined magnitude. For example, x =
     * -20.5 gives 20.5, which is over 19 and starts a shake, while x = 12, y = 15, z = 10 does
     * not. A null event falls back to a zero array, which never passes the test.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        if (this.isShaking) {
            return
        }
        val floatArray = sensorEvent?.values ?: FloatArray(4)
        val absX = Math.abs(floatArray[0])
        val absY = Math.abs(floatArray[1])
        val absZ = Math.abs(floatArray[2])
        if (absX > 19.0f || absY > 19.0f || absZ > 19.0f) {
            shake()
        }
    }

    fun shake() {
        // Both the sensor and the button reach here, so this guard makes sure only one dialog
        // opens. isShaking is cleared by the second callback given to showShakeRedDialog, or by
        // the red packet's request once its dialogs end or it is refused.
        if (this.isShaking) {
            return
        }
        this.isShaking = true
        RewardDialogUtils.showShakeRedDialog(requireContext(), this, {
            // The first dialog callback requests the red packet's reward, which shows the reward
            // dialog and reloads the shake info.
            launch(Dispatchers.IO) {
                RedPacketRewardCoroutine(this@ShakeFragment)()
            }
        }, {
            this.isShaking = false
        })
    }

    /**
     * Asks the server for an extra shake after a reward video. On code 200 it reloads the shake
     * info and shows a success toast. Any other code shows the server's message, and a thrown
     * error shows nothing.
     */
    fun watchVideoAddLeftTime() {
        launch(Dispatchers.IO) {
            runCatching {
                val hashMap = HashMap<String, String>()
                getApiLib().addShakeCount(hashMap)
            }.onSuccess { result ->
                if (result.code == 200) {
                    withContext(Dispatchers.IO) {
                        // initShakeInfo starts its own coroutine and switches to Main before it
                        // updates views.
                        initShakeInfo()
                        ToastUtils.showShort("领取额外次数成功~")
                    }
                } else {
                    ToastUtils.showShort(result.msg)
                }
            }
        }
    }

    companion object {
        const val NO_SHAKE_INDEX = 0
    }
}
