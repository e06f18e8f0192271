/*
 * Keeps the app's settings and transit-session values in the context's default SharedPreferences,
 * each under one of the key constants declared here, and every value is held as a String.
 * Booleans, ints, floats and doubles are turned into text on the way in through putPref and parsed
 * back from the string getPref returns, so a key must be written and read through these helpers
 * with one consistent type. Each getter supplies its own fallback for an absent key, most often ""
 * but sometimes "N", "0", "1", -90 or a float distance. Every write is committed before the method
 * returns. The UICC ID additionally passes through CryptoUtil and is handed to two imported
 * singletons.
 */
package app.util5;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import com.mideren.zalbenix.cardservice.util.Kinesis;

/**
 * Has only static members and no instance state, so all state lives in the preferences file and is
 * seen by any code that reads the same default preferences.
 */
public class AppPrefs {

    /**
     * Read back by hasAutoChargeUseState as text parsed with Boolean.parseBoolean, so only a
     * stored "true" in any letter case counts as on.
     */
    public static final String PREF_AUTO_CHARGE_USE_STATE = "pref_auto_charge_use_state";
    public static final String PREF_AUTO_CHARGE_INFO = "pref_auto_charge_info";
    public static final String AUTO_FILL_WORKER_KEY = "autoFillWorkerKey";
    public static final String PREF_IS_EMPLOYEE = "prefIsEmployee";
    public static final String EMPLOYEE_DATA = "employeeData";


    public static final String LOCAL_MCHT_NO = "local_mcht_no";
    public static final String LOCAL_DPM_DLM_AMT = "local_dpm_dlm_amt";
    public static final String FINGERPRINT_ON = "fingerprint_on";
    public static final String ETR_CHNL_MCHT_NO = "etrChnlMchtNo";
    public static final String DEXP_NOTI_CHECK = "dexpNotiCheck";
    public static final String TAGLESS_MOB_TR_NO = "tagless_mob_tr_no";
    public static final String TAGLESS_MOB_TR_NO_TRANS_AUTO_OUT = "tagless_mob_tr_no_trans_auto_out";
    public static final String TAGLESS_MOB_TR_NO_INFO = "tagless_mob_tr_no_info";
    public static final String TAGLESS_TRANS_CODE_TEMP = "tagless_trans_code_temp";
    public static final String TAGLESS_TRANS_ID_TEMP = "tagless_trans_id_temp";
    public static final String TAGLESS_TRANS_CODE = "tagless_trans_code";
    public static final String TAGLESS_TRANS_ID = "tagless_trans_id";
    public static final String TAGLESS_TRANS_CODE_IN = "tagless_trans_code_in";
    public static final String TAGLESS_TRANS_ID_IN = "tagless_trans_id_in";
    public static final String TAGLESS_TRANS_CODE_AUTO = "tagless_trans_code_auto";
    public static final String TAGLESS_TRANS_ID_AUTO = "tagless_trans_id_auto";
    public static final String TAGLESS_TRANS_LATEST_NO = "tagless_trans_lateast_no";
    public static final String TAGLESS_TRANS_DETAIL_CODE = "tagless_trans_detail_code";
    public static final String TAGLESS_TRANS_IN_TEMP = "tagless_trans_in_temp";
    public static final String TAGLESS_TRANS_IN = "tagless_trans_in";
    public static final String TAGLESS_TRANS_INOUT = "tagless_trans_inout";
    public static final String TAGLESS_TRANS_IN_TEMP_TIME = "tagless_trans_in_temp_time";
    public static final String TAGLESS_TRANS_INOUT_TIME = "tagless_trans_inout_time";
    public static final String PRE_AUTH_COMPLETE = "preAuthComplete";
    public static final String NETWORK_UICC_ID = "network_UiccID";
    /**
     * Holds the same key string as NETWORK_UICC_ID, so both constants name one entry and a write
     * through either replaces the value seen by the other.
     */
    public static final String NETWORK_UICC_ID_ALIAS = "network_UiccID";
    public static final String CRD_SRL_NO = "crdSrlNo";
    public static final String MOB_STS_VERSION = "mobStsVersion";
    public static final String ISU_STS_YN = "isuStsYn";
    public static final String CELLNO = "cellno";
    public static final String PAY_TYPE = "payType";
    public static final String TAX_REG_SAVED = "taxRegSaved";
    public static final String LOCAL_TELECOM = "local_telecom";
    public static final String SERVER_TYPE = "server_type";
    public static final String TRRV_SERVER_TYPE = "trrv_server_type";
    public static final String LOADPAY_CELNO = "loadpay_celno";
    public static final String LOCAL_IMEI_OR_ADID = "local_imei_or_adid";
    public static final String LOCAL_NTEP = "local_ntep";
    public static final String LOCAL_NT_SAM = "local_nt_sam";
    public static final String LOCAL_FCM_ID = "local_fcm_id";
    public static final String LOCAL_DISCOUNT = "local_discount";
    public static final String LOCAL_ZONECD = "local_zonecd";
    public static final String GPS_LATITUDE = "gps_latitude";
    public static final String GPS_LONGITUDE = "gps_longitude";
    public static final String HARDWARE_FINGERPRINT = "hardware_fingerprint";
    public static final String HARDWARE_FINGERPRINT_FAIL_COUNT = "hardware_fingerprint_fail_count";

