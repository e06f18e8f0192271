/*
 * Groups the finished-request screen's callbacks into one data class, with a wallet-referral query
 * and paired tooltip start and stop hooks.
 */
package app.velsatro

/**
 * Each field is a lambda, so isReferredToWallet is evaluated on each call rather than fixed when
 * the object is built.
 */
data class VelsaTroRequestFinishedActions(
    val isReferredToWallet: () -> Boolean,
    val openShareLink: (String) -> Unit,
    val showDeleteVelsaTroDialog: () -> Unit,
    val openTalkTalkLink: (String) -> Unit,
    val playToolTip: () -> Unit,
    val stopToolTip: () -> Unit,
) {
    companion object {
        // No-op actions; not referred to the wallet
        val defaults: VelsaTroRequestFinishedActions =
            VelsaTroRequestFinishedActions(
                isReferredToWallet = { false },
                openShareLink = {},
                showDeleteVelsaTroDialog = {},
                openTalkTalkLink = {},
                playToolTip = {},
                stopToolTip = {}
            )
    }
}
