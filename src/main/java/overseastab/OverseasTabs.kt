package overseastab

import pay.tab.PaymentTabLists

/**
 * The overseas pay method tabs in their order, by the name of the partner's pay service.
 */
object OverseasTabs {
    fun tabs(): List<String> = PaymentTabLists.overseasTabs.map { it.name }
}
