/*
 * Global holder of session listeners and a current listener; nothing shown here calls them.
 */
package app.session

import listener.CurrentListener

object ListenerRegistry {

    val listeners = arrayListOf<Listener>()
    var currentListener: CurrentListener? = null
    interface Listener {
        fun onCleared()
        fun onAllFinished()
    }
}
