package search;

import com.eltetec.offerwall.R;

/**
 * Periods of the ticket history search; the ordinal is sent as the period type.
 */
public enum SearchTextItem {
    week(R.string.eltetec_offerwall_ticket_history_search_filter_date1),
    month(R.string.eltetec_offerwall_ticket_history_search_filter_date2),
    threeMonths(R.string.eltetec_offerwall_ticket_history_search_filter_date3);

    private final int text;

    SearchTextItem(int text) {
        this.text = text;
    }

    /** String resource of the label. */
    public int getText() {
        return text;
    }
}
