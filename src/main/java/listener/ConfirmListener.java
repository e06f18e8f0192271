package listener;

/**
 * Buttons of a confirm/cancel dialog.
 */
public interface ConfirmListener {
    void onCancel();

    void onConfirm();
}
