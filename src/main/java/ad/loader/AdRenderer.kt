package ad.loader

/**
 * 广告渲染器：将广告渲染出来并绑定回调。
 */
fun interface AdRenderer {

    /**
     * 渲染广告，并把广告事件交给 [callback]。
     */
    fun render(ad: Ad, callback: AdCallback)
}
