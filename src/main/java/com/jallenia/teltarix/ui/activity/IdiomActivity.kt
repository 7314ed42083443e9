/*
 * Hosts the idiom quiz. initView wires actionButton to ViewClickDispatcher with code 1 and builds
 * the navigation graph in code, not from XML. IdiomFragment is the start destination, and
 * IdiomExtraRewardDialog is a second destination shown as a dialog.
 */
package com.jallenia.teltarix.ui.activity

import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.teltarix.databinding.ActivityIdiomBinding
import com.jallenia.teltarix.ui.fragment.IdiomExtraRewardDialog
import com.jallenia.teltarix.ui.fragment.IdiomFragment
import app.teltarix.handlers.ViewClickDispatcher

class IdiomActivity : BaseActivity<BaseViewModel<*>, ActivityIdiomBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_idiom

    /**
     * run makes the binding the receiver, so this@IdiomActivity is needed to pass the activity
     * itself.
     */
    override fun initView() = getBinding().run {
        actionButton.setOnClickListener(ViewClickDispatcher(1, this@IdiomActivity))
        // The navigation graph IdiomFragment navigates in: the quiz, and app_idiom_dialog (its extra-reward ladder).
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_idiom) as NavHostFragment).navController
        val provider = navController.navigatorProvider
        // Each destination is created by the controller's matching navigator. Assigning graph then
        // shows startDestination when the back stack is empty.
        navController.graph = provider.getNavigator(NavGraphNavigator::class.java).createDestination().apply {
            id = R.id.nav_idiom
            addDestination(provider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
                id = R.id.app_idiom
                className = IdiomFragment::class.java.name
            })
            addDestination(provider.getNavigator(DialogFragmentNavigator::class.java).createDestination().apply {
                id = R.id.app_idiom_dialog
                className = IdiomExtraRewardDialog::class.java.name
            })
            startDestination = R.id.app_idiom
        }
    }

    override fun initDataObserver() {
    }
}
