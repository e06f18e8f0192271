package velsatro

/** The split-bill amount page: loading, then the amount input with the recent payments to pick from. */
sealed class VelsaTroState2 {
    data object Loading : VelsaTroState2()

    data class InputAmount(val recent: List<VelsaTroRecentlyPayment>) : VelsaTroState2()
}
