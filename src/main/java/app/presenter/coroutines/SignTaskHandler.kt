/*
 * Swallows the throwable; no toast or other feedback is produced.
 */
package app.presenter.coroutines

suspend fun SignTaskHandler(throwable: Throwable) {
}
