/*
 * Holds the offerwall screen's display options as plain fields with fixed starting values. Each is
 * read or written through simple accessors that store and return values without checks or side
 * effects. It is Serializable, and UserInfo keeps one instance and recreates it when its field is
 * null. The flags are independent, and nothing here keeps related options consistent with each
 * other.
 */
package userdata;

import java.io.Serializable;

public class ViewInfo implements Serializable {

    public static final String EXTRA_NAME = "g.c";

    /**
     * Three options start enabled (tab, scroll-to-button, ad detail); every other boolean field
     * starts false.
     */
    private boolean isEnableTab = true;
    private boolean isEnableScrollToButton = true;
    /**
     * isAdDetail starts true and isAdDetailOff starts false; they are separate fields, and setting
     * one never changes the other.
     */
    private boolean isAdDetail = true;
    private int offerwallType = 1;
    private boolean isOrientationLandscape = false;

    private boolean isDisableCPS = false;

    private boolean isUnity = false;
    /**
     * The three dark-mode values each start at 1 and are stored independently; no setter keeps
     * darkMode, currentDarkMode and updateDarkMode in step, so callers must update each one
     * themselves.
     */
    private int darkMode = 1;
    private int currentDarkMode = 1;
    private int updateDarkMode = 1;
    private boolean isLeftTitle = false;

    private int imageTitle = 0;
    private boolean isViewType = false;

    private boolean isEmbedded = false;
    private boolean isPartnerOption = false;
    private int displayMode = 0;
    /**
     * The only object-typed field and the only one without an initializer, so it stays null until
     * setDeviceId is called.
     */
    private String deviceId;
    private boolean isAdDetailOff = false;
    private int count = 0;
    private int adCount = 0;
    private boolean isThirdTabHidden = false;
    private boolean isHistoryEnabled = false;
    private boolean isCouponEnabled = false;
    private boolean isMainEnabled = false;
    private int tabPosition = 0;
    private boolean isBannerHidden = false;
    private boolean isInstallCheckHidden = false;


    public void setAdDetail(boolean adDetail) {
        isAdDetail = adDetail;
    }

    public void setDisableCPS(boolean disableCPS) {
        isDisableCPS = disableCPS;
    }

    public void setEnableScrollToButton(boolean enableScrollToButton) {
        isEnableScrollToButton = enableScrollToButton;
    }

    public void setEnableTab(boolean enableTab) {
        isEnableTab = enableTab;
    }

    public int getUpdateDarkMode() {
        return updateDarkMode;
    }

    public boolean isAdDetail() {
        return isAdDetail;
    }

    public boolean isDisableCPS() {
        return isDisableCPS;
    }

    public boolean isEnableScrollToButton() {
        return isEnableScrollToButton;
    }

    public boolean isEnableTab() {
        return isEnableTab;
    }

    public boolean isLeftTitle() {
        return isLeftTitle;
    }

    public boolean isOrientationLandscape() {
        return isOrientationLandscape;
    }

    public boolean isUnity() {
        return isUnity;
    }

    public boolean isViewType() {
        return isViewType;
    }

    public int getCurrentDarkMode() {
        return currentDarkMode;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public int getImageTitle() {
        return imageTitle;
    }

    public int getOfferwallType() {
        return offerwallType;
    }

    public void setUpdateDarkMode(int updateDarkMode) {
        this.updateDarkMode = updateDarkMode;
    }

    public void setOrientationLandscape(boolean orientationLandscape) {
        isOrientationLandscape = orientationLandscape;
    }

    public void setUnity(boolean unity) {
        isUnity = unity;
    }

    public void setViewType(boolean viewType) {
        isViewType = viewType;
    }

    public void setCurrentDarkMode(int currentDarkMode) {
        this.currentDarkMode = currentDarkMode;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }

    public void setImageTitle(int imageTitle) {
        this.imageTitle = imageTitle;
    }

    /**
     * Any int is accepted; with no call, the type stays at its default of 1.
     */
    public void setOfferwallType(int type) {
        this.offerwallType = type;
    }

    public void setLeftTitle(boolean leftTitle) {
        isLeftTitle = leftTitle;
    }

    /** True while the offerwall is shown inside the host's screen rather than its own. */
    public void setEmbedded(boolean embedded) {
        isEmbedded = embedded;
    }

    public void setPartnerOption(boolean partnerOption) {
        isPartnerOption = partnerOption;
    }

    /** 0 until a session starts, then 1 (list) or 2 (detail). */
    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Any int is stored; the 0, 1 or 2 range described on the getter is not enforced here.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isAdDetailOff() {
        return isAdDetailOff;
    }

    public int getCount() {
        return count;
    }

    public int getAdCount() {
        return adCount;
    }

    public boolean isThirdTabHidden() {
        return isThirdTabHidden;
    }

    public void setHistoryEnabled(boolean historyEnabled) {
        isHistoryEnabled = historyEnabled;
    }

    public void setCouponEnabled(boolean couponEnabled) {
        isCouponEnabled = couponEnabled;
    }

    public void setMainEnabled(boolean mainEnabled) {
        isMainEnabled = mainEnabled;
    }

    public void setTabPosition(int tabPosition) {
        // Stored as given, with no range check.
        this.tabPosition = tabPosition;
    }

    public boolean isBannerHidden() {
        return isBannerHidden;
    }

    public boolean isInstallCheckHidden() {
        return isInstallCheckHidden;
    }
}
