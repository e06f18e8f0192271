/*
 * A sealed set of provision states: three stateless singletons, a terms disagreement that carries
 * its ProvisionInfo, and a withdrawal that carries a date and a merchant.
 */
package ai.ezl.card

sealed class ProvisionStatus {
    object Idle : ProvisionStatus()
    object Loading : ProvisionStatus()
    object Completed : ProvisionStatus()

    data class TermsDisagree(val provisionInfo: ProvisionInfo) : ProvisionStatus(){
        override fun toString(): String {
            return "TermsDisagree(provisionInfo=$provisionInfo)"
        }
    }

    /**
     * The withdrawal date is kept as an unparsed String.
     */
    data class Withdrawal(
        val dateOfWithdrawal :String,
        val merchantName :String
    ) : ProvisionStatus() {
        override fun toString(): String {
            return "Withdrawal(dateOfWithdrawal=$dateOfWithdrawal, merchantName=$merchantName)"
        }
    }
}
