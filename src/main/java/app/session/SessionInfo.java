/*
 * Serializable holder for a title, summary, subtitle and enabled flag with plain accessors; the
 * strings start as null and enabled as false.
 */
package app.session;

import java.io.Serializable;

public class SessionInfo implements Serializable {
    /**
     * Static, so serialization leaves it out.
     */
    public static final String TAG = "m.a";
    private String title;
    private String summary;
    private String subtitle;
    private boolean enabled;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


}
