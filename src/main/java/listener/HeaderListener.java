package listener;

/**
 * Told when the offerwall list is ready, so the host can show its header.
 */
public interface HeaderListener {
    void onHeaderReady();
}
