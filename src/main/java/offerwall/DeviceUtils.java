/*
 * Decides per-publisher switches from a fixed table: the static block maps each switch name to the
 * set of publisher keys for which it is on, and every switch getter passes its own name to isOn,
 * which reads the stored publisher key and tests membership. A key list can feed several switches,
 * so one key may turn on more than one. A null context or a missing publisher key turns every
 * switch off. isTablet and hasCheckIn stand apart from the table, though hasCheckIn consults one
 * switch first.
 */
package offerwall;

import android.content.Context;

import com.eltetec.offerwall.util.AppUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import userdata.UserInfo;

/**
 * Per-publisher switches of the offerwall. Each switch is on for the publisher keys listed for it
 * below and off for every other key; the key is the one init stored (AppUtils#getPubKey). Keys of
 * the publishers whose screens the code names (category, Hana, Lezhin, FanPlus, L.POINT, IBK,
 * NaverPay) are the ones EltetecOfferwall routes on; publishers whose key appears nowhere in the
 * code (KB, finnq, daily funding, SPC, the keyboard app, the KT ticket shop and the premium and
 * detail display modes) have empty lists, so their switches stay off until a key is added.
 */
public class DeviceUtils {

    /**
     * Shared list: these keys turn on isCategoryType and are also part of the supportsCategory
     * union.
     */
    private static final String[] CATEGORY = {"911151", "911168", "911403", "911566", "911608", "911610",
            "911896", "911915", "911917", "912070", "912072", "912076"};
    private static final String[] FANPLUS = {"910676"};
    private static final String[] LPOINT = {"911088"};
    private static final String[] IBK = {"911585", "911606"};
    private static final String[] NAVERPAY = {"911988", "912021"};

    /**
     * Switch name to the keys for which it is on; filled only by put during class loading and read
     * by isOn afterwards.
     */
    private static final Map<String, Set<String>> KEYS = new HashMap<>();

    static {
        // The name passed here must equal the string its getter passes to isOn; a misspelt name
        // leaves that getter false for every key.
        put("isCategoryType", CATEGORY);
        // Union of three lists, so for example "911585" from IBK turns on both isIbkType and
        // supportsCategory while isCategoryType stays off for it.
        put("supportsCategory", CATEGORY, IBK, NAVERPAY);
        put("isLPoint", LPOINT);
        put("isIbkType", IBK);
        put("isNaverPay", NAVERPAY);
        put("isEventEnabled", FANPLUS);
        put("supportsEventReward", FANPLUS);
    }

    /**
     * Merges the lists into one set, so a key listed twice counts once; a second put for the same
     * name would replace the earlier set.
     */
    private static void put(String flag, String[]... keyLists) {
        Set<String> keys = new HashSet<>();
        for (String[] list : keyLists) {
            keys.addAll(Arrays.asList(list));
        }
        KEYS.put(flag, keys);
    }

    private static boolean isOn(Context context, String flag) {
        if (context == null) {
            return false;
        }
        // The key is asked for on each call, with nothing cached here.
        String pubKey = AppUtils.getInstance().getPubKey(context);
        // A name with no entry maps to the empty set instead of null, so such a switch answers
        // false rather than failing on contains.
        Set<String> keys = KEYS.containsKey(flag) ? KEYS.get(flag) : Collections.<String>emptySet();
        // Exact string match: a stored key of null, or one differing by a single character, is
        // off.
        return pubKey != null && keys.contains(pubKey);
    }

