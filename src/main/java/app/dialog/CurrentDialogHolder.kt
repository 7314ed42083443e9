package app.dialog

/** The loading dialog held while a screen waits, under the name the idiom and race handlers use. */
typealias CurrentDialogHolder = LoadingDialog
