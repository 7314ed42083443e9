/*
 * Loads one idiom's detail for a fragment: after a null check it shows a loading dialog, puts the
 * idiom id in a query map under number, and launches IdiomDetailTask. Success goes to
 * IdiomDetailResultHandler, which is built with the caller's callback, and errors go to
 * IdiomDetailErrorHandler.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.IdiomGuessDetail
import androidx.fragment.app.FragmentActivity
import mvp.IBaseView
import app.presenter.coroutines.IdiomDetailErrorHandler
import app.presenter.coroutines.IdiomDetailResultHandler
import app.presenter.coroutines.IdiomDetailTask
import app.util.ToastUtil
import app.dialog.LoadingDialog

class IdiomFragmentPresenter : BasePresenter<IBaseView<*>>() {

    fun loadIdiomDetail(activity: FragmentActivity?, idiomId: Int, callback: (IdiomGuessDetail) -> Unit) {
        // A null activity gets a retry toast and returns before the loading dialog opens.
        if (activity == null) {
            ToastUtil.showMessage("当前网络不稳定，请重新操作")
            return
        }
        LoadingDialog.showLoading(activity, "数据加载中")
        val queryParams = hashMapOf<String, String>()
        queryParams["number"] = idiomId.toString()
        // Each call builds new task and handler objects and passes their invoke and handle methods
        // as bound references.
        launch(
            block = IdiomDetailTask(queryParams)::invoke,
            onSuccess = IdiomDetailResultHandler(callback)::handle,
            onError = IdiomDetailErrorHandler()::handle

        )
    }
}
