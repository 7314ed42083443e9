// Stand-in for Tencent GDT (com.qq.e.union:union, not served): an ad error.
package com.qq.e.comm.util

open class AdError(val errorCode: Int, val errorMsg: String)
