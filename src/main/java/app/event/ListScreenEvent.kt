/*
 * Sealed set of list-screen events extending PaymentEvent; signals without data are singleton
 * objects, while events needing a value carry it as a data class property.
 */
package app.event

sealed interface ListScreenEvent : PaymentEvent {

    data object RefreshPoint : ListScreenEvent

    data object RefreshFirstPage : ListScreenEvent

    data object ScrolledBeyondHeader : ListScreenEvent

    data object ForceCloseDialogFragments : ListScreenEvent

    data object PageNavigationTopVisible : ListScreenEvent

    /**
     * Unlike the parameterless objects, two instances are equal only when their flags match.
     */
    data class ScrollToTop(val isTimelineDisplayChanged: Boolean) : ListScreenEvent

    data class SetHeaderVisibility(val visible: Boolean) : ListScreenEvent

    /**
     * No range check applies, so any Int, including a negative one, is accepted.
     */
    data class ScrollWithOffset(val verticalOffset: Int) : ListScreenEvent

    data class PaymentHistoryModuleVisible(val viewType: Int) : ListScreenEvent

    data object NearbyMerchantListTopVisible : ListScreenEvent

    data object NearbyMerchantListBottomVisible : ListScreenEvent

    data class PaymentHistoryMainHeaderVisible(val isVisible: Boolean) : ListScreenEvent

    data class SearchOptionHeaderVisible(val isVisible: Boolean) : ListScreenEvent
}
