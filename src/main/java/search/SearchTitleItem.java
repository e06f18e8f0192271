package search;

import com.eltetec.offerwall.R;

/**
 * Conditions of the ticket history search; the code is sent as the point type and equals the
 * position in the list.
 */
public enum SearchTitleItem {
    all(0, R.string.eltetec_offerwall_ticket_history_search_filter_condition1),
    earned(1, R.string.eltetec_offerwall_ticket_history_search_filter_condition2),
    used(2, R.string.eltetec_offerwall_ticket_history_search_filter_condition3);

    private final int code;
    private final int text;

    SearchTitleItem(int code, int text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    /** String resource of the label. */
    public int getText() {
        return text;
    }
}
