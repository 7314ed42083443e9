package com.jallenia.teltarix.ui.fragment

import kotlin.random.Random

/**
 * The gold amount of a floating gold bubble on the home page.
 */
object BubbleGold {
    private const val MIN_GOLD = 10
    private const val MAX_GOLD = 50

    @JvmStatic
    fun random(): Int = Random.nextInt(MIN_GOLD, MAX_GOLD + 1)
}
