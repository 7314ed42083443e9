package registry

/** The configuration objects the step service has registered while it runs. */
object ConfigRegistry {
    @JvmStatic
    val configs: MutableList<Any> = ArrayList()
}
