package com.jallenia.base.data.bean

/**
 * Steps of one day in the local history.
 */
class StepDataBean(var curDate: String = "", var steps: Int = 0)
