package agree;

/**
 * Answers of the agreement dialog: the two check boxes (the agreement and, for publishers with a
 * second term, the service term) and the reject and accept buttons.
 */
public interface AgreeListener {
    void onReject();

    void onAccept();

    void onFirstChecked(boolean checked);

    void onSecondChecked(boolean checked);
}
