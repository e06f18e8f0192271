/*
 * Chooses which bottom-tab tooltip to show. refresh walks the policies in list order, shows the
 * first one whose tab has a registered group and that passes shouldShow, and dismisses the groups
 * of the others. The policies and the selected tab are state set beforehand through setPolicies
 * and setSelectedTab. Used tooltip IDs persist in the preferences repository, so a tooltip on the
 * selected tab is marked used and not shown again.
 */
package app.preferences

import android.content.Context
import android.graphics.Color
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.engage.tooltip.BottomTabTooltipPolicy
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@javax.inject.Singleton
class BottomTabTooltipPolicyController @javax.inject.Inject constructor(
    val bottomTabTooltipViewController: TooltipViewController,
    private val preferencesRepository: CommonPreferencesRepository,
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context
) {
    private val policies = mutableListOf<BottomTabTooltipPolicy>()
    /**
     * Empty until setSelectedTab runs, so at first no policy counts as selected unless it targets
     * an empty tab name.
     */
    private var selectedTab: String = ""

    fun setPolicies(policies: List<BottomTabTooltipPolicy>) {
        this.policies.clear()
        this.policies.addAll(policies)
    }

    fun setSelectedTab(targetTab: String) {
        selectedTab = targetTab
    }

    fun refresh() {
        val usedIdSet: Set<String> = preferencesRepository.getUsedTooltipIds()
        var displayed = false
        var displayedTab: String? = null
        for (it in policies) {
            // shouldShow still runs after a tooltip is displayed, because !displayed is tested
            // last. A tab without a registered group skips it, so that policy's dates are never
            // parsed.
            if (bottomTabTooltipViewController.hasGroup(it.targetTab) && shouldShow(it, usedIdSet) && !displayed) {
                // Color.parseColor throws on an unrecognised string, and runCatching then falls
                // back to the resource colour.
                val bgColor = runCatching {
                    Color.parseColor(it.bgColor)
                }.getOrDefault(context.getColor(R.color.bottom_tab_tooltip_background))

                val textColor = runCatching {
                    Color.parseColor(it.textColor)
                }.getOrDefault(context.getColor(R.color.bottom_tab_tooltip_text))

                bottomTabTooltipViewController.updateGroup(
                    it.targetTab,
                    it.text,
                    bgColor = bgColor,
                    textColor = textColor
                )
                displayed = true
                displayedTab = it.targetTab
            } else {
                // Selecting a tab uses up its tooltip: dismissTooltipFor stores the ID as used, so
                // later refreshes skip it.
                if (it.targetTab == selectedTab) {
                    dismissTooltipFor(it.targetTab)
                }

                // Every policy not displayed has its group dismissed, including later ones that
                // were eligible, unless its tab is the one displayed.
                if (it.targetTab != displayedTab) {
                    bottomTabTooltipViewController.dismissGroup(it.targetTab)
                }
            }
        }
    }


    fun dismissTooltipFor(targetTab: String) {
        // Only the first policy for the tab is marked used. With no matching policy, the group is
        // not dismissed either.
        val tooltip = policies.firstOrNull { it.targetTab == targetTab }
        tooltip?.let {
            preferencesRepository.markTooltipUsed(it.id)
            bottomTabTooltipViewController.dismissGroup(tooltipName = targetTab)
        }
    }

    // Both dates are parsed before the checks, so a malformed date fails even for used tooltips.
    private fun shouldShow(it: BottomTabTooltipPolicy, usedIds: Set<String>): Boolean {
        val used = usedIds.contains(it.id)
        val enabled = it.isEnabled
        val startTime = LocalDateTime.parse(it.exposureStartDateTime, DateTimeFormatter.ISO_DATE_TIME)
        val endTime = LocalDateTime.parse(it.exposureEndDateTime, DateTimeFormatter.ISO_DATE_TIME)
        val now = LocalDateTime.now()
        // Both bounds are exclusive: at exactly the start or end time, the tooltip is not shown.
        return it.targetTab != selectedTab
            && !used
            && enabled
            && now.isAfter(startTime)
            && now.isBefore(endTime)
    }
}
