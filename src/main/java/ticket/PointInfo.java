package ticket;

import app.session.SessionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticket shop's main page: the user's point total, the products, the rolling banners (null
 * when they could not be read) and the big banner's image and link.
 */
public class PointInfo {

    private int point;
    private List<CouponItem> items = new ArrayList<>();
    private List<SessionInfo> banners;
    private String bannerImage;
    private String bannerLink;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public List<CouponItem> getItems() {
        return items;
    }

    public void setItems(List<CouponItem> items) {
        this.items = items;
    }

    public List<SessionInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<SessionInfo> banners) {
        this.banners = banners;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }
}
