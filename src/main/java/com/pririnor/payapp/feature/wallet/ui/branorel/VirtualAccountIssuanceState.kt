package com.pririnor.payapp.feature.wallet.ui.branorel

/**
 * Where the youth virtual account's issuance stands: IDLE while none runs, ISSUING from the FDS
 * check until the issue call returns.
 */
enum class VirtualAccountIssuanceState {
    IDLE,
    ISSUING,
}
