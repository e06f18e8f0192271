package userdata;

import java.io.Serializable;

public class ViewInfo implements Serializable {

    public static final String EXTRA_NAME = "g.c";

    private boolean isEnableTab = true;
    private boolean isEnableScrollToButton = true;
    private boolean isAdDetail = true;
    private int offerwallType = 1;
    private boolean isOrientationLandscape = false;

    private boolean isDisableCPS = false;

    private boolean isUnity = false;
    private int darkMode = 1;
    private int currentDarkMode = 1;
    private int updateDarkMode = 1;
    private boolean isLeftTitle = false;

    private int imageTitle = 0;
    private boolean isViewType = false;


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

    public void setOfferwallType(int type) {
        this.offerwallType = type;
    }

    public void setLeftTitle(boolean leftTitle) {
        isLeftTitle = leftTitle;
    }
}
