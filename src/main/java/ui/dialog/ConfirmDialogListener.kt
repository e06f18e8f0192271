package ui.dialog

/**
 * Several abstract methods rule out a lambda, so implementers must supply every callback.
 */
interface ConfirmDialogListener {
    fun onConfirm()
    fun onCancel()
    fun onDialogCreated()
}
