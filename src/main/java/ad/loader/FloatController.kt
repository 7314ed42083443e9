package ad.loader

/**
 * 内部浮动窗控制接口。
 */
internal interface FloatController {
    /** 设置浮动窗消失回调 */
    fun setDismissCallback(onDismiss: (() -> Unit)?)

    /** 释放资源 */
    fun release()

    /** 中止（用户拒绝时退出） */
    fun abort()
}
