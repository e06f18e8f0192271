/*
 * Holds the simple offerwall tab's content in four fields that are set independently. The three
 * lists start empty, and the check-in stays null until it is set. Getters hand back the stored
 * objects themselves, so a caller's edits change this holder.
 */
package simple;

import com.eltetec.offerwall.data.model.banner.BannerLinkItem;
import com.eltetec.offerwall.data.model.banner.BannerSummaryItem;

import java.util.ArrayList;

import checkin.CheckInInfo;
import offer.OfferItem;

/**
 * Content of the simple offerwall tab: its offers, the text and image banners shown in its header
 * and the check-in event.
 */
public class OfferDataSource {

    private ArrayList<OfferItem> items = new ArrayList<>();
    private ArrayList<BannerSummaryItem> banners = new ArrayList<>();
    private ArrayList<BannerLinkItem> imageBanners = new ArrayList<>();
    private CheckInInfo checkIn;

    public ArrayList<OfferItem> getItems() {
        return items;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show here too.
     */
    public void setItems(ArrayList<OfferItem> items) {
        this.items = items;
    }

    public ArrayList<BannerSummaryItem> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannerSummaryItem> banners) {
        this.banners = banners;
    }

    public ArrayList<BannerLinkItem> getImageBanners() {
        return imageBanners;
    }

    public void setImageBanners(ArrayList<BannerLinkItem> imageBanners) {
        this.imageBanners = imageBanners;
    }

    public CheckInInfo getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(CheckInInfo checkIn) {
        this.checkIn = checkIn;
    }

    @Override
    public String toString() {
        // Prints only the list sizes and the check-in's own text, for example items=3, banners=0,
        // imageBanners=1, checkIn=null.
        return "OfferDataSource{items=" + items.size() + ", banners=" + banners.size()
                + ", imageBanners=" + imageBanners.size() + ", checkIn=" + checkIn + '}';
    }
}
