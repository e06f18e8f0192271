package style;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * Look of the offerwall for one publisher: title, main colour, point unit and balance, the footer
 * text and link, the button texts of the detail screen, and whether the event and the simple tab
 * are on. Colours arrive from the server as hex strings such as "FB1822".
 */
public class OfferwallStyle implements Serializable {

    private String title;
    private int color;
    private int subColor;
    private int textColor;
    private String pointUnit;
    private int totalPoint;
    private boolean eventEnabled;
    private String bottomText;
    private String bottomUrl;
    private boolean useSimpleTab;
    private String allAttemptText;
    private String installCompleteText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The main colour as a colour int; 0 while none was set. */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Takes a hex colour with or without '#'; an empty or malformed value keeps the current colour. */
    public void setColor(String hexColor) {
        if (TextUtils.isEmpty(hexColor)) {
            return;
        }
        try {
            color = Color.parseColor(hexColor.startsWith("#") ? hexColor : "#" + hexColor);
        } catch (IllegalArgumentException ignored) {
            // keeps the current colour
        }
    }

    public void setSubColor(int subColor) {
        this.subColor = subColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getPointUnit() {
        return pointUnit;
    }

    public void setPointUnit(String pointUnit) {
        this.pointUnit = pointUnit;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public boolean isEventEnabled() {
        return eventEnabled;
    }

    public void setEventEnabled(boolean eventEnabled) {
        this.eventEnabled = eventEnabled;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getBottomUrl() {
        return bottomUrl;
    }

    public void setBottomUrl(String bottomUrl) {
        this.bottomUrl = bottomUrl;
    }

    public boolean isUseSimpleTab() {
        return useSimpleTab;
    }

    public void setUseSimpleTab(boolean useSimpleTab) {
        this.useSimpleTab = useSimpleTab;
    }

    public String getAllAttemptText() {
        return allAttemptText;
    }

    public void setAllAttemptText(String allAttemptText) {
        this.allAttemptText = allAttemptText;
    }

    public String getInstallCompleteText() {
        return installCompleteText;
    }

    public void setInstallCompleteText(String installCompleteText) {
        this.installCompleteText = installCompleteText;
    }
}
