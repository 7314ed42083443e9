package app.fragment.tasks

/**
 * StepClockinFragment 获取打卡奖励失败时的回调。
 */
internal suspend fun stepClockinRewardsErrorHandler(error: Throwable) {
    // 错误不做处理
}