    public static final String PREF_TYPE_POST_MCHT_NO = "pref_type_post_mcht_no";
    public static final String TAGLESS_TRANS_OUT_TIME = "tagless_trans_out_time";
    public static final String TAGLESS_TRANS_IN_TIME = "tagless_trans_in_time";
    public static final String TAGLESS_TRANS_EF_TIME = "tagless_trans_ef_time";
    public static final String TAGLESS_TRANS_TERM_ID = "tagless_trans_term_id";
    public static final String TAGLESS_TRANS_ROUT_ID = "tagless_trans_rout_id";
    public static final String TAGLESS_TICKET_TIME = "tagless_ticket_time";
    public static final String TAGLESS_UWB_DISTANCE_IN = "tagless_uwb_distance_in";
    public static final String TAGLESS_UWB_DISTANCE_OUT = "tagless_uwb_distance_out";
    public static final String TAGLESS_TRANS_RSSI_SERVER = "tagless_trans_rssi_server";
    public static final String TAGLESS_METRO_MOB_TR_NO = "tagless_metro_mob_tr_no";
    public static final String TAGLESS_METRO_CARD_NUM = "tagless_metro_card_num";
    public static final String TAGLESS_METRO_BALANCE = "tagless_metro_balance";

    public static final String NFC_CARD_AUTH_TYPE = "nfc_card_auth_type";
    public static final String TAGLESS_SERVER_PHONE_NUMBER = "tagless_server_phone_number";
    public static final String VTLSU_CMPT_YN = "vtlsuCmptYn";

    public static final String CEL_NO = "celNo";

    /**
     * Unlike the other key constants this field is not final, so assigning it at run time points
     * getPlateCrdNo and setPlateCrdNo at a different entry.
     */
    public static String PLATE_CRD_NO = "plateCrdNo";

    /**
     * Fallback that getPrefInt uses for an absent key, so unset counters and LOCAL_NTEP read as 0.
     */
    public static final int ZERO_VALUE = 0;
    public static final int ONE_MILLION = 1000000;

    public static String getPayType(Context context) {
        // An absent pay type reads as "N", the same text isPayTypeNone tests for.
        return getPref(context, AppPrefs.PAY_TYPE, "N");
    }

    /**
     * setTaglessTransInTemp stores "true" or "false" here; an absent entry reads false.
     */
    public static boolean isTaglessTransInTemp(Context context) {
        return getPrefBoolean(context, AppPrefs.TAGLESS_TRANS_IN_TEMP, false);
    }

    /**
     * The state text is stored as given; getTaglessTransInout returns "" until this has been
     * called.
     */
    public static void setTaglessTransInout(Context context, String state) {
        putPref(context, AppPrefs.TAGLESS_TRANS_INOUT, state);
    }

    public static String getPlateCrdNo(Context context) {
        return getPref(context, AppPrefs.PLATE_CRD_NO, "");
    }

    public static boolean isTaxRegSaved(Context context) {
        return getPrefBoolean(context, AppPrefs.TAX_REG_SAVED, false);
    }

    public static void setTaglessTransInoutTime(Context context, String time) {
        putPref(context, AppPrefs.TAGLESS_TRANS_INOUT_TIME, time);
    }

    public static String getPrefTypePostMchtNo(Context context) {
        return getPref(context, AppPrefs.PREF_TYPE_POST_MCHT_NO, "");
    }

    public static boolean hasLocalTelecom(Context context) {
        // True only when a telecom string has been stored and is not empty by StringUtils.isEmpty;
        // an absent key reads "" and gives false.
        return !StringUtils.isEmpty(getPref(context, AppPrefs.LOCAL_TELECOM, ""));
    }

    public static void setTaglessTransInTemp(Context context, boolean isTaglessTransInTemp) {
        putPrefBoolean(context, AppPrefs.TAGLESS_TRANS_IN_TEMP, isTaglessTransInTemp);
    }

    public static String getServerType(Context context) {
        return getPref(context, AppPrefs.SERVER_TYPE, "");
    }

    public static boolean hasLocalZonecd(Context context) {
        // The entry is used as a flag: setLocalZonecd stores "true" or "false", and an absent
        // entry or any other text gives false.
        return isPrefTrue(context, AppPrefs.LOCAL_ZONECD);
    }

    public static void setTaglessTransInTempTime(Context context, String time) {
        putPref(context, AppPrefs.TAGLESS_TRANS_IN_TEMP_TIME, time);
    }

    /**
     * The String argument is used as the preference key, not as a fallback; an absent key yields
     * "".
     */
    public static String getPrefOrEmpty(Context context, String defaultValue) {
        return getPref(context, defaultValue, "");
    }

    public static void setAutoFillWorkerKey(Context context, String value) {
        putPref(context, AppPrefs.AUTO_FILL_WORKER_KEY, value);
    }

