/*
 * Adds no members of its own to BasePresenter.
 */
package com.jallenia.base.presenter

import mvp.IView

class MyFragmentPresenter : BasePresenter<IView<*>>() {


}
