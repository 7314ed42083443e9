package ad.loader

import android.app.Activity

/**
 * 广告加载器：加载一条广告，结果为 [AdResult.Success] 或 [AdResult.Error]。
 */
interface AdLoader {
    suspend fun load(activity: Activity): AdResult
}
