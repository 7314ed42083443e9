package config

import android.content.Context
import app.channel.ChannelInfo
import org.koin.core.context.GlobalContext

/**
 * Review mode and the channel checks. Review mode is the Koin setting "reviewMode" ("1"/"0",
 * off by default, like AppConfig's other switches); while it is on, the withdraw entries, the
 * shake and storm blocks, the start-up dialog chain's reward steps and their ads stay hidden.
 */
object ConfigUtil {
    @JvmStatic
    fun isReviewMode(): Boolean = GlobalContext.get().getProperty("reviewMode", "0") == "1"

    @JvmStatic
    fun isWithdrawHidden(): Boolean = isReviewMode()

    @JvmStatic
    fun needShowTaoxian(): Boolean = isReviewMode()

    /** Only the privacy step runs in the start-up dialog chain. */
    @JvmStatic
    fun isSimpleMode(): Boolean = isReviewMode()

    @JvmStatic
    fun isAdDisabled(context: Context): Boolean = isReviewMode()

    /** The Huawei (EMUI) channel. */
    @JvmStatic
    fun isHuawei(): Boolean = ChannelInfo.channel == "004"
}