    /**
     * After removal each getter falls back to its own default for that key, for example "N" for
     * PAY_TYPE or -90 for the RSSI. commit writes synchronously, so the removal is on storage when
     * this returns.
     */
    public static void removePref(Context context, String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Single read path for every getter here. The entry must have been stored as a String, because
     * getString throws ClassCastException if the same key was written with another
     * SharedPreferences type such as putInt; the typed setters convert to text first for that
     * reason.
     */
    public static String getPref(Context context, String key, String defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(key, defaultValue);
    }

    public static void setTaglessTransTermId(Context context, String termId) {
        putPref(context, AppPrefs.TAGLESS_TRANS_TERM_ID, termId);
    }

    public static void setTaglessTransInTime(Context context, String time) {
        putPref(context, AppPrefs.TAGLESS_TRANS_IN_TIME, time);
    }

    public static void setTaglessTransLatestNo(Context context, String taglessTransLatestNo) {
        putPref(context, AppPrefs.TAGLESS_TRANS_LATEST_NO, taglessTransLatestNo);
    }

    /**
     * The metro values are kept as plain text, and any that were never set read as "".
     */
    public static String getTaglessMetroBalance(Context context){
        return getPref(context, AppPrefs.TAGLESS_METRO_BALANCE, "");
    }

    /**
     * The stored entry goes through CryptoUtil.crypt with mode 1, while ZalbenixNetwork and Kinesis
     * receive the argument unchanged. getDecodedUiccId reads the same entry back through mode 2,
     * so the two modes have to stay paired.
     */
    public static void setUiccId(Context context, String uiccId) {
        putPref(context, AppPrefs.NETWORK_UICC_ID, CryptoUtil.crypt(1, uiccId));
        ZalbenixNetwork.INSTANCE.setUicc(uiccId);
        Kinesis.INSTANCE.setUicc(uiccId);
    }
    public static String getUiccId(Context context) {
        // Delegates to getDecodedUiccId, so callers get the stored entry after CryptoUtil.crypt
        // mode 2 rather than the raw stored text.
        return getDecodedUiccId(context);
    }

    public static void setCellNo(Context context, String cellNo) {
        putPref(context, AppPrefs.CELLNO, cellNo);
    }

    public static void setTaglessTransOutTime(Context context, String time) {
        putPref(context, AppPrefs.TAGLESS_TRANS_OUT_TIME, time);
    }

    public static void setCrdSrlNo(Context context, String crdSrlNo) {
        // clearCardInfo resets this entry to "", which is what getCrdSrlNo then returns.
        putPref(context, AppPrefs.CRD_SRL_NO, crdSrlNo);
    }

    public static String getTaglessMetroCardNum(Context context){
        return getPref(context, AppPrefs.TAGLESS_METRO_CARD_NUM, "");
    }

    public static String getTaglessMetroMobTrNo(Context context){
        return getPref(context, AppPrefs.TAGLESS_METRO_MOB_TR_NO, "");
    }

    public static void setTaglessTransRoutId(Context context, String routId) {
        putPref(context, AppPrefs.TAGLESS_TRANS_ROUT_ID, routId);
    }

    /**
     * 기기별 고유번호(ADID) or IMEI 저장.
     *
     * @param value 값.
     */
    public static void setLocalImeiOrAdid(Context context, String value) {
        putPref(context, LOCAL_IMEI_OR_ADID, value);
    }

    public static void setTaglessTransRssiServer(Context context, int rssi) {
        // Stored as decimal text through putPrefInt; getTaglessRssiServer reads it back and makes
        // positive values negative.
        putPrefInt(context, AppPrefs.TAGLESS_TRANS_RSSI_SERVER, rssi);
    }

    public static String getTaglessMobTrNo(Context context) {
        return getPref(context, AppPrefs.TAGLESS_MOB_TR_NO, "");
    }

    public static void setDexpNotiCheck(Context context, boolean check) {
        putPrefBoolean(context, AppPrefs.DEXP_NOTI_CHECK, check);
    }

    public static void setTaglessUwbDistanceIn(Context context, float dist) {
        // The float is stored as its String.valueOf text, for example 2.0f as "2.0", which
        // Float.parseFloat in getTaglessUwbDistanceIn reads back to the same value.
        putPref(context, AppPrefs.TAGLESS_UWB_DISTANCE_IN, String.valueOf(dist));
    }

    public static String getTaglessMobTrNoInfo(Context context) {
        return getPref(context, AppPrefs.TAGLESS_MOB_TR_NO_INFO, "");
    }

    public static void setLocalDiscount(Context context, boolean discount) {
        putPrefBoolean(context, AppPrefs.LOCAL_DISCOUNT, discount);
    }

    public static String getTaglessMobTrNoTransAutoOut(Context context) {
        return getPref(context, AppPrefs.TAGLESS_MOB_TR_NO_TRANS_AUTO_OUT, "");
    }

    public static void setLocalDpmDlmAmt(Context context, String amt) {
        putPref(context, AppPrefs.LOCAL_DPM_DLM_AMT, amt);
    }

    public static void setTaglessUwbDistanceOut(Context context, float dist) {
        // Same text round trip as the inward distance, but the getter's fallback here is 10.5f
        // instead of 1.5f.
        putPref(context, AppPrefs.TAGLESS_UWB_DISTANCE_OUT, String.valueOf(dist));
    }
    
    public static String getTaglessTicketTime(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TICKET_TIME, "");
    }

