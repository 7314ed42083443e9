package com.jallenia.base.data.bean

/**
 * EventBus event: the cached user (gold, money) changed.
 */
class UpdateUserInformationEvent(val refresh: Boolean, val fromSign: Boolean = false)
