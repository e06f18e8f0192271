/*
 * Keeps tooltip groups keyed by tab name, and forwards dismiss and update calls to the group under
 * that name. putGroup replaces any earlier group for the same name.
 */
package app.preferences

import androidx.annotation.ColorInt
import tooltip.TooltipGroup

class TooltipViewController @javax.inject.Inject constructor() {
    private val tooltipGroups = mutableMapOf<String, TooltipGroup>()

    fun putGroup(tooltipName: String, group: TooltipGroup) {
        tooltipGroups[tooltipName] = group
    }

    fun clearGroups() {
        tooltipGroups.clear()
    }

    fun hasGroup(tooltipName: String) = tooltipGroups.containsKey(tooltipName)

    /**
     * Unknown names are ignored here and in updateGroup, so callers may name tabs that never
     * registered a group.
     */
    fun dismissGroup(tooltipName: String) {
        val group = tooltipGroups[tooltipName]
        group?.dismiss()
    }

    fun updateGroup(
        tooltipName: String,
        tooltipText: String,
        @ColorInt bgColor: Int,
        @ColorInt textColor: Int
    ) {
        val group = tooltipGroups[tooltipName]
        group?.updateTooltip(
            message = tooltipText,
            backgroundColor = bgColor,
            textColor = textColor
        )
    }
}
