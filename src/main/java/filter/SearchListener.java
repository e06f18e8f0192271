package filter;

/**
 * Buttons of the history search dialog; onSearch gets the chosen period and condition positions.
 */
public interface SearchListener {
    void onCancel();

    void onSearch(int periodIndex, int conditionIndex);
}
