package agree;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * Answer of the init request: the publisher's colour, title and point unit, and whether the user
 * still has to agree to the terms (then the agreement page shows agreeContext).
 */
public class AgreeState implements Serializable {

    private String colorFlag;
    private String topTitle;
    private String pointUnit;
    private boolean agreePageVisible;
    private String agreeContext;

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public void setPointUnit(String pointUnit) {
        this.pointUnit = pointUnit;
    }

    public void setAgreePageVisible(boolean agreePageVisible) {
        this.agreePageVisible = agreePageVisible;
    }

    public void setAgreeContext(String agreeContext) {
        this.agreeContext = agreeContext;
    }

    public boolean isAgreeRequired() {
        return agreePageVisible;
    }

    public String getAgreeText() {
        return agreeContext;
    }

    /** The colour flag as a colour int, 0 when none or a malformed one came. */
    public int getMainColor() {
        if (TextUtils.isEmpty(colorFlag)) {
            return 0;
        }
        try {
            return Color.parseColor(colorFlag.startsWith("#") ? colorFlag : "#" + colorFlag);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** Init sends no second colour, so this is 0 (none). */
    public int getSubColor() {
        return 0;
    }

    /** Init sends no text colour, so this is 0 (none). */
    public int getTextColor() {
        return 0;
    }
}
