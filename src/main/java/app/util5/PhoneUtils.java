/*
 * Static helpers for a phone app: SIM and eSIM state, the device phone number, carrier codes
 * derived from the SIM operator string, network checks, input validation, number and date
 * formatting, and a hex dump. The cancel-USIM flag and the int prefs share one SharedPreferences
 * file named after the package. isCancelUsim computes its flag on the first call and reuses the
 * stored value afterwards. getCarrierCodeFromSim chains isEsimEnabled and getSubscriptionMccMnc,
 * which uses normalizePhoneNumber, and falls back to the TelephonyManager SIM operator.
 * getPhoneNumber tries a stored number, then subscription numbers, then the line-1 number.
 */
package app.util5;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.euicc.EuiccManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config4.AppConfig;

/**
 * Holds no state; every method except hasSim is static, so hasSim alone needs an instance.
 */
public class PhoneUtils {

	/**
	 * getCarrierCode returns these; the values 1, 6 and 9 are the same numbers as the string codes
	 * "01", "06" and "09" handled by getCarrierNameByCode.
	 */
	public final static int OPERATOR_SKT = 1;
	public final static int OPERATOR_KT = 6;
	public final static int OPERATOR_ID_7 = 7;
	public final static int OPERATOR_LGU = 9;

	public static final int UNKNOWN_CODE = 99;

	/**
	 * 유심이 있는지 확인
	 */
	public boolean hasSim(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Any state other than SIM_STATE_ABSENT counts as present, including unknown or PIN-locked
		// states.
		return tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
	}

