// Stand-in for Tencent GDT (com.qq.e.union:union, not served): video options of an ad.
package com.qq.e.ads.cfg

class VideoOption private constructor() {
    class Builder {
        fun build(): VideoOption = VideoOption()
    }
}
