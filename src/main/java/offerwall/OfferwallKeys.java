/*
 * String keys for the Intent extras passed between the offerwall screens. OfferwallUtils puts the
 * app key, the web view URL, the detail URL and title, and the force-close flag under these names.
 */
package offerwall;

public class OfferwallKeys {

    public static final String listExtra = "ELTETEC_OFFERWALL_LIST";

    /**
     * openDetailWebView sends the app key under this name alongside the detail URL.
     */
    public static final String appKeyExtra = "ELTETEC_OFFERWALL_APP_KEY";

    public static final String tabPositionExtra = "ELTETEC_OFFERWALL_TAB_POSITION";

    public static final String contactTitleExtra = "ELTETEC_OFFERWALL_CONTACT_TITLE";

    public static final String contactTypeExtra = "ELTETEC_OFFERWALL_CONTACT_TYPE";

    /**
     * Read by EltetecWebViewActivity, which is started from openWebViewActivity.
     */
    public static final String webviewUrlExtra = "ELTETEC_OFFERWALL_WEBVIEW_URL";

    public static final String ticketCouponIndexExtra = "ELTETEC_OFFERWALL_TICKET_COUPON_INDEX";

    public static final String ticketPointExtra = "ELTETEC_OFFERWALL_TICKET_POINT";

    public static final String ktTicketCouponBoxExtra = "ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX";

    public static final String mobileCouponExtra = "ELTETEC_OFFERWALL_MOBILE_COUPON";

    public static final String directDetailExtra = "ELTETEC_OFFERWALL_DIRECT_DETAIL";

    public static final String directContactExtra = "ELTETEC_OFFERWALL_DIRECT_CONTACT";

    /**
     * closeWithForce puts true under this key in the result Intent. Readers match the string
     * value, which has to stay exactly as written.
     */
    public static final String forceCloseExtra = "ELTETEC_OFFERWALL_FORECE_CLOSE";

    public static final String agreeStateExtra = "ELTETEC_OFFERWALL_AGREE_STATE";

    /**
     * openDetailWebView sends the checked detail URL here and the title under the next key.
     */
    public static final String webviewDetailUrlExtra = "ELTETEC_OFFERWALL_WEBVIEW_DETAIL_URL";

    public static final String webviewDetailTitleExtra = "ELTETEC_OFFERWALL_WEBVIEW_DETAIL_TITLE";

}
