package com.jallenia.teltarix.ui.activity

import app.util.ToastUtil

/** Shows this text as a toast (the screens' shorthand for ToastUtil.showToast). */
fun String.showToast() = ToastUtil.showToast(this)
