/*
 * Holds the close, back and retry callbacks plus an allowance-mode check for the screens, with a
 * shared default that ignores every event and reports allowance mode as off.
 */
package app.velsatro

/**
 * Global callbacks of the VelsaTro screens, with a no-op default instance.
 */
data class VelsaTroGlobalScreenActions(
    val onCloseVelsaTro: () -> Unit,
    val onClickBack: () -> Unit,
    val onClickRetry: () -> Unit,
    val isAllowanceMode: () -> Boolean,
) {
    internal companion object {
        /**
         * As a data class, a copy of this default can swap out a single callback.
         */
        private val defaultInstance = VelsaTroGlobalScreenActions(
            onCloseVelsaTro = ::noopUnit,
            onClickBack = ::noopUnitBack,
            onClickRetry = ::noopUnitRetry,
            isAllowanceMode = ::noopAllowance,
        )

        fun default(): VelsaTroGlobalScreenActions = defaultInstance

        private fun noopUnit() {}
        private fun noopUnitBack() {}
        private fun noopUnitRetry() {}
        private fun noopAllowance(): Boolean = false
    }
}
