/*
 * String helpers that classify URLs with regular expressions or prefixes and extract decoded query
 * values from them. Every Pattern.matches check must match the whole string, not just a substring,
 * and every prefix test is case-sensitive. isAppLoginUrl combines the domain pattern,
 * getQueryParam and the NAVER_APP_URLS list.
 */
package app.obrara;

import com.navercorp.nid.login.LoginDefine;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

public class UrlUtils {
    public static final String HOME_URL = "http://m.naver.com";
    public static final String MOBILE_COMMUNICATOR_URL = "http://m.me.naver.com/mobile/communicator?p__g=i__n";
    public static final String MOBILE_MAIN_FULL_URL = "http://m.me.naver.com/mobile/main?vMode=f";
    public static final String MOBILE_MAIN_NORMAL_URL = "http://m.me.naver.com/mobile/main?vMode=n";
    public static final String MOBILE_MAIN_PORTRAIT_URL = "http://m.me.naver.com/mobile/main?vMode=p";
    public static final String MARKET_DETAILS_URL = "http://market.android.com/details?";
    public static final String MARKET_SEARCH_URL = "http://market.android.com/search?";
    public static final String NID_LOGIN_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.login(\\?.*)?";
    public static final String NID_LOGOUT_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.logout(\\?.*)?";
    public static final String SMS_MMS_PATTERN = "(sms|mms):.*";
    public static final String TEL_PATTERN = "tel:.*";
    public static final String NAVER_DOMAIN_PATTERN = "https?://[^/?#]*\\.naver.com(/.*)?";

    public static final String LOGIN_TYPE_KEY = "logintype";
    public static final String APP_LOGIN_VALUE = "applogin";

    public static final String[] NAVER_APP_URLS = {
            "http://m.mail.naver.com/",
            "http://m.calendar.naver.com/main",
            "http://m.commcast.naver.com/",
            "http://m.kin.naver.com/mobile/mykin/messageList",
            "http://m.ndrive.naver.com/",
            "http://m.nphoto.naver.com/",
            "http://m.contact.naver.com/",
            "http://m.note.naver.com/",
    };

