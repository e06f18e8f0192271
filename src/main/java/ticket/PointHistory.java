/*
 * Holds one page of point history: the searched period's start and end dates as strings, and the
 * list of its entries. All three fields stay null until they are set, and the setters keep the
 * references they are given.
 */
package ticket;

import java.util.ArrayList;

import history.HistoryItem;

/**
 * A page of the ticket point history: the searched period and its entries.
 */
public class PointHistory {

    private String startDate;
    private String endDate;
    private ArrayList<HistoryItem> items;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public ArrayList<HistoryItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<HistoryItem> items) {
        this.items = items;
    }
}
