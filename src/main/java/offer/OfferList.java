package offer;

import java.util.ArrayList;

import simple.OfferDataSource;

/**
 * Result of the offer list request: the offers of the list tabs and the extras (banners, simple
 * tab items and check-in) that came with them.
 */
public class OfferList {

    private ArrayList<OfferItem> items;
    private OfferDataSource extras;

    public ArrayList<OfferItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<OfferItem> items) {
        this.items = items;
    }

    public OfferDataSource getExtras() {
        return extras;
    }

    public void setExtras(OfferDataSource extras) {
        this.extras = extras;
    }
}
