package app.fragment.tasks

/**
 * LuckyCapsuleFragment「看视频增加幸运宝箱次数」请求失败时的回调。
 */
internal suspend fun seeVideoAddCapsuleErrorHandler(error: Throwable) {
    // 错误不做处理
}
