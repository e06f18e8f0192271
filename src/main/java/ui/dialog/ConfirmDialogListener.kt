package ui.dialog

/**
 * Two abstract methods rule out a lambda, so implementers must supply both callbacks.
 */
interface ConfirmDialogListener {
    fun onConfirm()
    fun onCancel()
}
