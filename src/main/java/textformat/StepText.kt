package textformat

/** The step line of the step notification, e.g. "今日步数：1234步". */
object StepText {
    @JvmStatic
    fun format(steps: Int, label: String, unit: String): String = "$label：$steps$unit"
}
