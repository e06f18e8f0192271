/*
 * Models card actions as a sealed hierarchy, so a when over EzlAction can cover every case without
 * an else branch; thirteen cases are singleton data objects.
 */
package ai.ezl.card

sealed class EzlAction {
    data object Idle : EzlAction()
    data object CheckServerStatus : EzlAction()
    data object GetUserInfo : EzlAction()
    /**
     * Being a data class, two Error values are equal only when their throwables are equal.
     */
    data class Error(val throwable: Throwable) : EzlAction()
    data object UpdateUserInfo : EzlAction()
    data object CheckUserInfo : EzlAction()
    data object CheckCardDiscountType : EzlAction()
    data object CheckNPayTransportUserInfo : EzlAction()
    data object CheckNPayParentAgreement : EzlAction()
    data object ConfirmEzlParentAgreement : EzlAction()
    data object SyncHistory : EzlAction()
    data object GetIssueStatus : EzlAction()
    data class RepairIssueStatus(val issuanceStatus: ProvisionStatus) : EzlAction()
    data object CheckIssueStatus : EzlAction()
    data object Complete : EzlAction()
}
