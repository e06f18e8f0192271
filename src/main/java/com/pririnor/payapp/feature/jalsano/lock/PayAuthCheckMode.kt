package com.pririnor.payapp.feature.jalsano.lock

/**
 * How PayAuthChecker reports its check: NORMAL shows its progress dialog and error dialogs;
 * DIALOG_SKIP leaves both to the host (the flex widget shows its own modals).
 */
enum class PayAuthCheckMode {
    NORMAL,
    DIALOG_SKIP,
}
