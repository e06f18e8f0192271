/*
 * Groups the callbacks that the split-amount screen calls into one holder. Its companion builds
 * one shared default in which each callback does nothing or returns a fixed value: 0L for amounts,
 * false for the host check and the default keyboard state on restore. Each call to default() hands
 * back that same object, so it holds no per-screen state.
 */
package app.velsatro

import com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroSplitAmountKeyboardState
import velsatro.VelsaTroFriend

/**
 * Callbacks of the VelsaTro split-amount screen, with a no-op default instance.
 */
class SplitAmountScreenActions(
    val onSplitAmountInputted: (VelsaTroFriend, String) -> Unit,
    val onSplitAmountChanged: () -> Unit,
    val onSplitAmountCleared: (VelsaTroFriend) -> Unit,
    val getTotalSplitAmount: () -> Long,
    val getInputAmount: () -> Long,
    val isItOnHost: () -> Boolean,
    val transitMessageSelection: () -> Unit,
    val showSplitAmountIsDifferentDialog: (Long) -> Unit,
    val updateIsSplitAmountFocusing: (Boolean) -> Unit,
    val saveKeyboardState: (VelsaTroSplitAmountKeyboardState) -> Unit,
    val restoreKeyboardState: () -> VelsaTroSplitAmountKeyboardState,
) {
    internal companion object {
        /**
         * Built once with the companion and reused by every default() call, so comparing two
         * defaults by reference gives true.
         */
        private val defaultInstance = SplitAmountScreenActions(
            onSplitAmountInputted = ::noopInputChanged,
            onSplitAmountChanged = ::noopUnit,
            onSplitAmountCleared = ::noopSplitAmountCleared,
            getTotalSplitAmount = ::zeroTotalSplitAmount,
            getInputAmount = ::zeroInputAmount,
            isItOnHost = ::falseIsItOnHost,
            transitMessageSelection = ::noopTransitMessage,
            showSplitAmountIsDifferentDialog = ::noopShowDifferentDialog,
            updateIsSplitAmountFocusing = ::noopUpdateFocusing,
            saveKeyboardState = ::noopSaveKeyboardState,
            restoreKeyboardState = ::defaultKeyboardState,
        )

        fun default(): SplitAmountScreenActions = defaultInstance

        private fun noopInputChanged(friend: VelsaTroFriend, value: String) {}
        private fun noopUnit() {}
        private fun noopSplitAmountCleared(friend: VelsaTroFriend) {}
        /**
         * Both amount getters give 0L, so code comparing the split total with the input amount
         * sees them as equal under the default.
         */
        private fun zeroTotalSplitAmount(): Long = 0L
        private fun zeroInputAmount(): Long = 0L
        /**
         * Reports not being on the host, so host-only branches stay off with the default.
         */
        private fun falseIsItOnHost(): Boolean = false
        private fun noopTransitMessage() {}
        private fun noopShowDifferentDialog(friendId: Long) {}
        private fun noopUpdateFocusing(focusing: Boolean) {}
        private fun noopSaveKeyboardState(state: VelsaTroSplitAmountKeyboardState) {}
        /**
         * Restore gives VelsaTroSplitAmountKeyboardState.Default and save drops its argument, so
         * no keyboard state carries over between calls.
         */
        private fun defaultKeyboardState(): VelsaTroSplitAmountKeyboardState = VelsaTroSplitAmountKeyboardState.Default
    }
}