	public static boolean isCancelUsim(Context context) {
		boolean cancelUsim = false;

		// An empty stored value means not yet decided; the first call stores "Y" or "N" from the
		// network type, and later calls return that stored answer even if the network changes,
		// until saveCancelUsim overwrites it.
		String cancel = getCancelUsimPref(context);
		Logger2.logError("isCancelUsim = " + cancel);
		if (cancel.equals("")) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			int networkType = tm.getNetworkType();
			if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
				cancel = "Y";
			} else {
				cancel = "N";
			}
			saveCancelUsim(context, cancel);
		}

		cancelUsim = (cancel.equals("Y"));
		return cancelUsim;
	}

	public static boolean isEsimEnabled(Context context) {
		try {
			EuiccManager mgr = (EuiccManager) context.getSystemService(Context.EUICC_SERVICE);
			// A device with no eUICC service yields a null manager, which gives false, as does any
			// exception.
			return mgr != null && mgr.isEnabled();
		} catch (Exception e) {
			return false;
		}
	}

	public static String getCancelUsimPref(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		// The "" default is what isCancelUsim uses to detect a flag that was never stored.
		String isCancelUsim = prefs.getString("PREF_CANCEL_USIM", "");
		return isCancelUsim;
	}

	public static void saveCancelUsim(Context context, String isCancelUsim) {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("PREF_CANCEL_USIM", isCancelUsim);
		// commit writes synchronously, so the value is stored before isCancelUsim returns.
		editor.commit();
	}

	public static int getIntPref(Context context, String name) {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		// Returns 20 when no value is stored under name.
		return prefs.getInt(name, 20);
	}

	public static void saveIntPref(Context context, String name, int value) {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(name, value);
		editor.commit();
	}

	public static boolean isValidEmail(String email) {
		boolean isValidEmail = false;

		if (email == null || email.trim().length() < 1) {
			return false;
		}

		String expression = "[\\w\\~\\-\\.]+@[\\w\\~\\-]+(\\.[\\w\\~\\-]+)+";
		CharSequence inputStr = email.trim();

		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);

		if (matcher.matches()) {
			isValidEmail = true;
		}

		return isValidEmail;
	}

	public static boolean isNetworkConnected(Context context) {
		boolean isConnected = false;

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			// True if either the mobile or the Wi-Fi info reports connected; a null info is
			// skipped, and any exception leaves false.
			NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			if (wifi != null) {
				if (mobile != null) {
					isConnected = mobile.isConnected() || wifi.isConnected();
				} else {
					isConnected = wifi.isConnected();
				}
			} else {
				if (mobile != null) {
					isConnected = mobile.isConnected();
				}
			}
		} catch (Exception e) {

		}

		return isConnected;
	}

	public static boolean isValidPassword(String password) {
		if (StringUtils.isEmpty(password)) {
			return false;
		}

		// The lookaheads demand at least one ASCII letter and one digit, and the length must be 6
		// to 16 after trimming: "abc123" passes, "abcdef" fails, and a 17-character mix fails.
		String expression = "^(?=.*[a-zA-Z]+)(?=.*[0-9]+).{6,16}$";
		CharSequence inputStr = password.trim();

		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);

		return matcher.matches();
	}

	public static boolean isWifiConnected(Context context) {
		boolean isWifiConnected = false;
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the type of the active network is checked; with no active network the result is
		// false.
		NetworkInfo info = connManager.getActiveNetworkInfo();
		if (info != null) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				isWifiConnected = true;
			}
		}

		return isWifiConnected;
	}

	public static JSONObject mergeRecords(JSONObject jsonResult1, JSONObject jsonResult2) {
		JSONObject mergedJson = new JSONObject();
		JSONArray mergedArray = new JSONArray();
		int i;

		try {
			// Records from the first object come before those of the second; if either lacks the
			// key or it is not an array, the exception is swallowed before the final put, so an
			// empty object is returned.
			JSONArray jsonArray1 = (JSONArray) jsonResult1.get("교통내역");
			JSONArray jsonArray2 = (JSONArray) jsonResult2.get("교통내역");

			for (i = 0; i < jsonArray1.length(); i++) {
				mergedArray.put(jsonArray1.get(i));
			}

			for (i = 0; i < jsonArray2.length(); i++) {
				mergedArray.put(jsonArray2.get(i));
			}

			mergedJson.put("교통내역", mergedArray);
		} catch (Exception e) {
		}

		return mergedJson;
	}

	/**
	 * Nothing is added when len <= text.length(). A multi-char charToPad makes the result longer
	 * than len.
	 */
	public static String padLeft(String text, int len, String charToPad) {
		int i;
		// For example, padLeft("7", 3, "0") prepends twice and gives "007"; a null text throws on
		// length().
		int padCount = len - text.length();

		for (i = 0; i < padCount; i++) {
			text = charToPad + text;
		}

		return text;
	}

	public static String formatNumber(int num) {
		// Uses Korean locale grouping, so 1234567 becomes "1,234,567".
		return NumberFormat.getNumberInstance(Locale.KOREAN).format(num);
	}

	public static String formatNumericString(String snum) {
		if (snum == null) {
			return "";
		}

		if (snum.equals("")) {
			return snum;
		}

		try {
			// Text that is not an int, such as "12.5" or a value beyond int range, is returned
			// unchanged; "5000" becomes "5,000".
			snum = formatNumber(Integer.parseInt(snum));
		} catch (NumberFormatException e) {
		}

		return snum;
	}

    public static String formatDateRange(String fromDate, String toDate) {
		String orgDate = fromDate + "~" + toDate;
		try {
		    // Both parts must be exactly 8 characters: "12345678" and "87654321" give
		    // "1234.56.78~8765.43.21"; otherwise the raw "from~to" is returned.
		    if (fromDate.length() == 8 && toDate.length() == 8) {
		    	orgDate = fromDate.substring(0, 4) + "." + fromDate.substring(4, 6) + "." + fromDate.substring(6, 8);
		    	orgDate = orgDate + "~" + toDate.substring(0, 4) + "." + toDate.substring(4, 6) + "." + toDate.substring(6, 8);
		    }
		} catch (Exception e) {}
		return orgDate;
    }

    public static boolean isDummyValue(String value) {
    	// True only when value equals one of the two configured merchant ids.
    	return (AppConfig.MerchantIds.merchantId09.equals(value) || AppConfig.MerchantIds.merchantId10.equals(value));
    }

    public static int checkAppInstalled(Context context, String packageName) {
    	try {
    		// Return codes: 4001 when the package is found, 4002 when it is not; checkAppVersion
    		// uses the same codes.
    		context.getPackageManager().getApplicationInfo(packageName, 0);
    		return 4001;
    	} catch (PackageManager.NameNotFoundException e) {
        	return 4002;
    	}
    }

    public static int checkAppVersion(Context context, String packageName, int minimumVersion) {
    	PackageManager pm = context.getPackageManager();
    	// MATCH_UNINSTALLED_PACKAGES also lists packages removed while keeping their data. A
    	// matching package returns 4001 when its versionCode is at least minimumVersion and 4003
    	// when lower (minimum 100, installed 99 gives 4003); if getPackageInfo fails, the loop
    	// continues and the result ends as 4002.
    	List<ApplicationInfo> infos = pm.getInstalledApplications(PackageManager.MATCH_UNINSTALLED_PACKAGES);

    	for (ApplicationInfo info : infos) {
            if (info.packageName.equals(packageName)) {
            	PackageInfo pkgInfo = null;
            	try {
            		pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            	} catch (PackageManager.NameNotFoundException NO_ERROR) {}

            	if (pkgInfo != null && pkgInfo.versionCode >= minimumVersion) {
            		return 4001;
            	}

            	if (pkgInfo != null && pkgInfo.versionCode < minimumVersion) {
            		return 4003;
            	}
            }
    	}

    	return 4002;
    }

    @NonNull
    public static <T> T requireNonNull(T obj) {
        // Throws a NullPointerException with no message, otherwise returns the same reference.
        if (obj == null) {
            throw new NullPointerException();
        }

        return obj;
    }

	public static String normalizePhoneNumber(String phone){
		if (phone != null && phone.length() > 0) {
			// Everything up to and including the first "+82" is replaced by "0": "+82101234"
			// becomes "0101234", and any text before "+82" is dropped too; null or empty input is
			// returned as given.
			int pos = phone.indexOf("+82");
			if (pos > -1) {
				phone = "0" + phone.substring(pos + 3);
			}
		}

		return phone;
	}

	public static long diffMinutes(String time1, String time2) {
		long diff = -1;

		try {
			// Returns time1 minus time2 in whole minutes, truncated by long division; strings
			// equal except for minutes 30 and 00 give 30. A parse failure logs the trace and
			// returns -1.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
			Date strTime1 = dateFormat.parse(time1);
			Date strTime2 = dateFormat.parse(time2);

			long t1 = strTime1.getTime();
			long t2 = strTime2.getTime();

			diff = (t1 - t2) / (60 * 1000);
			Logger2.logError("time1:" + t1 + ", time2:" + t2);
		} catch (Exception e) {
			e.printStackTrace();
			diff = -1;
		}

		Logger2.logError("diffMinute:" + diff);
		return diff;
	}

	public static String toHexPadded(int value, int padLength) {
		// Hex is lowercase and left-padded with zeros to padLength: (10, 4) gives "000a"; a longer
		// result is kept whole, and a negative value gives eight digits.
		String hex = Integer.toHexString(value) ;
		int len = hex.length() ;
		for (; len < padLength; len++, hex = "0" + hex) ;
		return hex ;
	}

	public static String hexDump(byte[] data, int len) {
		StringBuilder dump = new StringBuilder();
		String padDump;
		int index = 0;
		int ascii = 0;
		int npad;

		// Each row holds a four-digit offset, ": ", sixteen "xx " byte cells, three spaces and
		// then the sixteen bytes as characters; len must not exceed data.length.
		for (index = 0, ascii = 0 ; index < len; index++) {
			if ((index % 16) == 0) {
				padDump = toHexPadded(index, 4) + ": ";
				dump.append(padDump);
			}

			padDump = toHexPadded((int) (0xff & data[index]), 2) + " ";
			dump.append(padDump);
			ascii++;
			if (ascii == 16) {
				dump.append("   ");
				for (int i = index - 15 ; i <= index ; i++) {
					// Bytes are signed, so values of 0x80 and above are negative and fail the
					// first test; only 0x20 to 0x7F print as characters, everything else as '.'.
					if ((data[i] > 0x1F) && (data[i] < 0x80))
						dump.append((char) data[i]);
					else
						dump.append('.');
				}

				dump.append("\n");
				ascii = 0;
			}
		}

		if ((len % 16) > 0) {
			// Pads the missing hex cells plus the three-space separator so the character column
			// lines up: len 20 leaves 4 bytes, giving 13 blanks for 12 empty cells and the
			// separator, then bytes 16 to 19 as characters.
			npad = (17 - len % 16);
			for (int i = 0 ; i < npad; i++) {
				dump.append("   ");
			}

			for (int i = len - len % 16 ; i < len; i++) {
				if ((data[i] > 0x1F) && (data[i] < 0x80))
					dump.append((char) data[i]);
				else
					dump.append('.');
			}

			dump.append("\n");
		}

		return dump.toString();
	}

	public static int getAgeFromBirthDate(String birthDate) {
		Calendar today = Calendar.getInstance();

		// Expects yyyyMMdd digits; shorter or non-numeric input throws. One year is taken off
		// while this year's birthday is still ahead.
		int birth_year = Integer.parseInt(birthDate.substring(0, 4));
		int birth_month = Integer.parseInt(birthDate.substring(4, 6));
		int birth_day = Integer.parseInt(birthDate.substring(6, 8));

		Calendar birth = Calendar.getInstance();

		birth.set(Calendar.YEAR, birth_year);
		// Calendar months are zero-based, hence the minus one.
		birth.set(Calendar.MONTH, birth_month - 1);
		birth.set(Calendar.DATE, birth_day);

		int anniversary = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		if ((birth.get(Calendar.MONTH) > today.get(Calendar.MONTH)) ||
				(birth.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
				birth.get(Calendar.DATE) > today.get(Calendar.DATE))) {
			anniversary--;
		}

		return anniversary;
	}

	/**
	 * yyyyMMdd 형식의 날짜로부터 오늘까지 지난 만 햇수
	 */
	public static int getElapsedYears(String date) {
		Calendar today = Calendar.getInstance();
		Calendar from = Calendar.getInstance();
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

		try {
			// On a parse failure from keeps the current time, so the result is 0.
			from.setTime(dateFormat.parse(date));
		} catch (ParseException e) {
		}

		int years = today.get(Calendar.YEAR) - from.get(Calendar.YEAR);
		int monthDiff = today.get(Calendar.MONTH) - from.get(Calendar.MONTH);
		if (monthDiff < 0) {
			years--;
		} else if (monthDiff == 0 && today.get(Calendar.DATE) - from.get(Calendar.DATE) < 0) {
			years--;
		}

		return years;
	}

	public static String toQueryString(Hashtable<String, String> params) {
		StringBuilder query = new StringBuilder();

		// Each pair is key, keyValueDelimiter and the UTF-8 URL-encoded value; keys are not
		// encoded. The delimiter is added only while more keys remain, so no trailing delimiter
		// appears. Order follows Hashtable enumeration, not insertion, and null or empty params
		// give "".
		if (params != null && params.size() > 0) {
			Enumeration<String> keys = params.keys();
			while (keys.hasMoreElements()) {
				String key = keys.nextElement();
				String value = params.get(key);
				String pair;
				try {
					pair = key + AppConfig.keyValueDelimiter + URLEncoder.encode(value, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					pair = null;
				}

				if (keys.hasMoreElements()) {
					pair = pair + AppConfig.paramDelimiter;
				}
				query.append(pair);
			}
		}

		return query.toString();
	}

	public static String mapToJsonString(Map<String,String> map) {

		JSONObject json = new JSONObject();
		// Each map value is stored as a string under its key; with Android's JSONObject a null
		// value removes the key rather than storing null.
		Iterator<String> keys = map.keySet().iterator();
		while(keys.hasNext()){

		    String key = keys.next();
		    String value = map.get(key);
			try {
		        json.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	    return json.toString();
	}

    public static String getPhoneNumber(Context context){
    	String phoneNumber = "";
		// A number already stored by AppPrefs is returned first, before any telephony lookup.
		String lastPhoneNum = AppPrefs.getLoadpayCelno(context);

		if (!TextUtils.isEmpty(lastPhoneNum)) {
			return lastPhoneNum;
		}

    	try {
    		// SubscriptionManager.getPhoneNumber(int) exists only from API 33, so older devices go
    		// straight to the line-1 number.
    		if(Build.VERSION.SDK_INT >= 33){
    			SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    			List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

    			if (subscriptionInfoList != null) {
    				for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
    					// Only a non-empty number is kept in phoneNumber, so after the loop the
    					// last non-empty embedded number is left.
    					String number = subscriptionManager.getPhoneNumber(subscriptionInfo.getSubscriptionId());

    					if (!TextUtils.isEmpty(number)) {
    						// 국가코드 0으로 치환
    						int pos = number.indexOf("+82");
    						if(pos > -1){
    							number = "0" + number.substring(pos + 3);
    						}

    						if (!subscriptionInfo.isEmbedded()) {
    							return number;
    						}
    						phoneNumber = number;
    					}
    				}

    				// This is reached only when no physical SIM had a number. It returns the last
    				// non-empty embedded number, if any.
    				if (!TextUtils.isEmpty(phoneNumber)) {
    					return phoneNumber;
    				}
    			}
    		}
		} catch (Exception ignored) { }


		// The reset matters when an exception stopped the loop after an embedded number was kept,
		// so the line-1 fallback starts empty; with no number anywhere the result is "".
		phoneNumber = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String line1Number = tm.getLine1Number();
			if (line1Number != null && line1Number.length() > 0) {
				// 국가코드 0으로 치환
				int pos = line1Number.indexOf("+82");
				if(pos > -1){
					phoneNumber = "0" + line1Number.substring(pos + 3);
				} else {
					phoneNumber = line1Number;
				}
			}
		} catch (Exception dontCare) {}

		return phoneNumber;
    }

	public static String getSubscriptionMccMnc(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			// Returns the MCC followed by the MNC of the active subscription whose normalized
			// number equals the normalized line-1 number; no match or any exception gives null.
			String targetNumber = normalizePhoneNumber(tm.getLine1Number());

			SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

			List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

			for (SubscriptionInfo info : subscriptionInfoList) {
				String infoNumber = normalizePhoneNumber(info.getNumber());

				if (targetNumber.equals(infoNumber)) {
					String mcc = info.getMccString();
					String mnc = info.getMncString();

					return mcc + mnc;
				}
			}
		} catch (Exception e) {}

		return null;
	}

	public static String getSimSerialNumber(Context context) {
		try {
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (telManager != null) {
				String simSerialNum = telManager.getSimSerialNumber();
				if(simSerialNum != null) {
					// 00, FF로 시작하면 한 번 더 읽어보고, 그래도 유효하지 않으면 빈 문자열 반환
					if (simSerialNum.startsWith("00") || simSerialNum.startsWith("FF")) {
						String newSimSerialNum = telManager.getSimSerialNumber();
						if (!newSimSerialNum.startsWith("00") && !newSimSerialNum.startsWith("FF")) {
							return newSimSerialNum;
						}
						return "";
					}
					return simSerialNum;
				}
			}
		} catch (Exception e) {
		}

		return "";
	}

    public static String getDeviceId(Context context) {
    	String deviceId = null;

    	try {
    		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    		// The device id is read only when deviceIdKey equals this fixed string; otherwise null
    		// is returned.
    		if ("1022368054".equals(AppConfig.deviceIdKey)) {
    			deviceId = tm.getDeviceId();
    		}
    	} catch (Exception dontCare) {}

		return deviceId;
    }

    public static String getDeviceUuid(Context context) {
    	UUID uuid = null;

    	try {

    		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    		String androidId;
    		final String tmDevice, tmSerial;

    		// The "" + prefix turns a null from any source into "null", so hashCode never sees
    		// null.
    		tmDevice = "" + tm.getDeviceId();
    		tmSerial = "" + tm.getSimSerialNumber();
    		androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

    		// The ANDROID_ID hash forms the high 64 bits; the device-id hash shifted up 32 bits,
    		// OR-ed with the serial hash, forms the low 64 bits. Only a SecurityException gives
    		// null; other exceptions propagate.
    		uuid = new UUID(androidId.hashCode(), (long)tmDevice.hashCode() << 32 | tmSerial.hashCode());

    	} catch (SecurityException e) {}

        return (uuid == null) ? null : uuid.toString();
    }

    public static boolean hasNfcHce(Context context) {
    	 if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
    		 return false;
    	 }

    	return true;
    }

	@Deprecated
	public static int getCarrierCode(Context context) {
		int result = -1;

		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String operatorName = tm.getNetworkOperatorName();
			// The three known names map to the operator constants and any other name gives 0 and
			// is logged; a null name throws in the switch and is caught, leaving -1.
			switch (operatorName) {
				case "SKTelecom":
					result = OPERATOR_SKT;
					break;

				case "olleh":
					result = OPERATOR_KT;
					break;

				case "LG U+":
					result = OPERATOR_LGU;
					break;
				default:
					result = 0;
					Logger2.logError("[3사(SKT, KT, LG Uplus) 아님]!!!!!!!!!!!!!!!!!!!!!!!!!!\nOperatorName = " + operatorName);
					break;
			}
		} catch (Exception e) {}

		return result;
	}

	/**
	 * sim 카드의 통신사 코드 반환
	 */
	public static String getSimCarrierCode(Context mContext) {
		String simCarrierCode = "01";
		String code = "";

		TelephonyManager mgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		String simOpCode = mgr.getSimOperator();

		// Exact operator strings map to three AppConfig codes; anything else, including null,
		// gives "01".
		if("45005".equals(simOpCode)){
			code = AppConfig.cardTypeCode;
		}else if("45008".equals(simOpCode)){
			code = AppConfig.cardKindCode;
		}else if("45006".equals(simOpCode)){
			code = AppConfig.payKindCode;
		}else{
			code = simCarrierCode;
		}

		return code;
	}

	/**
	 * sim 카드로부터 통신사 코드 반환
	 */
	public static String getCarrierCodeFromSim(Context mContext) {
		String carrier = null;
		String codeTmp = null;
		String simOperator;

		if (isEsimEnabled(mContext)) {
			simOperator = getSubscriptionMccMnc(mContext);
		} else {
			simOperator = null;
		}

		if (simOperator == null) {
			TelephonyManager mgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			simOperator = mgr.getSimOperator();
		}

		// A null operator or one shorter than 3 characters leaves carrier null; so does an
		// operator not in the three groups.
		if (simOperator == null) {
		}else if(simOperator.length() < 3){
		}else{
			// Whitespace is removed before the exact comparisons, so " 45005 " matches "45005".
			simOperator = simOperator.replaceAll("\\p{Space}", "");

			if (simOperator != null) {
				if ("45005".equals(simOperator) || "45011".equals(simOperator) || "45003".equals(simOperator)) {
					codeTmp = AppConfig.cardTypeCode;
				}else if ("45008".equals(simOperator) || "45004".equals(simOperator) || "45002".equals(simOperator)) {
					codeTmp = AppConfig.cardKindCode;
				}else if ("45006".equals(simOperator)) {
					codeTmp = AppConfig.payKindCode;
				}

				carrier = codeTmp;
			}
		}

		return carrier;
	}

	/**
	 * 통신사 코드를 문자열로 변환
	 */
	public static String getCarrierNameByCode(String carrier) {
		String carrierName = "";

		// A null code throws in the switch; any unlisted code gives "".
		switch (carrier) {
			case "01":
				carrierName = "SKT";
				break;

			case "06":
				carrierName = "KTF";
				break;

			case "09":
				carrierName = "LGT";
				break;

			default:
				carrierName = "";
		}

		return carrierName;
	}

	/**
	 * sim 카드로부터 통신사 코드 추출
	 */
	public static String getCarrierName(Context mContext) {
		String carrierName = null;

		TelephonyManager mgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// Uses the same operator groups as getCarrierCodeFromSim but returns different AppConfig
		// fields, and reads only getSimOperator with no eSIM lookup.
		String simOperator = mgr.getSimOperator();

		if (simOperator == null) {
			// 유심정보 확인할 수 없는 사용자
		}else if(simOperator.length() < 3){
		}else{
			simOperator = simOperator.replaceAll("\\p{Space}", "");

			if (simOperator != null) {
				if ("45005".equals(simOperator) || "45011".equals(simOperator) || "45003".equals(simOperator)) {
					carrierName = AppConfig.dataVersionCode;
				}else if ("45008".equals(simOperator) || "45004".equals(simOperator) || "45002".equals(simOperator)) {
					carrierName = AppConfig.resultKindCode;
				}else if ("45006".equals(simOperator)) {
					carrierName = AppConfig.deviceKindCode;
				}
			}
		}

		return carrierName;
	}

	public static String emptyOnError(Exception e) {
		// The argument is ignored; the result is always "".
		return "";
	}

	/** The name of the mobile network the device is registered on. */
	public static String getNetworkOperatorName(Context context) {
		TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return mgr == null ? "" : mgr.getNetworkOperatorName();
	}

	/** The carrier's code for its name, the reverse of getCarrierNameByCode; "" for any other. */
	public static String toCarrierCode(String carrierName) {
		if ("SKT".equals(carrierName)) return "01";
		if ("KTF".equals(carrierName)) return "06";
		if ("LGT".equals(carrierName)) return "09";
		return "";
	}

	/** The exception's class and message, as appended to an error's mode. */
	public static String exceptionToString(Exception e) {
		// A null e gives "null".
		return String.valueOf(e);
	}

	public static String lastByteOfInOut(String transInOut) {
		try {
			// "6A83" is returned unchanged; other hex is converted by ApduCodec to a binary string
			// and its last character is returned. Any exception, including a null input failing on
			// equals, is logged and the input is returned as given.
			if (!transInOut.equals("6A83")) {
				String inOutBinary = ApduCodec.bytesToBinary(ApduCodec.hexToBytes(transInOut));
				int len = inOutBinary.length();
				String lastBit = inOutBinary.substring(len - 1, len);
				Logger2.logError("inOut:" + transInOut + ", inOutBinary:" + inOutBinary + ", len:" + len + ", transInOut:" + lastBit);
				return lastBit;
			}
		} catch (Exception e) {
			Logger2.logError("transInOut:" + transInOut);
			e.printStackTrace();
		}

		return transInOut;
	}
}
