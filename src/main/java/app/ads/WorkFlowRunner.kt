/*
 * Serves two roles through shared fields. With a node list and a finish action, it steps through
 * work-flow nodes, skips those whose canEnter is false and runs the finish action after the last.
 * With a date picker and two lists, it rebuilds the month and day wheels when the year wheel
 * scrolls, limited by the picker's start and end dates. current, items and extra mean different
 * things for each constructor, so each method works only on an instance built by the matching
 * constructor. advance needs current set to a node in items before it is called.
 */
package app.ads

import app.core.AdLogger
import wheel.OnWheelScrollListener
import wheeladapter.NumberWheelAdapter
import workflow.WorkNode

/**
 * Walks through work-flow nodes, or refills the month and day wheels of a
 * solar date picker when its year changes.
 */
class WorkFlowRunner : OnWheelScrollListener {
    /**
     * Holds the node being run, or the date picker for the second constructor.
     */
    var current: Any? = null
    val items: List<Any?>
    val extra: Any

    constructor(nodes: List<WorkNode>, onFinished: () -> Unit) {
        items = nodes
        extra = onFinished
    }

    constructor(picker: DatePickerWheels, firstList: List<Any?>, secondList: List<Any?>) {
        current = picker
        items = firstList
        extra = secondList
    }

    fun advance() {
        val currentNode = current as WorkNode?
        if (currentNode == null) {
            AdLogger.logError("CJAdSdk.WorkFlow", "current node is null, forget to call start() ? ")
            return
        }
        // If current is not in items, advance stops without logging or finishing.
        val index = items.indexOf(currentNode)
        if (index == -1) {
            return
        }
        // Searches only after the current position and takes the first node whose canEnter is
        // true: with A, B, C, current A and B refusing, C is entered.
        val nextNode = items.withIndex()
            .firstOrNull { (idx, node) -> idx > index && (node as WorkNode).canEnter() }?.value as WorkNode?
        current = nextNode
        // When no later node qualifies, current becomes null and the finish action runs; any
        // further advance call only logs an error.
        if (nextNode == null) {
            AdLogger.logInfo("CJAdSdk.WorkFlow", "nextNode not found, work flow exit.")
            @Suppress("UNCHECKED_CAST")
            (extra as () -> Unit).invoke()
        } else {
            AdLogger.logInfo("CJAdSdk.WorkFlow", "nextNode found, ready to enter.")
            // Passing the runner lets the node call advance when it is done.
            nextNode.enter(this)
        }
    }

    override fun onWheelScrolled(i: Int) {
        val picker = current as DatePickerWheels
        // i is the year wheel index, offset by startYear.
        val year = i + picker.startYear
        picker.currentYear = year
        var currentItem = picker.monthWheel.currentItem
        val startYear = picker.startYear
        val endYear = picker.endYear
        // A one-year range limits the months to startMonth through endMonth. The month index is
        // clamped to the new adapter's last item before the month is computed.
        if (startYear == endYear) {
            picker.monthWheel.adapter = NumberWheelAdapter(picker.startMonth, picker.endMonth)
            if (currentItem > picker.monthWheel.adapter.getItemsCount() - 1) {
                currentItem = picker.monthWheel.adapter.getItemsCount() - 1
                picker.monthWheel.setCurrentItem(currentItem)
            }
            val startMonth = picker.startMonth
            // With startMonth 3 and index 2, the month is 5.
            val month = currentItem + startMonth
            val endMonth = picker.endMonth
            // Only the first month starts at startDay and only the last month ends at endDay;
            // every other month passes the range 1 to 31.
            if (startMonth == endMonth) {
                DatePickerWheels.updateDays(picker, year, month, picker.startDay, picker.endDay, items, extra as List<*>)
            } else if (month == startMonth) {
                DatePickerWheels.updateDays(picker, year, month, picker.startDay, 31, items, extra as List<*>)
            } else if (month == endMonth) {
                DatePickerWheels.updateDays(picker, year, month, 1, picker.endDay, items, extra as List<*>)
            } else {
                DatePickerWheels.updateDays(picker, year, month, 1, 31, items, extra as List<*>)
            }
        } else if (year == startYear) {
            picker.monthWheel.adapter = NumberWheelAdapter(picker.startMonth, 12)
            if (currentItem > picker.monthWheel.adapter.getItemsCount() - 1) {
                currentItem = picker.monthWheel.adapter.getItemsCount() - 1
                picker.monthWheel.setCurrentItem(currentItem)
            }
            val startMonth = picker.startMonth
            val month = currentItem + startMonth
            if (month == startMonth) {
                DatePickerWheels.updateDays(picker, year, month, picker.startDay, 31, items, extra as List<*>)
            } else {
                DatePickerWheels.updateDays(picker, year, month, 1, 31, items, extra as List<*>)
            }
        } else if (year == endYear) {
            picker.monthWheel.adapter = NumberWheelAdapter(1, picker.endMonth)
            if (currentItem > picker.monthWheel.adapter.getItemsCount() - 1) {
                currentItem = picker.monthWheel.adapter.getItemsCount() - 1
                picker.monthWheel.setCurrentItem(currentItem)
            }
            val month = currentItem + 1
            if (month == picker.endMonth) {
                DatePickerWheels.updateDays(picker, year, month, 1, picker.endDay, items, extra as List<*>)
            } else {
                DatePickerWheels.updateDays(picker, year, month, 1, 31, items, extra as List<*>)
            }
        } else {
            // A middle year shows all twelve months, so the old index needs no clamping and maps
            // to month index + 1.
            picker.monthWheel.adapter = NumberWheelAdapter(1, 12)
            DatePickerWheels.updateDays(picker, year, picker.monthWheel.currentItem + 1, 1, 31, items, extra as List<*>)
        }
    }
}
