/*
 * Reads carrier, country, language and root status for the device through static helpers. The
 * telephony lookups need a Context and return "Unknown" when no TelephonyManager is available;
 * otherwise the value goes through StringUtil.nonEmptyOrDefault with "Unknown" as the default.
 */
package device;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceInfo2 {

    /**
     * Shared, mutable static instance; replacing it changes what isRooted reports for every
     * caller.
     */
    public static RootChecker rootChecker = new RootChecker();

    public static String getCarrierName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "Unknown";
        }
        return StringUtil.nonEmptyOrDefault(
                tm.getNetworkOperatorName(),
                "Unknown"
        );
    }

    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "Unknown";
        }
        // The network-registered country comes first; the default Locale's country is only the
        // fallback, and "Unknown" applies only after both.
        return StringUtil.nonEmptyOrDefault(
                tm.getNetworkCountryIso(), // 디바이스의 망에 등록된 국가 정보
                StringUtil.nonEmptyOrDefault(
                        Locale.getDefault().getCountry(), // 설정 또는 선택된 기본 국가 정보
                        "Unknown"
                )
        );
    }

    public static String getDeviceLanguage() {
        return StringUtil.nonEmptyOrDefault(
                Locale.getDefault().getLanguage(), // 설정 또는 선택된 기본 언어 정보
                "Unknown"
        );
    }

    public static boolean isRooted() {
        return rootChecker.checkSuBinary();
    }

}
