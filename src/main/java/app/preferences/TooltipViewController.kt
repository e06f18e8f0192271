package app.preferences

import a0.l_2
import tooltip.TooltipGroup

class TooltipViewController @dn0.a_2 constructor() {
    /**
     * Keyed by tooltip name; putGroup with an existing name replaces its group.
     */
    private val tooltipGroups = mutableMapOf<String, TooltipGroup>()

    fun putGroup(tooltipName: String, group: TooltipGroup) {
        tooltipGroups[tooltipName] = group
    }

    fun clearGroups() {
        tooltipGroups.clear()
    }

    fun hasGroup(tooltipName: String) = tooltipGroups.containsKey(tooltipName)

    /**
     * Unknown names are ignored here and in updateGroup.
     */
    fun dismissGroup(tooltipName: String) {
        val group = tooltipGroups[tooltipName]
        group?.dismiss()
    }

    fun updateGroup(
        tooltipName: String,
        tooltipText: String,
        @l_2 bgColor: Int,
        @l_2 textColor: Int
    ) {
        val group = tooltipGroups[tooltipName]
        group?.updateTooltip(
            message = tooltipText,
            backgroundColor = bgColor,
            textColor = textColor
        )
    }
}
