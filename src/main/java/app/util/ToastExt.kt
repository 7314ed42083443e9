package app.util

/** ToastUtil.show for this text. */
fun String?.toast() = ToastUtil.show(this)
