/*
 * Handles a click on a daily points task. Type 2 claims video points through the presenter with an
 * ad. Type 3 claims directly when access is 1. Otherwise type 3 builds a WeChat webpage share,
 * shrinking the app logo into a thumbnail under 32768 bytes, and sends it. Other types ignore the
 * click.
 */
package app.fragment.tasks

import android.graphics.BitmapFactory
import android.view.View
import app.dialog.AppConfig
import app.dialog.AppContextHolder
import app.wx.WxHelper
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.ShareData
import com.jallenia.teltarix.ui.fragment.EarnFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

class PointTaskClick(
    private val task: EarnGoldBean.PointDailyTaskList,
    private val fragment: EarnFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only types 2 and 3 have branches, so a click on any other type does nothing.
        when (task.type) {
            2 -> {
                // 视频任务：未达到次数上限且无需等待时领取积分
                if (task.completeNumber < task.total && task.timeSlot <= 0) {
                    // Claims only while the count is below the limit and there is no wait; for
                    // example, completeNumber 3, total 5 and timeSlot 0 claims, but a timeSlot
                    // above 0 ignores the click.
                    fragment.presenter.completeTask(
                        fragment.activity,
                        "/point/receiveVideoPoint",
                        showAd = true,
                        callback = app.fragment.tasks.PointTaskCompleteAction(task, fragment)
                    )
                } 
            }
            3 -> {
                // Any access other than 1 shares instead of claiming, and this branch does not
                // call the presenter.
                if (task.access == 1) {
                    // 可领取时直接领取积分
                    fragment.presenter.completeTask(
                        fragment.activity,
                        "point/receiveOtherWithdrawPoint",
                        showAd = true,
                        callback = app.fragment.tasks.ResetTaskStateAction(task, fragment)
                    )
                } else {
                    // 需要分享，触发分享
                    val wxHelper = WxHelper()
                    val shareData = ShareData().apply {
                        this.img_url = ""
                        this.description = "每天走几步就能挣钱，健康收益两不误"
                        this.title = "我在${AppContextHolder.getContext().getString(com.csch.moneywalk.R.string.app_name)}App每天挣几十，你也一起来赚零花钱吧!"
                        this.url = AppConfig.shareUrl
                    }
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = shareData.url
                    // The message copies its title and description from shareData, and its link
                    // comes from AppConfig.shareUrl.
                    val message = WXMediaMessage(webpage)
                    message.title = shareData.title
                    message.description = shareData.description
                    try {
                        // If decoding returns null, the !! throws, and the catch below skips the
                        // thumbnail.
                        val bitmap = BitmapFactory.decodeResource(
                            AppContextHolder.getContext().resources,
                            com.csch.moneywalk.R.drawable.icon_app_logo
                        )!!
                        // Quality starts at 100. While the bytes are over 32768, each pass lowers
                        // it by 10 down to 10, then by 1: 100, 90, ..., 10, 9, ..., 1.
                        var quality = 100
                        var bytes = WxHelper.compressBitmap(bitmap, 100)
                        // 逐步降低压缩质量，直到不超过 32KB
                        while (bytes.size > 32768) {
                            if (quality > 10) {
                                quality -= 10
                            } else {
                                quality--
                            }
                            // When quality reaches 0 the loop stops. The bytes made at quality 1
                            // are kept even if they are still over 32768.
                            if (quality <= 0) {
                                break
                            }
                            bytes = WxHelper.compressBitmap(bitmap, quality)
                        }
                        // The thumbnail is set only when decoding and compression finish without
                        // throwing.
                        message.thumbData = bytes
                        // Recycled once its compressed bytes are the thumbnail; the bitmap must not
                        // be touched after this line.
                        bitmap.recycle()
                    } catch (e: Exception) {
                        // After an exception the stack trace is printed and the share is still
                        // sent, without thumbData.
                        e.printStackTrace()
                    }
                    val req = SendMessageToWX.Req()
                    // The current time in milliseconds is used as the request's transaction
                    // string.
                    req.transaction = System.currentTimeMillis().toString()
                    req.message = message
                    req.scene = 0
                    // The share is sent and the method returns. This branch awards no points.
                    wxHelper.wxApi.sendReq(req)
                }
            }
        }
    }
}
