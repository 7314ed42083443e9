// Stand-in for the maker's extra-info SDK (com.ralterix.android.extrainfo.ExtraInfoLoader / ExtraInfoSDK): loads the app's extra entries from the backend (POST api/getExtraInfo) into an ExtraInfoLayout.
package com.ralterix.android.extrainfo

import com.ralterix.android.tools.network.BaseResponse
import com.ralterix.android.tools.network.libService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.POST

interface ExtraInfoApi {
    @POST("api/getExtraInfo")
    suspend fun getExtraInfo(@Body map: HashMap<String, String>): BaseResponse<List<ExtraInfoLayout.ExtraInfo>?>
}

/** Requests the entries of this project and package; a failed request shows nothing. */
internal fun loadExtraInfo(
    scope: CoroutineScope,
    layout: ExtraInfoLayout,
    projectId: String,
    packageId: String,
    onClick: (ExtraInfoLayout.ExtraInfo) -> Unit,
) {
    scope.launch {
        val response = runCatching {
            withContext(Dispatchers.IO) {
                libService(ExtraInfoApi::class.java).getExtraInfo(
                    hashMapOf("projectId" to projectId, "packageId" to packageId)
                )
            }
        }.getOrNull()
        if (response != null && response.code == 200) {
            layout.show(response.data.orEmpty(), onClick)
        }
    }
}

class ExtraInfoLoader(private val layout: ExtraInfoLayout) {
    fun onExtraInfoVisible(
        scope: CoroutineScope,
        projectId: String,
        packageId: String,
        onClick: (ExtraInfoLayout.ExtraInfo) -> Unit,
    ) {
        loadExtraInfo(scope, layout, projectId, packageId, onClick)
    }
}

class ExtraInfoSDK(private val layout: ExtraInfoLayout) {
    interface DataCallback {
        fun onLinkClick(linkUrl: String)
    }

    fun init(scope: CoroutineScope, projectId: String, packageId: String, callback: DataCallback) {
        loadExtraInfo(scope, layout, projectId, packageId) { info ->
            info.link?.let { callback.onLinkClick(it) }
        }
    }
}