    /** A tablet is a screen whose smallest width is at least 600 dp. */
    public static boolean isTablet(Context context) {
        // For example 600 dp counts as a tablet and 599 does not; unlike the switches, a null
        // context throws here.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The check-in/simple tab is shown when the publisher uses the simple tab and it is not disabled. */
    public static boolean hasCheckIn(Context context, UserInfo userInfo) {
        // isSimpleOfferwallDisabled has no table entry, so the result rests on the publisher info;
        // getPublisher is reached only after both earlier tests pass.
        return !isSimpleOfferwallDisabled(context) && OfferwallUtils.hasInfo(userInfo)
                && userInfo.getPublisher().isUseSimpleTab();
    }

    /**
     * Each getter's flag string is its own method name, which links it to its static block entry.
     */
    public static boolean isCategoryType(Context context) { return isOn(context, "isCategoryType"); }
    public static boolean supportsCategory(Context context) { return isOn(context, "supportsCategory"); }
    public static boolean isLPoint(Context context) { return isOn(context, "isLPoint"); }
    public static boolean isIbkType(Context context) { return isOn(context, "isIbkType"); }
    public static boolean isNaverPay(Context context) { return isOn(context, "isNaverPay"); }
    public static boolean isEventEnabled(Context context) { return isOn(context, "isEventEnabled"); }
    public static boolean supportsEventReward(Context context) { return isOn(context, "supportsEventReward"); }
    /**
     * None of the switches from here down has a table entry, so each returns false for every
     * publisher key.
     */
    public static boolean isKb(Context context) { return isOn(context, "isKb"); }
    public static boolean isFinnq(Context context) { return isOn(context, "isFinnq"); }
    public static boolean isFinnqFinance(Context context) { return isOn(context, "isFinnqFinance"); }
    public static boolean isFinanceBar(Context context) { return isOn(context, "isFinanceBar"); }
    public static boolean isDailyFunding(Context context) { return isOn(context, "isDailyFunding"); }
    public static boolean isSpc(Context context) { return isOn(context, "isSpc"); }
    public static boolean isKeyboardApp(Context context) { return isOn(context, "isKeyboardApp"); }
    public static boolean isKtTicketMode(Context context) { return isOn(context, "isKtTicketMode"); }
    public static boolean isPremiumMode(Context context) { return isOn(context, "isPremiumMode"); }
    public static boolean isBarPremiumMode(Context context) { return isOn(context, "isBarPremiumMode"); }
    public static boolean isAltBarPremiumMode(Context context) { return isOn(context, "isAltBarPremiumMode"); }
    public static boolean isLightBarPremiumMode(Context context) { return isOn(context, "isLightBarPremiumMode"); }
    public static boolean isDetailMode(Context context) { return isOn(context, "isDetailMode"); }
    public static boolean isDetailOptionMode(Context context) { return isOn(context, "isDetailOptionMode"); }
    public static boolean isFixedColor(Context context) { return isOn(context, "isFixedColor"); }
    public static boolean isSimpleOfferwallDisabled(Context context) { return isOn(context, "isSimpleOfferwallDisabled"); }
    public static boolean isCheckInTab(Context context) { return isOn(context, "isCheckInTab"); }
    public static boolean isUsrKeyCheckEnabled(Context context) { return isOn(context, "isUsrKeyCheckEnabled"); }
    public static boolean isBottomUrlHidden(Context context) { return isOn(context, "isBottomUrlHidden"); }
    public static boolean isListBannerHidden(Context context) { return isOn(context, "isListBannerHidden"); }
    public static boolean isToastDisabled(Context context) { return isOn(context, "isToastDisabled"); }
    public static boolean isTermVisible(Context context) { return isOn(context, "isTermVisible"); }
    public static boolean hasSecondTerms(Context context) { return isOn(context, "hasSecondTerms"); }
    public static boolean isDarkAgreeLink(Context context) { return isOn(context, "isDarkAgreeLink"); }
    public static boolean isDarkRegisterText(Context context) { return isOn(context, "isDarkRegisterText"); }
    public static boolean useBlackText(Context context) { return isOn(context, "useBlackText"); }
    public static boolean hidesSortHeader(Context context) { return isOn(context, "hidesSortHeader"); }
    public static boolean keepsSortTextColor(Context context) { return isOn(context, "keepsSortTextColor"); }
    public static boolean usesPlusPointFormat(Context context) { return isOn(context, "usesPlusPointFormat"); }
    public static boolean usesCustomRewardIcon(Context context) { return isOn(context, "usesCustomRewardIcon"); }
    public static boolean usesStatusRewardIcon(Context context) { return isOn(context, "usesStatusRewardIcon"); }
}
