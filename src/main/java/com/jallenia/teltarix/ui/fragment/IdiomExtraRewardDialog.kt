package com.jallenia.teltarix.ui.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.teltarix.handlers.ClickActionLambda

/**
 * IdiomActivity's app_idiom_dialog destination (IdiomFragment's gold icon): loads the extra-reward
 * ladder through ClickActionLambda kind 1, which shows it in its own dialog, and leaves at once.
 */
class IdiomExtraRewardDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val idiom = parentFragmentManager.fragments.firstOrNull { it is IdiomFragment } as IdiomFragment?
        idiom?.actionImage?.let { ClickActionLambda(1, idiom).invoke(it) }
    }

    override fun onStart() {
        super.onStart()
        dismiss()
    }
}
