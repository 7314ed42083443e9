/*
 * Registers InitCallback with LazyUtils once, when this object is first accessed.
 */
package app.core

import utils.LazyUtils

object AdInitializer {

    val initState = 0

    init {
        LazyUtils.register(InitCallback)
    }

}
