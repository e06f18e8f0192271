/*
 * Static helpers shared by the offerwall screens: dp and px conversion, number formatting with the
 * publisher's point unit, checks on the two optional parts of a UserInfo (its publisher and its
 * view settings), starting web views, URLs and other apps, and sizing items from the screen width.
 * Most UserInfo readers go through hasInfo or hasViewInfo first, so a null UserInfo or a missing
 * part gives false, 0 or a fallback rather than an exception. The class keeps no state, but the
 * dark-mode helpers change AppCompat's app-wide default night mode.
 */
package offerwall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.common.web.EltetecWebViewActivity;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailWebViewActivity;
import com.eltetec.offerwall.ui.model.OfferwallViewModel2;
import com.eltetec.offerwall.util.ToastUtil;

import androidx.appcompat.app.AppCompatDelegate;

import ad.CategoryInfo;

import userdata.UserInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class OfferwallUtils {

    /**
     * densityDpi / 160 gives the px-per-dp factor as a float: at 480 dpi, 10 dp gives 30.0 px.
     */
    public static float dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;

        return dpValue * scale;
    }

    /**
     * Uses DisplayMetrics.density instead and truncates toward zero: at density 2.0, 10.5 dp gives
     * 21 and 0.4 dp gives 0, with no rounding.
     */
    public static int dpToPxInt(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale);
    }

    /**
     * Inverse of dpToPx: at 480 dpi, 30 px gives 10.0 dp.
     */
    public static float pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;

        return pxValue / scale;
    }

    /**
     * Groups thousands with no decimals, using the default locale's symbols; where that separator
     * is ',', 1234567 gives "1,234,567", -1500 gives "-1,500" and 0 gives "0".
     */
    public static String formatNumber(int number) {
        DecimalFormat df = new DecimalFormat("#,##0");

        return df.format(number);
    }

    /**
     * The number and unit touch with no space: 1500 with unit "P" gives "1,500P", while
     * formatPointWithUnit gives "1,500 P".
     */
    public static String formatAmountWithUnit(int amount, UserInfo userInfo) {
        String formattedAmount = formatNumber(amount);
        String pointUnit = getPointUnit(userInfo);

        return formattedAmount + pointUnit;
    }

    /**
     * The separators are fixed, so the text is the same under every locale. An int has no
     * fraction, so the ".##" part never shows; 2500 becomes "2,500" before the unit and the plus
     * resource wrap it.
     */
    public static String formatPlusAmount(Context context, int amount, UserInfo userInfo) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        symbols.setDecimalSeparator('.');
        DecimalFormat df = new DecimalFormat("#,##0.##", symbols);
        String formattedAmount = df.format(amount);
        String pointUnit = getPointUnit(userInfo);

        return context.getString(R.string.eltetec_offerwall_plus, formattedAmount + pointUnit);
    }

    /**
     * Same shape as formatPlusAmount, but the grouping follows the default locale through
     * formatNumber.
     */
    public static String formatPlusPoint(Context context, int point, UserInfo userInfo) {
        String formattedPoint = formatNumber(point);
        String pointUnit = getPointUnit(userInfo);

        return context.getString(R.string.eltetec_offerwall_plus, formattedPoint + pointUnit);
    }

    public static String formatPointWithUnit(int point, UserInfo userInfo) {
        String formattedPoint = formatNumber(point);
        String pointUnit = getPointUnit(userInfo);

        return formattedPoint + " " + pointUnit;
    }

    /**
     * Splits on '-'. Only when there are exactly three parts does it append the year, month and
     * day resources to them, separated by spaces. Any other count, an empty or null string, or a
     * null context returns dateStr unchanged.
     */
    public static String formatDate(Context context, String dateStr) {
        if (TextUtils.isEmpty(dateStr) || context == null) {
            return dateStr;
        }
        String[] dateArr = dateStr.split("-");
        if (dateArr.length == 3) {
            return dateArr[0] + context.getString(R.string.eltetec_year)
                    + " " + dateArr[1] + context.getString(R.string.eltetec_month)
                    + " " + dateArr[2] + context.getString(R.string.eltetec_day);
        } else {
            return dateStr;
        }
    }

    // Appends string2 if the last Hangul syllable has no final consonant, else string1
    public static String appendJosa(@NonNull String orgStr, @NonNull String string1, @NonNull String string2) {
        // charAt(length - 1) throws on an empty orgStr, so callers must pass at least one
        // character.
        char lastChar = orgStr.charAt(orgStr.length() - 1);
        // Hangul syllables start at 0xAC00 in runs of 28 final-consonant forms, with index 0
        // meaning none. 0xAC00 gives 0, so string2 is used; 0xAC01 gives 1, so string1 is used.
        int finalConsonant = (lastChar - 0xAC00) % 0x1C;
        // A last character outside the syllable block 0xAC00..0xD7A3 returns orgStr with no
        // particle, and the remainder computed above is ignored for it.
        if (lastChar < 0xAC00 || lastChar > 0xD7A3) {
            return orgStr;
        }
        if (0 >= finalConsonant) {
            return orgStr + string2;
        }
        return orgStr + string1;
    }

    /**
     * The publisher's title is returned without an emptiness check; only a missing publisher or
     * UserInfo falls back to the resource.
     */
    public static String getTitle(Context context, UserInfo userInfo) {
        if (hasInfo(userInfo)) {
            return userInfo.getPublisher().getTitle();
        }
        return context.getString(R.string.eltetec_offerwall_title);
    }

    /**
     * Sets AppCompat's app-wide default night mode: 0 maps to -1 (MODE_NIGHT_FOLLOW_SYSTEM), 1 to
     * MODE_NIGHT_NO and 2 to MODE_NIGHT_YES. Any other value leaves the mode as it was.
     */
    public static void setScreenOrientation(int orientation) {
        if (0 == orientation) {
            AppCompatDelegate.setDefaultNightMode(-1);
        } else if (1 == orientation) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if (2 == orientation) {
            AppCompatDelegate.setDefaultNightMode(2);
        }
    }

    /**
     * An empty or null name returns false without a lookup. Otherwise getPackageInfo throws
     * NameNotFoundException for a package it cannot see, and that becomes false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null userInfo gives DEFAULT_COLOR, but a userInfo without a publisher gives 0 through
     * getPointValue.
     */
    public static int getPointOrDefault(UserInfo userInfo) {
        if (userInfo != null) {
            return getPointValue(userInfo);
        }
        return StyleConstants.DEFAULT_COLOR;
    }

    public static boolean isEnabled(UserInfo userInfo) {
        return hasViewInfo(userInfo) && userInfo.getViewInfo().isEnableTab();
    }

    public static boolean isOpenable(UserInfo userInfo) {
        if (hasViewInfo(userInfo)) {
            return userInfo.getViewInfo().isLeftTitle();
        } else {
            return false;
        }
    }

    /**
     * Unlike openUrl and openDetailWebView, this passes the URL on without an http(s) check.
     */
    public static void openWebViewActivity(Context context, String url) {
        Intent intent = new Intent(context, EltetecWebViewActivity.class);
        intent.putExtra(OfferwallKeys.webviewUrlExtra, url);
        context.startActivity(intent);
    }

    // Opens an http(s) url in an exported activity that can handle it
    public static void openUrl(Context context, String url) {
        if (isValidUrl(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                // The handler is resolved first and started only when it exists and is exported.
                // When nothing resolves, the method returns silently, so the toast covers only a
                // failure inside startActivity.
                ActivityInfo activityInfo = intent.resolveActivityInfo(context.getPackageManager(), intent.getFlags());
                if (activityInfo != null && activityInfo.exported) {
                    context.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                ToastUtil.makeText(context, R.string.eltetec_offerwall_activity_not_found).show();
            }
        }
    }

    public static void closeWithForce(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra(OfferwallKeys.forceCloseExtra, true);
        // setResult has to come before finish or the caller gets no result. The caller sees
        // RESULT_OK with forceCloseExtra set to true.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void openDetailWebView(Context context, UserInfo userInfo, String appKey, String detailUrl, String title) {
        // An invalid or non-http detailUrl opens nothing. Otherwise userInfo, appKey, the URL and
        // the title travel as extras to the detail screen.
        if (isValidUrl(detailUrl)) {
            Intent intent = new Intent(context, EltetecDefaultDetailWebViewActivity.class);
            intent.putExtra(UserInfo.EXTRA_NAME, userInfo);
            intent.putExtra(OfferwallKeys.appKeyExtra, appKey);
            intent.putExtra(OfferwallKeys.webviewDetailUrlExtra, detailUrl);
            intent.putExtra(OfferwallKeys.webviewDetailTitleExtra, title);
            context.startActivity(intent);
        }
    }

    public static void applyCheckBoxTint(Context context, AppCompatCheckBox checkbox, int typeColor) {
        // ColorStateList takes the first matching state set, so the checked entry must come before
        // the empty set. The empty set matches every state and gives the gray for unchecked boxes.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        typeColor,
                        ContextCompat.getColor(context, R.color.eltetec_offerwall_gray_02)
                }
        );
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(checkbox, colorStateList);
    }

    public static void setImageTint(AppCompatImageView imageView, int tintColor) {
        if(imageView == null) return;
        // SRC_ATOP keeps the image's alpha and paints tintColor over its opaque pixels.
        imageView.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
    }

    public static boolean isNightMode(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Masks uiMode down to its night bits, which reflect the mode applied to this context's
        // configuration.
        int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isLandscapeOnly(UserInfo userInfo) {
        return hasViewInfo(userInfo) && userInfo.getViewInfo().isOrientationLandscape();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public static void setOrientationByLandscape(Activity activity, UserInfo userInfo) {
        if (isLandscapeOnly(userInfo)) {
            // Sensor landscape lets the device turn between both landscape sides. Every other case
            // is locked to portrait, including a null UserInfo.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void showInfoNotFound(Context context) {
        ToastUtil.makeText(context, R.string.eltetec_offerwall_info_not_found).show();
    }

    public static void launchApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package has no launcher entry. Any
        // exception from the lookup or from startActivity is caught and printed, so the caller
        // carries on.
        if (!TextUtils.isEmpty(packageName)) {
            try {
                Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                context.startActivity(appIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyOrientationFromStatus(UserInfo userInfo) {
        if (hasViewInfo(userInfo) && userInfo != null) {
            // Reads getCurrentDarkMode: 2 forces night, 1 forces day, and any other value, 0
            // included, follows the system. Without view settings nothing changes.
            int orientation = userInfo.getViewInfo().getCurrentDarkMode();

            if (2 == orientation) {
                AppCompatDelegate.setDefaultNightMode(2);
            } else if (1 == orientation) {
                AppCompatDelegate.setDefaultNightMode(1);
            } else {
                AppCompatDelegate.setDefaultNightMode(-1);
            }
        }
    }

    public static void applyOrientationIfNeeded(Context context, UserInfo userInfo) {
        if (hasViewInfo(userInfo) && userInfo != null) {
            int orientation = userInfo.getViewInfo().getDarkMode();
            // Reads getDarkMode and switches only when the wanted mode differs from the context's:
            // 2 while in day mode, or 1 while in night mode. Other values, 0 included, never
            // change anything here.
            if ((2 == orientation && !isNightMode(context)) || (1 == orientation && isNightMode(context))) {
                OfferwallUtils.setScreenOrientation(orientation);
            }
        }
    }

    public static boolean isModeOneOrLess(UserInfo userInfo) {
        // Modes 0 and 1 and any negative value count as one-or-less; without view settings the
        // answer is false.
        return hasViewInfo(userInfo) && userInfo.getViewInfo().getDisplayMode() <= 1;
    }

    public static boolean isModeTwo(UserInfo userInfo) {
        return hasViewInfo(userInfo) && 2 == userInfo.getViewInfo().getDisplayMode();
    }

    public static boolean isModeThree(UserInfo userInfo) {
        return hasViewInfo(userInfo) && 3 == userInfo.getViewInfo().getDisplayMode();
    }

    /**
     * These three helpers only forward to OfferwallViewModel2, and vm must be non-null.
     */
    public static void invokeAction(OfferwallViewModel2 vm, Context context, UserInfo currentUserInfo, String appKey) {
        vm.requestAttp(context, currentUserInfo, appKey);
    }

    public static void invokeSimpleAction(OfferwallViewModel2 vm, Context context, String appKey) {
        vm.requestSdkKey(context, appKey);
    }

    public static void dispatchItemAction(OfferwallViewModel2 vm, Context context, UserInfo itemUserInfo, String appKey) {
        vm.requestComp(context, itemUserInfo, appKey);
    }

    public static int getPointValue(UserInfo userInfo) {
        // Returns the publisher's colour, not a point count, and 0 without a publisher.
        if (hasInfo(userInfo)) {
            return userInfo.getPublisher().getColor();
        }
        return 0;
    }

    public static String getPointText(Context context, UserInfo userInfo) {
        if (hasInfo(userInfo)
                && !TextUtils.isEmpty(userInfo.getPublisher().getPointUnit())) {
            // Shows the balance, not the colour. The fallback uses a resource unit, not the "P" from
            // getPointUnit.
            int points = userInfo.getPublisher().getTotalPoint();
            String pointUnit = userInfo.getPublisher().getPointUnit();
            return OfferwallUtils.formatNumber(points) + " " + pointUnit;
        } else {
            // Also reached when a publisher exists but its unit is empty, so such a publisher
            // shows 0 whatever its balance.
            return "0 " + context.getString(R.string.eltetec_offerwall_lezhin_point_unit);
        }
    }

    public static String getPointUnit(UserInfo userInfo) {
        // A missing publisher or an empty unit gives the fallback "P".
        boolean hasPointUnit = hasInfo(userInfo) && !TextUtils.isEmpty(userInfo.getPublisher().getPointUnit());
        return hasPointUnit ? userInfo.getPublisher().getPointUnit() : "P";
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("https://") || url.startsWith("http://"));
    }

    public static boolean hasInfo(UserInfo userInfo) {
        return userInfo != null && userInfo.getPublisher() != null;
    }

    public static boolean hasViewInfo(UserInfo userInfo) {
        return userInfo != null && userInfo.getViewInfo() != null;
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static int getTypeColor(Context context, CategoryInfo category) {
        // category must be non-null. Codes 4 and 999 share the cpc colour, and every unlisted
        // code, 0 included, gets the default colour.
        switch (category.getType()) {
            case 1:
                return ContextCompat.getColor(context, R.color.eltetec_offerwall_cpi);
            case 2:
                return ContextCompat.getColor(context, R.color.eltetec_offerwall_cpe);
            case 3:
                return ContextCompat.getColor(context, R.color.eltetec_offerwall_cps);
            case 4:
            case 999:
                return ContextCompat.getColor(context, R.color.eltetec_offerwall_cpc);
            case 5:
                return ContextCompat.getColor(context, R.color.eltetec_offerwall_cpa);
            case 6:
                return ContextCompat.getColor(context, R.color.eltetec_offerwall_cpm);
            case 7:
                return ContextCompat.getColor(context, R.color.eltetec_offerwall_cpq);
            case 8:
                return ContextCompat.getColor(context, R.color.eltetec_offerwall_cpg);
            default:
                return ContextCompat.getColor(context, R.color.eltetec_offerwall_default);
        }
    }

    public static int getAdCount(UserInfo userInfo) {
        if (hasViewInfo(userInfo)) {
            return userInfo.getViewInfo().getAdCount();
        }
        return 0;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Returns 0 when no window manager is available; the three width helpers below each repeat
        // this same lookup.
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return size.x;
        }
        return 0;
    }

    public static int getItemWidth(Context context, int horizontalPadding) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Half of what remains after horizontalPadding dp: at 1080 px and density 3, 24 dp is
            // 72 px and (1080 - 72) / 2 = 504.
            return (int) ((size.x - OfferwallUtils.dpToPxInt(context, horizontalPadding)) / 2f);
        }
        return 0;
    }

    public static int getCardWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int margin = OfferwallUtils.dpToPxInt(context, 32f);
            // Divides by 2.5 after a 32 dp margin: at 1080 px and density 3, (1080 - 96) / 2.5 =
            // 393.6, truncated to 393.
            return (int) ((size.x - margin) / 2.5f);
        }
        return 0;
    }

    public static int getHalfScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Truncates, so 1081 px gives 540, the same as 1080.
            return (int) (size.x / 2f);
        }
        return 0;
    }

    /**
     * A reward text from the server, such as "1,000", with the point unit and the plus sign of
     * formatPlusPoint.
     */
    public static String formatText(Context context, String text, UserInfo userInfo) {
        // text is joined as given, not reformatted, so it must already carry its grouping.
        return context.getString(R.string.eltetec_offerwall_plus, text + getPointUnit(userInfo));
    }

    /** Rows alternate (a divider on every other row) in the plain list mode. */
    public static boolean getListOption(UserInfo userInfo) {
        return isModeOneOrLess(userInfo);
    }

    /** Rewards are shown once the publisher's info (its point unit and colour) is there. */
    public static boolean isBonusEnabled(UserInfo userInfo) {
        return hasInfo(userInfo);
    }

    /** The premium offerwall type lists premium offers first. */
    public static boolean isPremiumFirst(UserInfo userInfo) {
        // Only offerwall type 3 counts; without view settings the answer is false.
        return hasViewInfo(userInfo) && userInfo.getViewInfo().getOfferwallType() == 3;
    }

    /** CPS offers can be left out only when view settings exist. */
    public static boolean isCpsFilterEnabled(UserInfo userInfo) {
        return hasViewInfo(userInfo);
    }

    /** A tap on an offer can start its action in the list when view settings exist. */
    public static boolean isDirectMode(UserInfo userInfo) {
        return hasViewInfo(userInfo);
    }

    /** A tap on an offer opens its detail screen. */
    public static boolean isDetailMode(UserInfo userInfo) {
        return hasViewInfo(userInfo) && userInfo.getViewInfo().isAdDetail();
    }

    /** The image resource shown instead of the header title, 0 for none. */
    public static int getTitleImage(UserInfo userInfo) {
        return hasViewInfo(userInfo) ? userInfo.getViewInfo().getImageTitle() : 0;
    }

    public static boolean isBannerHidden(UserInfo userInfo) {
        return hasViewInfo(userInfo) && userInfo.getViewInfo().isBannerHidden();
    }
}
