package app.ad

/**
 * 插屏广告的频率闸门：[lastShownTime] 为上次展示的 elapsedRealtime（-1 表示从未展示），
 * [index] 选取 [intervals] 中本次需要间隔的秒数。
 */
object AdGate {
    var disabled = false
    var lastShownTime = -1L
    var index = 0
    var intervals: List<Int> = listOf(10, 30, 60)
}
