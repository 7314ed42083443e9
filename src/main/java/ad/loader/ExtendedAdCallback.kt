/*
 * Extends AdCallback with a status code event and a cancel event.
 */
package ad.loader

import androidx.annotation.RestrictTo

/**
 * 部分 SDK 实现可额外提供状态和取消回调。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface ExtendedAdCallback : AdCallback {
    fun onStatus(status: Int)
    fun onCancel()
}
