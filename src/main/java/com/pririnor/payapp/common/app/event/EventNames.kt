/*
 * Holds constant event-name strings for fragment dismissals, vaccine state and UI events, and lock
 * retry requests.
 */
package com.pririnor.payapp.common.app.event

object EventNames {
    const val dismissNotiListFragment = "OnDismissNotiListFragment"
    const val dismissPaymentHistorySearchFragment = "OnDismissPaymentHistorySearchFragment"

    const val changedVaccineState = "OnChangedVaccineState"
    const val vaccineUiShown = "OnVaccineUiShown"
    /**
     * The string value says ExpandedExpandable, so it differs in wording from the property name.
     */
    const val dismissExpandedBottomSheetFragment =
        "OnDismissExpandedExpandableBottomSheetFragment"

    const val checkLockRetry = "OnCheckLockRetry"
}
