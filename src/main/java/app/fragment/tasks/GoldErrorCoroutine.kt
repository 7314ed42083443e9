package app.fragment.tasks

// 金币信息加载失败时不做处理
suspend fun goldErrorCoroutine(it: Throwable) {
}
