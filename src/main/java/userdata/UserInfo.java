/*
 * Holds the ids set by the caller (pubKey, userId, advId), battery strings, a category and nested
 * ViewInfo, OfferwallStyle and BuildInfo objects, and turns them into request parameter maps.
 * buildParams is the common base: it starts from BuildInfo.toMap and adds the ids, network type,
 * battery values and fixed flags. The appkey, inquiry and default variants extend or return that
 * map. Smaller maps carry only the ids, a cp_no, or an AES-encrypted dt payload. The getters for
 * the nested objects recreate a null field, so they never return null.
 */
package userdata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.eltetec.offerwall.util.Logger2;

import style.OfferwallStyle;

import contact.ContactForm;

import offerwall.DeviceUtils;

import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *  설정 할 수 있는 데이터를 관리하는 객체입니다.
 */
public class UserInfo implements Serializable {

    public static final String EXTRA_NAME = "g.b";
    private String pubKey;
    private String userId;
    private String advId;
    private OfferwallStyle publisher;
    private String battery;
    private String batteryPlugged;
    private String batteryPresent;
    private int category;
    private ViewInfo viewInfo;
    private BuildInfo buildInfo;


    /**
     * The defaults leave both ids empty, so hasRequiredIds stays false until pubKey and userId are
     * set; category starts at 2.
     */
    public UserInfo() {
        this.pubKey = "";
        this.userId = "";
        this.advId = "";
        this.battery = "";
        this.batteryPlugged = "";
        this.batteryPresent = "";
        this.category = 2;
        this.viewInfo = new ViewInfo();
        this.publisher = new OfferwallStyle();
        this.buildInfo = new BuildInfo();
    }

