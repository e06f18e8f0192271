package offer;

import ad.AdInfo2;
import ad.AppInfo2;
import ad.CategoryInfo;
import ad.RewardInfo;
import style.OfferwallStyle;

/**
 * One offer as the detail screen shows it: the publisher's design (colour, button and footer
 * texts), the offer itself, the advertised app, the reward and the kind of campaign.
 */
public class OfferDetail {

    private OfferwallStyle design;
    private AdInfo2 offer;
    private AppInfo2 app;
    private RewardInfo pointInfo;
    private CategoryInfo type;

    public OfferwallStyle getDesign() {
        return design;
    }

    public void setDesign(OfferwallStyle design) {
        this.design = design;
    }

    public AdInfo2 getOffer() {
        return offer;
    }

    public void setOffer(AdInfo2 offer) {
        this.offer = offer;
    }

    public AppInfo2 getApp() {
        return app;
    }

    public void setApp(AppInfo2 app) {
        this.app = app;
    }

    public RewardInfo getPointInfo() {
        return pointInfo;
    }

    public void setPointInfo(RewardInfo pointInfo) {
        this.pointInfo = pointInfo;
    }

    public CategoryInfo getType() {
        return type;
    }

    public void setType(CategoryInfo type) {
        this.type = type;
    }
}
