package com.eltetec.offerwall.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * What the offerwall keeps on the device, in its own preferences: the publisher and user keys of
 * the last init, the user's agreement, the advertising id state, the offer the user is taking part
 * in (pending) and the offers already completed or restricted (left out of the next list), the
 * last ad point answer, and the ticket and contact flags.
 */
public class AppUtils {

    private static final String PREFS = "eltetec_offerwall";
    /** How long a saved ad point answer is used before it is asked for again. */
    private static final long AD_POINT_TTL_MS = 60 * 60 * 1000L;

    private static AppUtils instance;

    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    private void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private ArrayList<String> getKeys(Context context, String key) {
        String joined = getString(context, key);
        ArrayList<String> keys = new ArrayList<>();
        if (!TextUtils.isEmpty(joined)) {
            keys.addAll(Arrays.asList(joined.split(",")));
        }
        return keys;
    }

    private void addKey(Context context, String listKey, String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        ArrayList<String> keys = getKeys(context, listKey);
        if (!keys.contains(appKey)) {
            keys.add(appKey);
            putString(context, listKey, TextUtils.join(",", keys));
        }
    }

    public void setPubKey(Context context, String pubKey) {
        putString(context, "pub_key", pubKey);
    }

    public String getPubKey(Context context) {
        String pubKey = getString(context, "pub_key");
        return pubKey != null ? pubKey : "";
    }

    public void setUsrKey(Context context, String usrKey) {
        putString(context, "usr_key", usrKey);
    }

    public String getUsrKey(Context context) {
        String usrKey = getString(context, "usr_key");
        return usrKey != null ? usrKey : "";
    }

    /** Keeps the user key the agreement was given under. */
    public void saveUserId(Context context, String userId) {
        putString(context, "saved_usr_key", userId);
    }

    /** The user key the agreement was given under, null when none was saved. */
    public String getSavedUsrKey(Context context) {
        return getString(context, "saved_usr_key");
    }

    /** Records the user's answer to the agreement dialog, which has then been shown. */
    public void setAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean("agreed", agreed).putBoolean("adv_id_popup_shown", true).apply();
    }

    /** Agreeing records the agreement; false forgets it, so the user is asked again. */
    public void setUserAgreed(Context context, boolean agreed) {
        if (agreed) {
            putBoolean(context, "agreed", true);
        } else {
            prefs(context).edit().remove("agreed").apply();
        }
    }

    /** True once the user refused the agreement. */
    public boolean isPermissionDenied(Context context) {
        return prefs(context).contains("agreed") && !prefs(context).getBoolean("agreed", false);
    }

    public void setAdvIdPopupShown(Context context, boolean shown) {
        putBoolean(context, "adv_id_popup_shown", shown);
    }

    public boolean isAdvIdPopupShown(Context context) {
        return prefs(context).getBoolean("adv_id_popup_shown", false);
    }

    /** Stores the advertising id; an empty one means it is not (yet) available. */
    public void initAdvId(Context context, String advId) {
        prefs(context).edit().putString("adv_id", advId).putBoolean("adv_id_enabled", !TextUtils.isEmpty(advId)).apply();
    }

    /** Records whether the advertising id could be read. */
    public void update(Context context, boolean advIdEnabled) {
        putBoolean(context, "adv_id_enabled", advIdEnabled);
    }

    public boolean isAdvIdEnabled(Context context) {
        return prefs(context).getBoolean("adv_id_enabled", false);
    }

    /** The offer whose participation was started and is not yet confirmed ("" for none). */
    public void setPendingKey(Context context, String appKey) {
        putString(context, "pending_key", appKey);
    }

    public String getPendingKey(Context context) {
        return getString(context, "pending_key");
    }

    public void setCompletedKey(Context context, String appKey) {
        addKey(context, "completed_keys", appKey);
    }

    public ArrayList<String> getCompletedKeys(Context context) {
        return getKeys(context, "completed_keys");
    }

    /** Restricts an offer for this user. */
    public void saveAppKey(Context context, String appKey) {
        addKey(context, "saved_keys", appKey);
    }

    /** Lifts the restriction of an offer. */
    public void removeAppKey(Context context, String appKey) {
        ArrayList<String> keys = getKeys(context, "saved_keys");
        if (keys.remove(appKey)) {
            putString(context, "saved_keys", TextUtils.join(",", keys));
        }
    }

    public ArrayList<String> getSavedAppKeys(Context context) {
        return getKeys(context, "saved_keys");
    }

    /** Forgets the completed and restricted offers once a new list has been read. */
    public void reset(Context context) {
        prefs(context).edit().remove("completed_keys").remove("saved_keys").apply();
    }

    public void saveAdPoint(Context context, String response) {
        putString(context, "ad_point", response);
    }

    public String getSavedAdPoint(Context context) {
        return getString(context, "ad_point");
    }

    public void updateAdPointTime(Context context) {
        prefs(context).edit().putLong("ad_point_time", System.currentTimeMillis()).apply();
    }

    /** True when no ad point answer was saved within AD_POINT_TTL_MS. */
    public boolean isAdPointExpired(Context context) {
        long savedAt = prefs(context).getLong("ad_point_time", 0L);
        return System.currentTimeMillis() - savedAt > AD_POINT_TTL_MS;
    }

    public void setContactEnabled(Context context, boolean enabled) {
        putBoolean(context, "contact_enabled", enabled);
    }

    /** Records that the offerwall was closed from one of its screens. */
    public void close(Context context, boolean closed) {
        putBoolean(context, "closed", closed);
    }

    public void setMobileAgreed(Context context, boolean agreed) {
        putBoolean(context, "mobile_agreed", agreed);
    }

    public boolean isMobileAgreed(Context context) {
        return prefs(context).getBoolean("mobile_agreed", false);
    }

    public void setTermAgreed(Context context, boolean agreed) {
        putBoolean(context, "term_agreed", agreed);
    }
}
