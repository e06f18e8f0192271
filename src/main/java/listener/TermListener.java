package listener;

/**
 * Buttons of the term dialog: cancel, confirm and the link to the full term.
 */
public interface TermListener {
    void onCancel();

    void onConfirm();

    void onTermClick();
}
