/*
 * Declares a presenter with no members beyond those BasePresenter provides.
 */
package com.jallenia.base.presenter

import mvp.IBaseView

class GuaguaActivityPresenter : BasePresenter<IBaseView<*>>()
