/*
 * Gives five states, of which only Success carries a payment list; the other four are singletons
 * holding no data.
 */
package velsatro

sealed class VelsaTroRecentlyPaymentState {
    object Idle : VelsaTroRecentlyPaymentState()

    object Loading : VelsaTroRecentlyPaymentState()

    object Empty : VelsaTroRecentlyPaymentState()

    object Failed : VelsaTroRecentlyPaymentState()

    class Success(
        val recentlyPaymentList: List<VelsaTroRecentlyPayment>
    ) : VelsaTroRecentlyPaymentState()
}
