/*
 * Fetches red-envelope carve-up point info from the API, either directly or after watching a
 * video, through one shared lazily created instance. Both suspend functions run the request in a
 * child coroutine. They pass the response data to the callback only when the code is 200.
 * Otherwise they show a toast with the server message or a generic network-failure text.
 */
package com.ralterix.android.tools.redenvelope

import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.CarveUpPointInfo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class CarePrizeManager {

    /**
     * 拆红包信息
     * 说明: 获取拆红包点数信息
     */
    suspend fun getCarveUpPointInfo(next: (CarveUpPointInfo?) -> Unit) {
        // The caller stays suspended until the launched request and its callback or toast have
        // finished.
        coroutineScope {
            launch {
                runCatching {
                    getApiLib().getCarveUpPointInfo(HashMap())
                }.onSuccess {
                    // The data may still be null on a 200 response, which is why the callback
                    // takes a nullable parameter.
                    if (it.code == 200) {
                        next.invoke(it.data)
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }.onFailure {
                    ToastUtils.showShort("网络请求失败，请重试")
                }
            }
        }
    }

    /**
     * 拆红包信息
     * 说明: 看视频后获取拆红包点数信息
     */
    suspend fun getCarveUpPointSeeVideo(next: (CarveUpPointInfo?) -> Unit) {
        coroutineScope {
            launch {
                runCatching {
                    getApiLib().getCarveUpPointSeeVideo(HashMap())
                }.onSuccess {
                    if (it.code == 200) {
                        next.invoke(it.data)
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }.onFailure {
                    ToastUtils.showShort("网络请求失败，请重试")
                }
            }
        }
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CarePrizeManager()
        }
    }

}