    /**
     * Maps null to "", unlike getPubKey and getUserId, which return the field as stored, possibly
     * null.
     */
    public String getAdvId() {
        return TextUtils.isEmpty(advId) ? "" : advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setBatteryPlugged(String batteryPlugged) {
        this.batteryPlugged = batteryPlugged;
    }

    public void setBatteryPresent(String batteryPresent) {
        this.batteryPresent = batteryPresent;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPubKey() {
        return this.pubKey;
    }

    public OfferwallStyle getPublisher() {
        if (publisher == null) {
            publisher = new OfferwallStyle();
        }
        return publisher;
    }

    public String getUserId() {
        return this.userId;
    }

    public ViewInfo getViewInfo() {
        if (viewInfo == null) {
            viewInfo = new ViewInfo();
        }
        return viewInfo;
    }

    /**
     * Both ids must be non-null and non-empty; pubKey "abc" with userId "" gives false.
     */
    public boolean hasRequiredIds() {
        String pubKey = getPubKey();
        String userId = getUserId();
        return !TextUtils.isEmpty(pubKey) && !TextUtils.isEmpty(userId);
    }

    /**
     * These defaults are what the plugged and present parameters carry when unset: "Unknown" here
     * and "Unknown Present" in getBatteryPresent, while getBattery falls back to "".
     */
    public final String getBatteryPlugged() {
        return TextUtils.isEmpty(batteryPlugged) ? "Unknown" : batteryPlugged;
    }

    public final String getBatteryPresent() {
        return TextUtils.isEmpty(batteryPresent) ? "Unknown Present" : batteryPresent;
    }

    public final BuildInfo getBuildInfo() {
        if (buildInfo == null) {
            buildInfo = new BuildInfo();
        }
        return buildInfo;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "viewInfo=" + viewInfo +
                '}';
    }

    public void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public HashMap<String, String> buildParams(Context context) {
        if (getBuildInfo() == null) {
            setBuildInfo(new BuildInfo());
        }

        // Starts from a fresh copy of the nine build values; later puts with the same key replace
        // them, e.g. os_version is rewritten from Build.VERSION.SDK_INT.
        HashMap<String, String> map = getBuildInfo().toMap();
        map.put("pubkey", getPubKey());
        map.put("usrkey", getUserId());
        map.put("adv_id", getAdvId());
        map.put("version", "32");
        map.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        map.put("network", getNetworkType(context));
        map.put("battery", getBattery());
        map.put("plugged", getBatteryPlugged());
        map.put("present", getBatteryPresent());
        map.put("os_flag", "1");
        map.put("prog_type", "offerwall");

        // category_main is sent only when DeviceUtils.supportsCategory returns true; otherwise the
        // value from setCategory never leaves this object.
        if (DeviceUtils.supportsCategory(context)) {
            map.put("category_main", String.valueOf(category));
        }

        return map;
    }

    public final String getBattery() {
        return TextUtils.isEmpty(battery) ? "" : battery;
    }

    /**
     * Maps the active network to a label: wifi, any mobile connection as "lte", ethernet,
     * bluetooth and vpn by name, and any other type as the platform type name. A missing
     * ConnectivityManager or no active network gives "unknown network". getActiveNetworkInfo needs
     * ACCESS_NETWORK_STATE, and with the lint check suppressed, the manifest must declare it.
     */
    @SuppressLint("MissingPermission")
    public final String getNetworkType(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }

        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "lte";
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return "ethernet";
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                return "bluetooth";
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_VPN) {
                return "vpn";
            } else {
                return activeNetwork.getTypeName();
            }
        } else {
            return "unknown network";
        }
    }

    public int getCategory() {
        return category;
    }

    public Map<String, String> getAuthParams() {
        Map<String, String> map = new HashMap<>();
        map.put("pubkey", getPubKey());
        map.put("usrkey", getUserId());
        return map;
    }

    public void setPublisher(OfferwallStyle publisher) {
        this.publisher = publisher;
    }

    /**
     * Encrypts value with AES/CBC/PKCS5Padding, using the key's default-charset bytes as the AES
     * key and its first 16 characters as the IV, then Base64- and URL-encodes the result. The key
     * must yield 16, 24 or 32 bytes, and its first 16 characters must each be one UTF-8 byte. Any
     * failure prints the stack trace and returns null.
     */
    public String encodeParams(String value, String key) {
        try {
            byte[] textBytes = key.getBytes();
            SecretKeySpec newKey = new SecretKeySpec(textBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    newKey,
                    new IvParameterSpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
            return URLEncoder.encode(
                    Base64.encodeToString(cipher.doFinal(value.getBytes()), Base64.DEFAULT),
                    "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setBuildInfo(BuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    /**
     * A new map is built per call; cpNo 7 becomes cp_no "7", alongside the two ids and os_flag
     * "1".
     */
    public Map<String, String> getCpParams(int cpNo) {
        Map<String, String> map = new HashMap<>();
        map.put("pubkey", getPubKey());
        map.put("usrkey", getUserId());
        map.put("cp_no", String.valueOf(cpNo));
        map.put("os_flag","1");
        return map;
    }

    /**
     * this() runs first so the defaults and nested objects exist; then both ids are replaced, null
     * included.
     */
    public UserInfo(String pubKey, String userId) {
        this();
        this.pubKey = pubKey;
        this.userId = userId;
    }

    /**
     * The argument is used only as the encryption key; the pubkey parameter comes from the field.
     */
    public Map<String, String> getDtParams(String pubKey) {
        Map<String, String> map = new HashMap<>();
        map.put("pubkey", getPubKey());
        map.put("os_flag", "1");
        try {
            Map<String, String> usrParam = new HashMap<>();
            usrParam.put("usrkey", getUserId());
            usrParam.put("ts", String.valueOf(System.currentTimeMillis()));

            // HashMap.toString gives e.g. "{usrkey=u1, ts=123}", with the pair in the map's
            // iteration order. Stripping the braces leaves "usrkey=u1, ts=123" and also removes
            // any brace inside the user id.
            String rawParams = usrParam.toString();
            Logger2.info("UserInfo", "param origin : " + rawParams);
            rawParams = rawParams.replace(String.valueOf('{'), "");
            rawParams = rawParams.replace(String.valueOf('}'), "");
            Logger2.info("UserInfo", "param origin : " + rawParams);
            // A failure here, such as a key shorter than 16 characters, is printed, and the map is
            // returned without dt.
            String encryptString = encryptAes(rawParams, pubKey);
            encryptString = URLEncoder.encode(encryptString, "UTF-8");
            map.put("dt", encryptString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Uses the same cipher setup as encodeParams, but it throws instead of returning null and
     * skips URL encoding. Base64.DEFAULT output ends in a line break, which the caller's
     * URLEncoder turns into %0A.
     */
    public final String encryptAes(String plainText, String key) throws Exception {
        byte[] textBytes = key.getBytes();
        byte[] etext = plainText.getBytes();
        SecretKeySpec newKey = new SecretKeySpec(textBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                newKey,
                new IvParameterSpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8)));

        return Base64.encodeToString(cipher.doFinal(etext), Base64.DEFAULT);
    }

    /**
     * UserInfo#buildParams 를 반환받고 key 를 추가해 반환
     */
    public HashMap<String, String> buildParamsWithAppKey(Context context, String appKey) {
        HashMap<String, String> map = buildParams(context);
        map.put("appkey", appKey);
        return map;
    }

    public HashMap<String, String> buildParamsWithInquiry(Context context, ContactForm obj) {
        HashMap<String, String> map = buildParams(context);
        // A null form leaves the base map unchanged. appkey is added only when non-empty, while
        // the other form values are copied as returned, even when empty.
        if (obj != null) {
            map.put("cate", obj.getCategory());
            if (!TextUtils.isEmpty(obj.getAppKey()))
                map.put("appkey", obj.getAppKey());
            map.put("usr_nm", obj.getUserName());
            map.put("cs_phone", obj.getPhone());
            map.put("cs_email", obj.getEmail());
            map.put("context", obj.getContent());
        }
        return map;
    }

    public HashMap<String, String> buildDefaultParams(Context context) {
        return buildParams(context);
    }
}
