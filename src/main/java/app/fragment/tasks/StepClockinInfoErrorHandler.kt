/*
 * Ignores a failed step clock-in info request; the body is empty.
 */
package app.fragment.tasks

class StepClockinInfoErrorHandler {
    suspend operator fun invoke(it: Throwable) {
    }
}
