package app.config

/**
 * The kinds of the main tab's floating reward items (RandomDataBean.randomType): gold points,
 * the barrier (clock-in) entry and an H5 page.
 */
enum class TaskTypeConfig(val value: Int) {
    point(1),
    barrier(2),
    h5(3);

    val code: Int get() = value
}
