// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the video listener of a native express ad.
package com.qq.e.ads.nativ

interface NativeExpressMediaListener
