package app.util5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.config4.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class DeviceNetworkUtils {

    public static LocationListener locationListener;
    public static LocationManager locationManager;

    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((-16777216 & value) >> 24);
        bytes[1] = (byte) ((16711680 & value) >> 16);
        bytes[2] = (byte) ((65280 & value) >> 8);
        bytes[3] = (byte) (value & 255);
        return bytes;
    }

    public static boolean isPairMatch(String str, String str2) {
        if (str.equals(str2)) {
            return true;
        }
        if (str.equals("1") && str2.equals("2")) {
            return true;
        }
        if (str.equals("2") && str2.equals("1")) {
            return true;
        }
        if (str.equals("3") && str2.equals("4")) {
            return true;
        }
        return str.equals("4") && str2.equals("3");
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.logInfo("Not Installed : " + packageName);
            return false;
        }
    }
    public static boolean isNetworkAllowed(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if( networkInfo != null ) {
            if( networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "1022178592".equals(AppConfig.pendingValue) || "1022191030".equals(AppConfig.pendingValue);
            }

            if( networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasNfc(Context context){
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return nfcAdapter != null;
    }


    public static boolean isNetworkConnected(Context context) {
        try {
            boolean mobileConn;
            boolean wifiConn = true;
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (wifi == null && mobile == null) {
                wifiConn = false;
                mobileConn = false;
            } else if (wifi == null) {
                wifiConn = false;
                mobileConn = mobile.isConnected();
            } else if (mobile == null) {
                wifiConn = wifi.isConnected();
                mobileConn = false;
            } else {
                mobileConn = mobile.isConnected();
                wifiConn = wifi.isConnected();

            }
            return mobileConn | wifiConn;
        } catch (Exception e) {
            return false;
        }
    }



    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if( networkInfo != null ) {
            if( networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    public static String padLeft(String text, int slen, String et) {
        for (int i = 0, len = slen - text.length(); i < len; i++) {
            text = et + text;
        }
        return text;
    }

    public static String formatNumber(int n){
        NumberFormat commaFormat = NumberFormat.getNumberInstance(Locale.KOREAN);
        return commaFormat.format(n);
    }

    public static String formatNumberString(String numberText){
        String result = numberText;
        if( numberText == null ) return "";
        if( numberText.equals("") ) return "";

        try{
            int t = Integer.parseInt(numberText);
            result = formatNumber(t);
        }catch(NumberFormatException e){
        }
        return result;
    }

    public static String md5(String text) {
        String rtnString = "";
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(text.getBytes());
            byte[] messageDigest = digest.digest();
            rtnString = IU.bcdToAsc(messageDigest);

        } catch (Exception e) {
            Logger2.logException(e);
        }

        return rtnString;
    }
    public static void openMarketPage(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        context.startActivity(intent);
    }

    public static String hexDump(byte[] aByte, int bufSize){
        String hex_dec_line = "";
        int bCnt = 0;
        int lineCnt = 0;
        for(int i = 0; i < bufSize; i++){
            // offset at the start of each line
            if( lineCnt % 16 == 0 )
                hex_dec_line += toHexPadded(i,4) + ": ";

            hex_dec_line += toHexPadded(aByte[i]&0xFF,2) + " ";
            bCnt++;
            lineCnt++;

            // after every 16 bytes, append their printable ASCII form
            if( bCnt == 16 ){
                hex_dec_line += "   ";
                for( int j = i - 15; j <= i ; j++ ){
                    if( aByte[j] > 0x1F && aByte[j] < 0x80 )
                        hex_dec_line += (char)aByte[j];
                    else
                        hex_dec_line += '.';
                }
                hex_dec_line += "\n";
                bCnt = 0;
            }
        }

        // pad the last partial line and append its ASCII form
        if( (lineCnt % 16) > 0 ){
            int newStart = 17 - ( bufSize % 16 );
            for( int k = 0; k < newStart; k ++ ){
                hex_dec_line += "   ";
            }
            for( int j = bufSize - (lineCnt % 16) ; j < bufSize ; j++ ){
                if( aByte[j] > 0x1F && aByte[j] < 0x80 )
                    hex_dec_line += (char)aByte[j];
                else
                    hex_dec_line += '.';
            }
            hex_dec_line += "\n";
        }
        return hex_dec_line;
    }

    public static void showMessage( Context context, String message ){
        AppPrefs.setLoadpayCelno(context,message);
    }
    public static void showAlert(Context context, final String message) {
        AppPrefs.setTrrvServerType(context,message);
    }

    public static void savePrefInt(Context context, String key, int value){
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static String sha256(String data) {
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            digest.update(data.getBytes());
            byte[] messageDigest = digest.digest();

            return IU.bcdToAsc(messageDigest);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return "";
    }

    public static String sha512(String data) {
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("SHA-512");
            digest.update(data.getBytes());
            byte[] messageDigest = digest.digest();

            return IU.bcdToAsc(messageDigest);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return "";
    }

    public static String luhnChecksum(String param) {
        char[] chars = param.toCharArray();
        int sum = 0;
        // Luhn doubles every second digit counting from the rightmost one, which the check digit
        // will follow, so the first digit is doubled when the count is odd.
        boolean doubleNext = chars.length % 2 == 1;
        for (char ch : chars) {
            int digit = Character.getNumericValue(ch);
            if (doubleNext) {
                digit *= 2;
                if (digit > 9) {
                    digit = (digit % 10) + 1;
                }
            }
            sum += digit;
            doubleNext = !doubleNext;
        }
        return String.valueOf((sum * 9) % 10);
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null) {
            return false;
        }
        return adapter.isEnabled();
    }

    @NonNull
    public static <T> T requireNonNull(T obj) {
        obj.getClass();
        return obj;
    }

    public boolean isSimReady(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState() != 1;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String toCarrierPrefix(String value) {
        char c;
        switch (value.hashCode()){
            case 49:
                if(value.equals("1")){
                    c=0;
                    break;
                }
            case 50:
                if(value.equals("2")){
                    c=1;
                    break;
                }
            case 51:
                if(value.equals("3")){
                    c=2;
                    break;
                }
            case 52:
                if(value.equals("4")){
                    c=3;
                    break;
                }

            default:
            c=65535;
        }

        switch (c) {
            case '\u0000':
            case '\u0001':
                return "04";
            case '\u0002':
            case '\u0003':
                return "02";
            default:
                return "01";
        }
    }

    public static String toCarrierDigit(String code) {
        char c;
        switch (code.hashCode()) {
            case 1538:
                if (code.equals("02")) {
                    c = 2;
                    break;
                }
            case 1539:
                if (code.equals("03")) {
                    c = 1;
                    break;
                }
            case 1540:
                if (code.equals("04")) {
                    c = 0;
                    break;
                }
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            return "2";
        }
        if (c == 1) {
            return "1";
        }
        if (c != 2) {
            return "0";
        }
        return "4";
    }

    public static String getCarrierLabel(String value) {
        char c;
        switch (value.hashCode()) {
            case 1538:
                if (value.equals("02")) {
                    c = 2;
                    break;
                }
            case 1539:
                if (value.equals("03")) {
                    c = 1;
                    break;
                }
            case 1540:
                if (value.equals("04")) {
                    c = 0;
                    break;
                }
            default:
                c = 65535;
                break;
        }
        if (c == 0 || c == 1) {
            return "청소년";
        }
        if (c != 2) {
            return "일반";
        }
        return "어린이";
    }

    public static String generateTransactionId(String str) {
        System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("898299");
        sb.append(str);
        sb.append(DateUtil.formatNow("yy"));
        sb.append(generateRandomHex(4));
        return sb.toString() + luhnChecksum(sb.toString());
    }

    public static String formatDateRange(String fromDate, String toDate) {
        try {
            if (fromDate.length() == 8 && toDate.length() == 8) {
                StringBuilder sb = new StringBuilder();
                sb.append(fromDate.substring(0, 4));
                sb.append(".");
                sb.append(fromDate.substring(4, 6));
                sb.append(".");
                sb.append(fromDate.substring(6, 8));
                sb.append("~");
                sb.append(toDate.substring(0, 4));
                sb.append(".");
                sb.append(toDate.substring(4, 6));
                sb.append(".");
                sb.append(toDate.substring(6, 8));
                return sb.toString();
            }
            return fromDate + "~" + toDate;
        } catch (Exception e) {
            return fromDate + "~" + toDate;
        }
    }

    public static String toHexPadded(int value, int width) {
        String hexString = Integer.toHexString(value);
        for (int length = hexString.length(); length < width; length++) {
            StringBuilder sb = new StringBuilder();
            sb.append("0");
            sb.append(hexString);
            hexString = sb.toString();
        }
        return hexString;
    }

    public static int getAgeFromYmd(String ymd) {
        Calendar today;
        Calendar birthDay = Calendar.getInstance();
        int age,monthOfDay;
        int year = Integer.parseInt(ymd.substring(0, 4));
        int month = Integer.parseInt(ymd.substring(4, 6));
        int day = Integer.parseInt(ymd.substring(6, 8));
        birthDay.set(Calendar.YEAR, year);
        birthDay.set(Calendar.MONTH, month - 1);
        birthDay.set(Calendar.DAY_OF_MONTH, day);
        today = Calendar.getInstance();
        age = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
        monthOfDay = birthDay.get(Calendar.MONTH) - today.get(Calendar.MONTH);
        if (monthOfDay > 0 || (monthOfDay == 0 && birthDay.get(Calendar.DATE) - today.get(Calendar.DATE) > 0)) {
            age--;
        }
        return age;
    }

    public static String getSimCarrierCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager.getSimOperator();
        if (simOperator == null || simOperator.length() < 3) {
            return null;
        }
        String operatorKey = simOperator.replaceAll("\\p{Space}", "");
        if (operatorKey!=null) {
            if ("45005".equals(operatorKey) || "45011".equals(operatorKey) || "45003".equals(operatorKey)) {
                return "01";
            } else if ("45008".equals(operatorKey) || "45004".equals(operatorKey) || "45002".equals(operatorKey)) {
                return "02";
            } else if ("45006".equals(operatorKey)) {
                return "03";
            }
        }

        return null;
    }

    public static int getAgeInYears(String birthDate) {
        Calendar today = Calendar.getInstance();
        Calendar birthDay = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        boolean sameMonth = false;
        try {
            birthDay.setTime(simpleDateFormat.parse(birthDate));
        } catch (ParseException e) {
        }
        int age = 0;
        for (int step = 0; step < 3; step++) {
            if (step != 0) {
                if (step != 1) {
                    if (step == 2 && sameMonth && today.get(5) - birthDay.get(5) < 0) {
                        age--;
                    }
                } else if (today.get(2) - birthDay.get(2) > 0) {
                    continue;
                } else if (today.get(2) - birthDay.get(2) == 0) {
                    sameMonth = true;
                } else {
                    sameMonth = false;
                    age--;
                }
            } else {
                sameMonth = false;
                age = today.get(1) - birthDay.get(1);
            }
            if (step == 1 && !sameMonth) {
                break;
            }
        }
        if (age < 6) {
            return 99;
        }
        return age;
    }

    public static byte[] toFixedBytes(String text, int i) {
        if (text == null || text.equals("")) {
            text = " ";
        }
        byte[] bytes = new byte[i];
        int length = text.getBytes().length;
        int padCount = i - length;
        if (padCount < 0) {
            System.arraycopy(text.getBytes(), 0, bytes, 0, i);
        } else {
            System.arraycopy(text.getBytes(), 0, bytes, 0, length);
        }
        for (int k = 0; k < padCount; k++) {
            System.arraycopy(" ".getBytes(), 0, bytes, length + k, 1);
        }
        return bytes;
    }

    public static byte[] toFixedBytesKsc5601(String text, int i) {
        if (text == null || text.equals("")) {
            text = " ";
        }
        byte[] bytes = new byte[i];
        int length = 0;
        int padCount = 0;

        try {
            length = text.getBytes("KSC5601").length;
            padCount = i - length;

            try {
                if (padCount < 0) {
                    System.arraycopy(text.getBytes("KSC5601"), 0, bytes, 0, i);
                } else {
                    System.arraycopy(text.getBytes("KSC5601"), 0, bytes, 0, length);
                }
            } catch (Exception e1) {
            }
        } catch (Exception e) {
        }

        for (int k = 0; k < padCount; k++) {
            System.arraycopy(" ".getBytes(), 0, bytes, length + k, 1);
        }
        return bytes;
    }

    public static String formatTimestamp(String outputFormat, long timeMillis) {
        DateFormat formatter = new SimpleDateFormat(outputFormat);
        return formatter.format(timeMillis);
    }

    public static String generateOrderId() {
        String timePart = DateUtil.formatNow("yyyyMMddHHmmss");
        String randomPart = String.format(Locale.KOREAN, "%04d", new Random().nextInt(10000));
        if (randomPart.length() > 4) {
            randomPart = randomPart.substring(randomPart.length() - 4);
        }
        return timePart + randomPart;
    }

    public static int getServerPort(String payType, int eventType) {
        if (!payType.equals("1022352907")) {
            if (!payType.equals("1022368054")) {
                if (eventType == 0) {
                    return 50070;
                }
                if (eventType == 1) {
                    return 60150;
                }
                return 443;
            }
            if (eventType == 0) {
                return 50073;
            }
            if (eventType == 1) {
                return 60150;
            }
            return 50023;
        }
        if (eventType == 0) {
            return 50075;
        }
        if (eventType == 1) {
            return 60150;
        }
        return 50025;
    }

    public static String getServiceCode(String payType, int eventType, boolean isCard) {
        if (!payType.equals("1022352907")) {
            if (isCard) {
                if (eventType == 0) {
                    return "60101";
                }
                if (eventType == 1) {
                    return "60105";
                }
                return "60101";
            } else if (eventType == 0) {
                return "60001";
            } else {
                if (eventType == 1) {
                    return "60005";
                }
                return "60001";
            }
        } else if (eventType == 0) {
            return "61005";
        } else {
            if (eventType == 1) {
                return "60005";
            }
            return "61005";
        }
    }

    public static String buildQueryString(Hashtable<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null && params.size() > 0) {
            Enumeration<String> keys = params.keys();
            while (keys.hasMoreElements()) {
                String key = keys.nextElement();
                String value = params.get(key);
                try {
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(key);
                    sb.append("=");
                    sb.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /** The value URL-encoded as UTF-8; a value that cannot be encoded is sent as it is. */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** A random number of the given count of decimal digits, as text. */
    public static String generateRandomNumber(int digits) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(digits);
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static String generateRandomHex(int byteLength) {
        byte[] randomBytes = new byte[byteLength];
        new Random().nextBytes(randomBytes);
        return IU.toHex(randomBytes);
    }

    public static int getSimCarrierId(Context context) {
        String simOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if (simOperator == null || simOperator.length() < 3) {
            return -1;
        }
        String operatorKey = simOperator.replaceAll("\\p{Space}", "");
        if (operatorKey != null) {
            if ("45005".equals(operatorKey) || "45011".equals(operatorKey) || "45003".equals(operatorKey)) {
                return 1;
            }
            if ("45008".equals(operatorKey) || "45004".equals(operatorKey) || "45002".equals(operatorKey)) {
                return 6;
            }
            if ("45006".equals(operatorKey)) {
                return 9;
            }
            return -1;
        }
        return -1;
    }

    @SuppressLint("MissingPermission")
    public static String getSimSerial(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (tm != null && tm.getSimSerialNumber() != null) {
                String sim1 = tm.getSimSerialNumber();
                if (!sim1.startsWith("00") && !sim1.startsWith("FF")) {
                    return sim1;
                }

                String sim2 = tm.getSimSerialNumber();
                if (!sim2.startsWith("00") && !sim2.startsWith("FF")) {
                    return sim2;
                }
            }
        } catch (Exception e) {
        }

        return "";
    }

    public static int getPrefInt(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        int value = pref.getInt(key, 20);
        return value;
    }

    public static String getDrmDeviceId() {
        String deviceId = "";
        UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
        android.media.MediaDrm mediadrm = null;
        try {
            mediadrm = new android.media.MediaDrm(WIDEVINE_UUID);
            byte[] id = mediadrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            deviceId = Base64.encodeToString(id, Base64.NO_WRAP).trim();
        } catch (Exception e) {
        } finally {
            if (mediadrm != null) {
                mediadrm.release();
            }
        }
        return deviceId;
    }

    public static boolean hasNfcHce(Context context) {
        if (!context.getPackageManager().hasSystemFeature("android.hardware.nfc.hce")) {
            return false;
        }
        return true;
    }

}