    public static String getQueryParam(String url, String queryKey) {
        int loc;
        loc = url.indexOf('?');
        if (loc < 0) {
            return null;
        }

        int keyLoc;
        StringBuilder query = new StringBuilder();
        query.append(queryKey).append("=");
        keyLoc = url.indexOf(query.toString(), loc + 1);
        while (keyLoc > 0 && url.charAt(keyLoc - 1) != '?' && url.charAt(keyLoc - 1) != '&') {
            keyLoc = url.indexOf(query.toString(), keyLoc + 1);
        }

        // This is computed before the null check. When keyLoc is -1, indexOf treats the negative
        // start as 0, and the result goes unused because the method returns next.
        int endLoc = url.indexOf('&', keyLoc);
        if (keyLoc < 0) {
            return null;
        }

        String paramValue;
        if (endLoc >= 0) {
            paramValue = url.substring(keyLoc + queryKey.length() + 1, endLoc);
        } else {
            // With no '&' after the key, the value runs to the end of the string, including any
            // '#' fragment.
            paramValue = url.substring(keyLoc + queryKey.length() + 1);
        }

        try {
            return URLDecoder.decode(paramValue, LoginDefine.ENCODE_MODE_URL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return paramValue;
    }

    public static String getUrlParam(String url) {
        return getQueryParam(url, "url");
    }

    /**
     * Returns true as soon as any char falls in the Hangul Syllables, Hangul Compatibility Jamo or
     * Hangul Jamo block, and false for an empty string.
     */
    public static boolean containsHangul(final String text) {
        int length = text.length();
        for (int offset = 0; offset < length; ++offset) {
            final Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(text.charAt(offset));
            if (Character.UnicodeBlock.HANGUL_SYLLABLES.equals(unicodeBlock)) {
                return true;
            }
            if (Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO.equals(unicodeBlock)) {
                return true;
            }
            if (Character.UnicodeBlock.HANGUL_JAMO.equals(unicodeBlock)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The host must first match NAVER_DOMAIN_PATTERN; then the URL is accepted if its query has
     * "logintype=applogin" or if it equals a list entry exactly. Example: the first NAVER_APP_URLS
     * entry gives true, but the same URL without its trailing slash gives false, since it has no
     * logintype and equals no entry.
     */
    public static boolean isAppLoginUrl(String url) {
        if (Pattern.matches(NAVER_DOMAIN_PATTERN, url)) {
            String value = getQueryParam(url, LOGIN_TYPE_KEY);
            boolean shouldAppLogin = (value != null) && value.equals(APP_LOGIN_VALUE);
            if (!shouldAppLogin) {
                // 목록에 있는 URL이면 로그인할 수 있다.
                for (String appUrl : NAVER_APP_URLS) {
                    if (appUrl.equals(url)) {
                        return true;
                    }
                }
            }
            return shouldAppLogin;
        }
        return false;
    }

    /**
     * These are plain prefix checks, so only the http form of these market URLs is recognized.
     */
    public static boolean isMarketUrl(String url) {
        return (url.startsWith(MARKET_DETAILS_URL) || url.startsWith(MARKET_SEARCH_URL));
    }

    public static boolean isAddContactUrl(String url) {
        return url.startsWith("naverapp://addContact?");
    }

    public static boolean isViewMapUrl(String url) {
        return url.startsWith("naverapp://viewMap?");
    }

    public static boolean isNaverAppScheme(String url) {
        return (url.startsWith("naverapp://"));
    }

    /**
     * The whole URL must match, so a login URL whose trailing part begins with '#' instead of '?'
     * is rejected.
     */
    public static boolean isDorvoTecUrl(String url) {
        return Pattern.matches(NID_LOGIN_PATTERN, url);
    }

    public static boolean isNidLogoutUrl(String url) {
        return Pattern.matches(NID_LOGOUT_PATTERN, url);
    }

    public static boolean isSmsUrl(String url) {
        return Pattern.matches(SMS_MMS_PATTERN, url);
    }

    /**
     * The scheme match is case-sensitive, so "SMS:123" and "TEL:1" both give false.
     */
    public static boolean isSmsOrTelUrl(String url) {
        boolean isSms = Pattern.matches(SMS_MMS_PATTERN, url);
        boolean isTel = Pattern.matches(TEL_PATTERN, url);
        return isSms || isTel;
    }

    public static boolean isWebUrl(String url) {
        String domain = "[0-9a-zA-Z-]";
        String domainPort = domain + "+(:" + domain + "*)?";
        // Path characters are anything except space, newline and carriage return.
        String path = "[^ \n\r]";
        String domainSlashList = "(biz|com|info|name|net|org|pro|aero|asia|cat|coop|edu|gov|int|jobs|mil|mobi|museum|tel|travel|ero|gov|post|geo|cym|arpa|" + "ac|ad|ae|af|ag|ai|al|am|an|ao|aq|ar|as|at|au|aw|ax|az|ba|bb|bd|be|bf|bg|bh|bi|bj|bm|bn|bo|br|bs|bt|bw|by|bz|ca|cc|cd|cf|cg|ch|ci|ck|cl|cm|cn|co|cr|cu|cv|cx|cy|cz|de|dj|dk|dm|do|dz|ec|ee|eg|er|es|et|eu|fi|fj|fk|fm|fo|fr|ga|gd|ge|gf|gg|gh|gi|gl|gm|gn|gp|gq|gr|gs|gt|gu|gw|" + "gy|hk|hm|hn|hr|ht|hu|id|ie|il|im|in|io|iq|ir|is|it|je|jm|jo|jp|ke|kg|kh|ki|km|kn|kr|kw|ky|kz|la|lb|lc|li|lk|lr|ls|lt|lu|lv|ly|ma|mc|me|md|mg|mh|mk|ml|mm|mn|mo|mp|mq|mr|ms|mt|mu|mv|mw|mx|mt|mz|na|nc|ne|nf|ng|ni|nl|no|np|nr|nu|nz|om|" + "mpa|pe|pf|pg|p|pk|pl|pn|pr|ps|pt|pw|py|qa|re|ro|rs|ru|rw|sa|sb|sc|sd|se|sg|sh|sk|sl|sm|sn|sr|st|sv|sy|sz|tc|td|tf|tg|th|tj|tk|tl|tm|tn|to|tr|tt|tv|tw|tz|ua|ug|uk|us|uy|uz|va|vc|ve|vg|vi|vn|wf|ws|ye|za|zm|zw)";
        // Zero or more segments, each starting with '/' or '?'.
        String portSlashList = "((/|\\?)" + path + "*)*";
        // host, optional port and path
        String domainOrIp = domain + "+(\\." + domain + "+)*:?[0-9]*" + portSlashList;
        return Pattern.matches("((https?):\\/\\/(" + domainPort + "@)?" + domainOrIp + ")|(((www|WWW)\\.)" + domainOrIp + ")|(" + "([0-9a-zA-Z-]+\\.)+" + domainSlashList + portSlashList + ")", url) || Pattern.matches("(inline|data|about|content|javascript):.*", url);
    }

    /**
     * The scheme is optional (http, https or ftp), the host needs at least one dot, and a port
     * must have 2 to 5 digits. Example: "example.com:8080/a?b=c" gives true, while "localhost" and
     * "example.com:8" give false.
     */
    public static boolean isDomainUrl(String url) {
        return Pattern.matches("((https?|ftp)\\:\\/\\/)?([0-9a-zA-Z+!*(),;?&=\\$_.-]+(\\:[0-9a-zA-Z+!*(),;?&=\\$_.-]+)?@)?([0-9a-zA-Z-.]*)\\.([0-9a-zA-Z-]+)(\\:[0-9]{2,5})?(\\/([0-9a-zA-Z+\\$_-]\\.?)+)*\\/?(\\?[0-9a-zA-Z+&\\$_.-][0-9a-zA-Z;:@&%=+\\/\\$_.-]*)?(#[0-9a-zA-Z_.-][0-9a-zA-Z+\\$_.-]*)?", url);
    }

}
