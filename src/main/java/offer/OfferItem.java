package offer;

import ad.AdInfo2;
import ad.AppInfo2;
import ad.CategoryInfo;
import ad.RewardInfo;

/**
 * One offer of the offerwall list, identified by its app key: what it asks (action), the
 * advertised app, the reward and the kind of campaign.
 */
public class OfferItem {

    private String appKey;
    private AdInfo2 action;
    private AppInfo2 app;
    private RewardInfo reward;
    private CategoryInfo campaign;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public AdInfo2 getAction() {
        return action;
    }

    public void setAction(AdInfo2 action) {
        this.action = action;
    }

    public AppInfo2 getApp() {
        return app;
    }

    public void setApp(AppInfo2 app) {
        this.app = app;
    }

    public RewardInfo getReward() {
        return reward;
    }

    public void setReward(RewardInfo reward) {
        this.reward = reward;
    }

    public CategoryInfo getCampaign() {
        return campaign;
    }

    public void setCampaign(CategoryInfo campaign) {
        this.campaign = campaign;
    }
}
