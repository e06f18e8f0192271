/*
 * Carries one offer's presentation and participation data as plain mutable fields. Each field is
 * filled through its own setter and read back unchanged, with no checks or derived values. Until
 * set, strings and the impression list are null, ints are 0 and booleans are false, so a fresh
 * instance reads as tryFlag 0, not premium and not completed. Nothing ties the fields together:
 * the premium title, image and description are kept whether or not premium is true, and completed
 * is set apart from tryFlag.
 */
package ad;

import java.util.List;

/**
 * What an offer asks of the user and how it is shown: title and description, the action text, the
 * click and impression URLs of a CPC ad, the premium (banner) presentation, and the participation
 * state (tryFlag 1 once an attempt was registered, completed once the reward was paid).
 */
public class AdInfo2 {

    private String title;
    private String description;
    private String actionText;
    private String clickUrl;
    /**
     * Kept as a bare int; the class itself accepts any value, not only 0 and 1.
     */
    private int tryFlag;
    /**
     * The setter stores the very list it is given and the getter hands that same reference back,
     * so a caller that changes the list afterwards changes what this object holds.
     */
    private List<String> impressionUrls;
    private boolean premium;
    private String premiumTitle;
    private String premiumImage;
    private String premiumDesc;
    private String noticeDesc;
    private int order;
    private int successCount;
    /**
     * Set on its own; setting it changes neither tryFlag nor successCount.
     */
    private boolean completed;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public int getTryFlag() {
        return tryFlag;
    }

    public void setTryFlag(int tryFlag) {
        this.tryFlag = tryFlag;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public void setImpressionUrls(List<String> impressionUrls) {
        this.impressionUrls = impressionUrls;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public String getPremiumTitle() {
        return premiumTitle;
    }

    public void setPremiumTitle(String premiumTitle) {
        this.premiumTitle = premiumTitle;
    }

    public String getPremiumImage() {
        return premiumImage;
    }

    public void setPremiumImage(String premiumImage) {
        this.premiumImage = premiumImage;
    }

    public String getPremiumDesc() {
        return premiumDesc;
    }

    public void setPremiumDesc(String premiumDesc) {
        this.premiumDesc = premiumDesc;
    }

    public String getNoticeDesc() {
        return noticeDesc;
    }

    public void setNoticeDesc(String noticeDesc) {
        this.noticeDesc = noticeDesc;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
