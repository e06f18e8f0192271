package contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the inquiry list request: the apps an inquiry can be about, the optional agreement
 * link (its text and URL), and whether the user may still send inquiries (false once withdrawn).
 */
public class ContactAgreement {

    private List<ContactItem> ads = new ArrayList<>();
    private boolean agreeLink;
    private String agreeText;
    private String agreeUrl;
    private boolean contactEnabled = true;

    public List<ContactItem> getAds() {
        return ads;
    }

    public void setAds(List<ContactItem> ads) {
        this.ads = ads;
    }

    public boolean hasAgreeLink() {
        return agreeLink;
    }

    public void setAgreeLink(boolean agreeLink) {
        this.agreeLink = agreeLink;
    }

    public String getAgreeText() {
        return agreeText;
    }

    public void setAgreeText(String agreeText) {
        this.agreeText = agreeText;
    }

    public String getAgreeUrl() {
        return agreeUrl;
    }

    public void setAgreeUrl(String agreeUrl) {
        this.agreeUrl = agreeUrl;
    }

    public boolean isContactEnabled() {
        return contactEnabled;
    }

    public void setContactEnabled(boolean contactEnabled) {
        this.contactEnabled = contactEnabled;
    }
}