    public static void setLocalFcmId(Context context, String fcmId) {
        putPref(context, AppPrefs.LOCAL_FCM_ID, fcmId);
    }

    public static void setTaxRegSaved(Context context, boolean saved) {
        putPrefBoolean(context, AppPrefs.TAX_REG_SAVED, saved);
    }

    public static String getTaglessTransCode(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_CODE, "");
    }

    public static void setFingerprintOn(Context context, boolean on) {
        putPrefBoolean(context, AppPrefs.FINGERPRINT_ON, on);
    }

    public static void setLocalTelecom(Context context, String telecom) {
        putPref(context, AppPrefs.LOCAL_TELECOM, telecom);
    }

    public static String getTaglessTransCodeAuto(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_CODE_AUTO, "");
    }

    public static void setHardwareFingerprint(Context context, boolean isHardwareFingerprint) {
        // Stored as "true" or "false" text and read back by isHardwareFingerprint with a fallback
        // of false.
        putPrefBoolean(context, AppPrefs.HARDWARE_FINGERPRINT, isHardwareFingerprint);
    }

    public static void setTrrvServerType(Context context, String serverType) {
        putPref(context, AppPrefs.TRRV_SERVER_TYPE, serverType);
    }

    public static String getTaglessTransCodeIn(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_CODE_IN, "");
    }

    public static void setHardwareFingerprintFailCount(Context context, int count) {
        // Overwrites the counter that incrementHardwareFingerprintFailCount advances, so storing 0
        // restarts the count from zero.
        putPrefInt(context, AppPrefs.HARDWARE_FINGERPRINT_FAIL_COUNT, count);
    }

    public static String getDecodedUiccId (Context context) {
        // Runs the stored NETWORK_UICC_ID text through CryptoUtil.crypt mode 2, the counterpart of
        // mode 1 in setUiccId; an absent entry is passed on as the empty default rather than
        // returned directly.
        return CryptoUtil.crypt(2, getPref(context, AppPrefs.NETWORK_UICC_ID, ""));
    }

    public static void setNetworkUiccId(Context context, String value) {
        // Writes the same NETWORK_UICC_ID entry as setUiccId but stores the argument as given,
        // with no CryptoUtil step and no singleton update; getDecodedUiccId still applies mode 2
        // to whatever is stored here.
        putPref(context, AppPrefs.NETWORK_UICC_ID, value);
    }

    public static String getTaglessTransCodeTemp(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_CODE_TEMP, "");
    }

    public static void setIsuStsYn(Context context, String isuStsYn) {
        putPref(context, AppPrefs.ISU_STS_YN, isuStsYn);
    }

    public static void setVtlsuCmptYn(Context context, String vtlsuCmptYn) {
        putPref(context, AppPrefs.VTLSU_CMPT_YN, vtlsuCmptYn);
    }

    public static String getTaglessTransDetailCode(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_DETAIL_CODE, "");
    }


    public static void setLocalNtep(Context context, int value) {
        // LOCAL_NTEP is kept as decimal text and getLocalNtep parses it with Integer.parseInt, so
        // the stored text must stay a valid int.
        putPrefInt(context, LOCAL_NTEP, value);
    }

    public static void setLocalZonecd(Context context, boolean flag) {
        putPrefBoolean(context, AppPrefs.LOCAL_ZONECD, flag);
    }


    public static String getTaglessTransEfTime(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_EF_TIME, "");
    }

    public static void setGpsLatitude(Context context, double value) {
        // Stored with String.valueOf(double), for example 37.5 as "37.5", and read back with
        // Double.parseDouble in getGpsLatitude.
        putPref(context, GPS_LATITUDE, String.valueOf(value));
    }

    public static String getTaglessTransId(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_ID, "");
    }

    public static void setLoadpayCelno(Context context, String value) {
        putPref(context, AppPrefs.LOADPAY_CELNO, value);
    }

    public static int getTaglessRssiServer(Context context){
        // An absent entry gives -90. A positive stored value is negated, so "75" reads as -75,
        // while "-60" stays -60 and "0" stays 0; the result is therefore never positive.
        int rssiVal = getPrefIntOr(context, AppPrefs.TAGLESS_TRANS_RSSI_SERVER, -90);
        return rssiVal > 0 ? rssiVal * -1 : rssiVal;
    }

    public static void setLocalMchtNo(Context context, String mcht) {
        putPref(context, AppPrefs.LOCAL_MCHT_NO, mcht);
    }

    public static String getTaglessTransIdAuto(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_ID_AUTO, "");
    }

    public static void setGpsLongitude(Context context, double value) {
        putPref(context, GPS_LONGITUDE, String.valueOf(value));
    }

    public static String getTaglessTransIdIn(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_ID_IN, "");
    }

    public static void setMobStsVersion(Context context, String value) {
        putPref(context, AppPrefs.MOB_STS_VERSION, value);
    }

    public static String getTaglessTransIdTemp(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_ID_TEMP, "");
    }

    public static String getTaglessTransInout(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_INOUT, "");
    }

    public static String getTaglessTransInoutTime(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_INOUT_TIME, "");
    }

    public static void setNfcCardAuthType(Context context, String _value) {
        putPref(context, AppPrefs.NFC_CARD_AUTH_TYPE, _value);
    }

    public static String getTaglessTransInTempTime(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_IN_TEMP_TIME, "");
    }


    public static void setPayType(Context context, String payType) {
        putPref(context, AppPrefs.PAY_TYPE, payType);
    }

    public static void incrementHardwareFingerprintFailCount(Context context) {
        // Reads and writes in two separate preference calls. The read falls back to 0, so the
        // first failure stores "1" and the next "2"; the stored text must parse as an int or
        // getPrefInt throws NumberFormatException.
        putPrefInt(context, AppPrefs.HARDWARE_FINGERPRINT_FAIL_COUNT, getPrefInt(context, AppPrefs.HARDWARE_FINGERPRINT_FAIL_COUNT) + 1);
    }

    public static String getTaglessTransInTime(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_IN_TIME, "");
    }


    public static void setPlateCrdNo(Context context, String plateCrdNo) {
        putPref(context, AppPrefs.PLATE_CRD_NO, plateCrdNo);
    }

    /**
     * The UICC ID is cleared through setUiccId, so ZalbenixNetwork and Kinesis are handed the empty
     * value as well. LOCAL_NTEP is set to 0, which is also what getLocalNtep returns when nothing
     * is stored.
     */
    public static void clearCardInfo(Context context) {
        // Because getIsuStsYn maps an empty stored value to "N", it reports "N" after this call,
        // and getCrdSrlNo returns "".
        setIsuStsYn(context, "");
        setCrdSrlNo(context, "");
        setUiccId(context, "");
        setLocalNtep(context, 0);
    }


    public static String getTaglessTransLatestNo(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_LATEST_NO, "");
    }

    public static void setPrefTypePostMchtNo(Context context, String prefTypePostMchtNo) {
        putPref(context, PREF_TYPE_POST_MCHT_NO, prefTypePostMchtNo);
    }

    public static boolean isPrefTrue(Context context, String defaultValue) {
        // The String argument is the key; the result is true only when the stored text equals
        // "true" ignoring case, and false when the key is absent.
        return getPrefBoolean(context, defaultValue, false);
    }


    public static String getTaglessTransOutTime(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_OUT_TIME, "");
    }

    public static void setPreAuthComplete(Context context, boolean preAuthComplete) {
        putPrefBoolean(context, AppPrefs.PRE_AUTH_COMPLETE, preAuthComplete);
    }

    public static boolean getPrefBoolean(Context context, String defaultValue, boolean value) {
        // The String parameter is the key and the boolean is the fallback, which is turned into
        // "true" or "false" so that getPref returns it for an absent key. Boolean.parseBoolean
        // yields true only for "true" in any case, so stored text such as "Y" or "1" reads as
        // false even when the fallback is true.
        return Boolean.parseBoolean(getPref(context, defaultValue, Boolean.toString(value)));
    }

    public static String getTaglessTransRoutId(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_ROUT_ID, "");
    }

    public static void setServerType(Context context, String serverType) {
        putPref(context, AppPrefs.SERVER_TYPE, serverType);
    }

    public static String getCelNo(Context context) {
        // Reads CEL_NO ("celNo"), which is a separate entry from CELLNO ("cellno") that setCellNo
        // writes and getCellNo reads.
        return getPref(context, AppPrefs.CEL_NO, "");
    }

    public static void putPrefInt(Context context, String key, int time) {
        // The int parameter is the value to store; it becomes decimal text, for example -75 as
        // "-75".
        putPref(context, key, Integer.toString(time));
    }

    public static String getCellNo(Context context) {
        return getPrefOrEmpty(context, AppPrefs.CELLNO);
    }

    public static String getTaglessTransTermId(Context context) {
        return getPref(context, AppPrefs.TAGLESS_TRANS_TERM_ID, "");
    }

    public static void putPref(Context context, String key, String value) {
        // Sole write path for every setter. commit writes to storage before returning, which
        // blocks the calling thread for the write, and its boolean result is not checked here.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getCrdSrlNo(Context activity) {
        return getPref(activity, AppPrefs.CRD_SRL_NO, "");
    }

    public static float getTaglessUwbDistanceIn(Context context) {
        // An absent entry gives 1.5f; stored text that Float.parseFloat cannot read throws
        // NumberFormatException.
        return getPrefFloatOr(context, AppPrefs.TAGLESS_UWB_DISTANCE_IN, 1.5f);
    }

    public static void putPrefBoolean(Context context, String key, boolean check) {
        putPref(context, key, Boolean.toString(check));
    }

    /**
     * 기기별 고유번호(ADID) or IMEI 값 반환.
     *
     * @return 저장된 값, 없으면 빈 문자열.
     */
    public static String getLocalImeiOrAdid(Context context) {
        return getPref(context, LOCAL_IMEI_OR_ADID, "");
    }

    public static float getTaglessUwbDistanceOut(Context context) {
        return getPrefFloatOr(context, AppPrefs.TAGLESS_UWB_DISTANCE_OUT, 10.5f);
    }

    public static void setTaglessMetroBalance(Context context, String value){
        putPref(context, AppPrefs.TAGLESS_METRO_BALANCE, value);
    }

    public static double getPrefDouble(Context context, String key) {
        // An absent key reads 0.0, so a location that was never saved comes back from
        // getGpsLatitude and getGpsLongitude as 0.0, 0.0.
        return getPrefDoubleOr(context, key, 0d);
    }

    public static String getLocalTelecom(Context context) {
        return getPref(context, AppPrefs.LOCAL_TELECOM, "");
    }

    public static void setTaglessMetroCardNum(Context context, String value){
        putPref(context, AppPrefs.TAGLESS_METRO_CARD_NUM, value);
    }

    public static double getPrefDoubleOr(Context context, String key, double defaultValue) {
        // The fallback goes through String.valueOf and back through Double.parseDouble, so absent
        // and stored entries share one parse; stored non-numeric text throws
        // NumberFormatException.
        return Double.parseDouble(getPref(context, key, String.valueOf(defaultValue)));
    }

    public static String getTrrvServerType(Context context) {
        // An absent entry reads "1" rather than "".
        return getPref(context, AppPrefs.TRRV_SERVER_TYPE, "1");
    }

    public static void setTaglessMetroMobTrNo(Context context, String _value){
        putPref(context, AppPrefs.TAGLESS_METRO_MOB_TR_NO, _value);

    }

    public static String getLocalDpmDlmAmt(Context context) {
        // The fallback is the text "0", not a number; callers parse it themselves.
        return getPref(context, AppPrefs.LOCAL_DPM_DLM_AMT, "0");
    }

    public static String getVtlsuCmptYn(Context context) {
        return getPref(context, AppPrefs.VTLSU_CMPT_YN, "N");
    }

    public static void setTaglessMobTrNo(Context context, String trNo) {
        putPref(context, AppPrefs.TAGLESS_MOB_TR_NO, trNo);
    }

    public static String getLocalFcmId(Context context) {
        return getPref(context, AppPrefs.LOCAL_FCM_ID, "");
    }

    public static float getPrefFloat(Context context, String key) {
        return getPrefFloatOr(context, key, 0f);
    }

    public static void setTaglessMobTrNoInfo(Context context, String trNoInfo) {
        putPref(context, AppPrefs.TAGLESS_MOB_TR_NO_INFO, trNoInfo);
    }

    public static boolean hasAutoChargeUseState(Context context) {
        // Goes through isPrefTrue, so only a stored "true" in any case counts as on.
        return isPrefTrue(context, AppPrefs.PREF_AUTO_CHARGE_USE_STATE);
    }

    public static void setTaglessMobTrNoTransAutoOut(Context context, String trNoTrnsAutoOut) {
        putPref(context, AppPrefs.TAGLESS_MOB_TR_NO_TRANS_AUTO_OUT, trNoTrnsAutoOut);
    }

    public static float getPrefFloatOr(Context context, String key, float defaultValue) {
        // Same text round trip as getPrefDoubleOr, with Float.parseFloat; for example an absent
        // key with fallback 10.5f yields "10.5" and then 10.5f.
        return Float.parseFloat(getPref(context, key, String.valueOf(defaultValue)));
    }

    public static boolean matchesAutoFillWorkerKey(Context context, String value) {
        // Compares ignoring case. When no key is stored the read gives "", which matches only an
        // empty argument, and a null argument always gives false.
        return getPref(context, AppPrefs.AUTO_FILL_WORKER_KEY, "").equalsIgnoreCase(value);
    }

    public static void setTaglessTransDetailCode(Context context, String traDetailCode) {
        putPref(context, AppPrefs.TAGLESS_TRANS_DETAIL_CODE, traDetailCode);
    }

    public static void setTaglessServerPhoneNumber(Context context, boolean isAppStore) {
        // The boolean parameter is stored under TAGLESS_SERVER_PHONE_NUMBER as "true" or "false"
        // and read back by isTaglessServerPhoneNumber.
        putPrefBoolean(context, AppPrefs.TAGLESS_SERVER_PHONE_NUMBER, isAppStore);
    }

    public static int getHardwareFingerprintFailCount(Context context) {
        return getPrefInt(context, AppPrefs.HARDWARE_FINGERPRINT_FAIL_COUNT);
    }

    public static boolean isDexpNotiCheck(Context context) {
        // The fallback here is true, so a flag that was never set reads as checked until
        // setDexpNotiCheck stores false.
        return getPrefBoolean(context, DEXP_NOTI_CHECK, true);
    }

    public static void setTaglessTicketTime(Context context, String time) {
        putPref(context, AppPrefs.TAGLESS_TICKET_TIME, time);
    }

    public static int getPrefInt(Context context, String key) {
        return getPrefIntOr(context, key, ZERO_VALUE);
    }

    public static boolean hasLocalDiscount(Context context) {
        return isPrefTrue(context, AppPrefs.LOCAL_DISCOUNT);
    }

    public static void setTaglessTransCode(Context context, String code) {
        putPref(context, AppPrefs.TAGLESS_TRANS_CODE, code);
    }

    public static int getPrefIntOr(Context context, String key, int defaultValue) {
        // Stored text must be a plain decimal int: "", "1.0" or a value beyond the int range makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(getPref(context, key, String.valueOf(defaultValue)));
    }

    public static boolean isPrefEmpty(Context context, String defaultValue) {
        // The String argument is used as the key; an absent key reads "" and so counts as empty.
        return StringUtils.isEmpty(getPrefOrEmpty(context, defaultValue));
    }

    public static void setTaglessTransCodeAuto(Context context, String code) {
        putPref(context, AppPrefs.TAGLESS_TRANS_CODE_AUTO, code);
    }


    public static String getIsuStsYn(Context context) {
        // Both an absent key and a stored empty string, as clearCardInfo writes, come back as "N".
        String value = getPref(context, AppPrefs.ISU_STS_YN, "");
        return  StringUtils.isEmpty(value) ? "N" : value;
    }

    public static boolean isFingerprintOn(Context context) {
        return getPrefBoolean(context, AppPrefs.FINGERPRINT_ON, false);
    }

    public static void setTaglessTransCodeIn(Context context, String code) {
        putPref(context, AppPrefs.TAGLESS_TRANS_CODE_IN, code);
    }

    public static int getLocalNtep(Context context) {
        // Reads 0 when absent, the same value clearCardInfo stores.
        return getPrefInt(context, LOCAL_NTEP);
    }

    public static boolean isHardwareFingerprint(Context context) {
        return getPrefBoolean(context, AppPrefs.HARDWARE_FINGERPRINT, false);
    }

    public static void setTaglessTransCodeTemp(Context context, String code) {
        putPref(context, AppPrefs.TAGLESS_TRANS_CODE_TEMP, code);
    }

    public static double getGpsLatitude(Context context) {
        return getPrefDouble(context, GPS_LATITUDE);
    }

    public static boolean isPrefTrueByDefault(Context context, String defaultValue) {
        // The String argument is the key; an absent key reads true, while any stored text other
        // than "true" in any case reads false.
        return getPrefBoolean(context, defaultValue, true);
    }

    public static String getLoadpayCelno(Context context) {
        return getPref(context, AppPrefs.LOADPAY_CELNO, "");
    }


    public static boolean isPayTypeEmpty(Context context) {
        // Tests only emptiness: an absent PAY_TYPE counts as empty here and also as "N" for
        // isPayTypeNone, while a stored "n" is none but not empty.
        return StringUtils.isEmpty(getPref(context, AppPrefs.PAY_TYPE, ""));
    }

    public static void setTaglessTransEfTime(Context context, String efTime) {
        putPref(context, AppPrefs.TAGLESS_TRANS_EF_TIME, efTime);
    }

    public static String getLocalMchtNo(Context context) {
        return getPref(context, AppPrefs.LOCAL_MCHT_NO, "");
    }

    public static boolean isPrefTypePostMchtNoEmpty(Context context) {
        return StringUtils.isEmpty(getPref(context, AppPrefs.PREF_TYPE_POST_MCHT_NO, ""));
    }

    public static void setTaglessTransId(Context context, String value) {
        putPref(context, AppPrefs.TAGLESS_TRANS_ID, value);
    }

    public static double getGpsLongitude(Context context) {
        return getPrefDouble(context, GPS_LONGITUDE);
    }

    public static boolean isPreAuthComplete(Context context) {
        return getPrefBoolean(context, AppPrefs.PRE_AUTH_COMPLETE, false);
    }

    public static void setTaglessTransIdAuto(Context context, String id) {
        putPref(context, AppPrefs.TAGLESS_TRANS_ID_AUTO, id);
    }

    public static String getMobStsVersion(Context context) {
        return getPrefOrEmpty(context, AppPrefs.MOB_STS_VERSION);
    }

    public static boolean isPayTypeNone(Context context) {
        // Goes through getPayType, so an absent entry also matches "N"; the comparison ignores
        // case.
        return "N".equalsIgnoreCase(getPayType(context));
    }

    public static void setTaglessTransIdIn(Context context, String id) {
        putPref(context, AppPrefs.TAGLESS_TRANS_ID_IN, id);
    }

    public static boolean isTaglessServerPhoneNumber(Context activity) {
        return getPrefBoolean(activity, AppPrefs.TAGLESS_SERVER_PHONE_NUMBER, false);
    }

    public static void setTaglessTransIdTemp(Context activity, String taglessTransIdTemp) {
        putPref(activity, AppPrefs.TAGLESS_TRANS_ID_TEMP, taglessTransIdTemp);
    }

    public static String getNfcCardAuthType(Context activity) {
        // An absent entry reads as the text "0".
        return getPref(activity, AppPrefs.NFC_CARD_AUTH_TYPE, "0");
    }

    public static boolean isTaglessTransIn(Context activity) {
        // setTaglessTransIn stores "true" or "false" here; an absent entry reads false.
        return getPrefBoolean(activity, AppPrefs.TAGLESS_TRANS_IN, false);
    }

    public static void setTaglessTransIn(Context activity, boolean isTaglessTransIn) {
        putPrefBoolean(activity, AppPrefs.TAGLESS_TRANS_IN, isTaglessTransIn);
    }

    /** Beacon, door and request values the tagless (beacon) transit requests keep between calls. */
    public static final String BEACON_CD = "beaconCd";
    public static final String BEACON_ID = "beaconId";
    public static final String BEACON_MSC = "beaconMsc";
    public static final String RQST_DTTI = "rqstDtti";
    public static final String RQST_DTTI_TEMP = "rqstDttiTemp";
    public static final String LAST_RQST_DTTI = "lastRqstDtti";
    public static final String LAST_BEACON_CD = "lastBeaconCd";
    public static final String LAST_BEACON_ID = "lastBeaconId";
    public static final String LAST_GONC_GOFC_DV_CD = "lastGoncGofcDvCd";
    public static final String LATEST_BEACON_CD = "latestBeaconCd";
    public static final String LATEST_BEACON_ID = "latestBeaconId";
    public static final String LATEST_BEACON_NO = "latestBeaconNo";
    public static final String GONC_GOFC_DV_CD = "goncGofcDvCd";
    public static final String GONC_GOFC_DTL_DV_CD = "goncGofcDtlDvCd";
    public static final String MOB_TR_NO = "mobTrNo";
    public static final String TAGLESS_TRANS_ID_OUT = "tagless_trans_id_out";

    public static void setBeaconCd(Context context, String value) {
        // Each beacon and request accessor below round-trips one String entry under its own key,
        // and an absent entry reads "".
        putPref(context, AppPrefs.BEACON_CD, value);
    }

    public static String getBeaconCd(Context context) {
        return getPref(context, AppPrefs.BEACON_CD, "");
    }

    public static void setBeaconId(Context context, String value) {
        putPref(context, AppPrefs.BEACON_ID, value);
    }

    public static String getBeaconId(Context context) {
        return getPref(context, AppPrefs.BEACON_ID, "");
    }

    public static String getBeaconMsc(Context context) {
        return getPref(context, AppPrefs.BEACON_MSC, "");
    }

    public static void setRequestDtti(Context context, String value) {
        putPref(context, AppPrefs.RQST_DTTI, value);
    }

    public static String getRequestDtti(Context context) {
        return getPref(context, AppPrefs.RQST_DTTI, "");
    }

    public static String getRequestDttiTemp(Context context) {
        return getPref(context, AppPrefs.RQST_DTTI_TEMP, "");
    }

    public static void setLastRequestTime(Context context, String value) {
        // Writes LAST_RQST_DTTI, an entry separate from RQST_DTTI that setRequestDtti and
        // getRequestDtti use.
        putPref(context, AppPrefs.LAST_RQST_DTTI, value);
    }

    public static String getLastRequestTime(Context context) {
        return getPref(context, AppPrefs.LAST_RQST_DTTI, "");
    }

    public static void setLastBeaconCd(Context context, String value) {
        putPref(context, AppPrefs.LAST_BEACON_CD, value);
    }

    public static void setLastBeaconId(Context context, String value) {
        putPref(context, AppPrefs.LAST_BEACON_ID, value);
    }

    public static void setLastGoncGofcDvCd(Context context, String value) {
        putPref(context, AppPrefs.LAST_GONC_GOFC_DV_CD, value);
    }

    public static void setLatestBeaconCd(Context context, String value) {
        putPref(context, AppPrefs.LATEST_BEACON_CD, value);
    }

    public static void setLatestBeaconId(Context context, String value) {
        putPref(context, AppPrefs.LATEST_BEACON_ID, value);
    }

    public static void setLatestBeaconNo(Context context, String value) {
        putPref(context, AppPrefs.LATEST_BEACON_NO, value);
    }

    public static void setGoncGofcDvCd(Context context, String value) {
        putPref(context, AppPrefs.GONC_GOFC_DV_CD, value);
    }

    public static void setGoncGofcDtlDvCd(Context context, String value) {
        putPref(context, AppPrefs.GONC_GOFC_DTL_DV_CD, value);
    }

    public static void setMobTrNo(Context context, String value) {
        putPref(context, AppPrefs.MOB_TR_NO, value);
    }

    public static String getMobileTradeNo(Context context) {
        // Reads MOB_TR_NO ("mobTrNo"), written by setMobTrNo; this is a different entry from
        // TAGLESS_MOB_TR_NO, which getTaglessMobTrNo reads.
        return getPref(context, AppPrefs.MOB_TR_NO, "");
    }

    public static void setTaglessTransIdOut(Context context, String value) {
        // Stored under TAGLESS_TRANS_ID_OUT, separate from TAGLESS_TRANS_ID, TAGLESS_TRANS_ID_IN
        // and TAGLESS_TRANS_ID_AUTO.
        putPref(context, AppPrefs.TAGLESS_TRANS_ID_OUT, value);
    }
}
