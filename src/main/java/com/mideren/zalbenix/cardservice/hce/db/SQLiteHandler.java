/*
 * Stores a card's data in SQLite and mirrors it into in-memory holders shared across the process:
 * purse logs, session keys, transit, tollway and parking logs, RFU records, card settings, block
 * status, membership and ticket info. Server responses enter through updateSyncAll,
 * updatePurseInfo(Context, JSONObject) and the sync* methods. These take fields from JSON,
 * normalize some transaction numbers, upsert rows by ntep or into single-row tables, and finish
 * with onUpdate to reload memory. Outbound sync reads join used but unsynced sessions with PURSE
 * rows and format numbers as eight decimal digits. openSQLite must run before any table access,
 * and session keys and purse logs pass through CryptoUtil.crypt with cipherKey on the way in and
 * out.
 */
package com.mideren.zalbenix.cardservice.hce.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mideren.zalbenix.cardservice.hce.data.MideRenStatus;
import com.mideren.zalbenix.cardservice.hce.data.EBSessionKey;
import com.mideren.zalbenix.cardservice.hce.data.EFZalbenixSetting;
import com.mideren.zalbenix.cardservice.hce.data.EFConfigInfo;
import com.mideren.zalbenix.cardservice.hce.data.EFMembersInfo;
import com.mideren.zalbenix.cardservice.hce.data.EFParking;
import com.mideren.zalbenix.cardservice.hce.data.EFPurse;
import com.mideren.zalbenix.cardservice.hce.data.EFPurseInfo;
import com.mideren.zalbenix.cardservice.hce.data.EFRfuCommon;
import com.mideren.zalbenix.cardservice.hce.data.EFTicketInfo;
import com.mideren.zalbenix.cardservice.hce.data.EFTollway;
import com.mideren.zalbenix.cardservice.hce.data.EFTrans;
import com.mideren.zalbenix.cardservice.hce.data.EFTrans2;
import com.mideren.zalbenix.cardservice.util.Kinesis;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.config4.PurseDataListener;

import app.card.CardBlockStatus;
import app.card.ConfigInfoRecord;
import app.card.DataRecord;
import app.card.DataSessionKey;
import app.card.DataTrans;
import app.card.ParkingRecord;

import org.json.JSONArray;
import org.json.JSONObject;

import database.DbOpenHelper;

import app.util5.ByteUtil2;
import app.util5.CryptoUtil;
import app.util5.DateUtil;
import app.smartcard.HexUtil;
import app.util5.AppPrefs;
import app.util5.Logger2;
import app.util5.StringUtils;

/**
 * Process-wide singleton over hce_zalbenix.db that keeps the tables and the in-memory EF singletons
 * in step. The get* methods clear and refill the memory copies from the tables. The insert, update
 * and delete methods write the tables and mostly refresh memory as well. One cached read handle
 * and one cached write handle are shared by all callers.
 */
public enum SQLiteHandler {
    /**
     * The single enum constant carries all the state below, so every caller in the process shares
     * one helper, one pair of database handles and one listener.
     */
    INSTANCE;
    /**
     * File name handed to DbOpenHelper by openSQLite; changing it points every method here at a
     * different database file.
     */
    public static final String mDBname = "hce_zalbenix.db";
    public static final String TAG = SQLiteHandler.class.getSimpleName() + "(HostApp)";
    /**
     * Created lazily by openSQLite and released by closeSQLite; getReadableDb and getWritableDb
     * call through it, so openSQLite must have run first.
     */
    private DbOpenHelper dbHelper;
    /**
     * Cached handles reused across calls so queries do not reopen the database each time;
     * closeSQLite closes both and sets them back to null.
     */
    private SQLiteDatabase readDb;
    private SQLiteDatabase writeDb;
    /**
     * Holds at most one listener; setOnPurseDataUpdateListener replaces it and insertPurseRecord
     * notifies it after each purse record.
     */
    private PurseDataListener mListener;
    /**
     * Key argument for every CryptoUtil.crypt call in this enum; stored session keys and purse
     * logs are read back with whatever value it holds at read time.
     */
    private String cipherKey = "YOUR_32_BYTE_ENCRYPTION_KEY_HERE";

    /**
     * 로컬에 등록되어있던 거래내역 삭제 및 서버 에서 전달받은 거래내역 등록
     *
     * @param jsonPurseList
     */
    public final void syncPurseInfoList(Context context, JSONArray jsonPurseList){
        // No rows are removed directly here; each element goes to insertPurseRecord, which upserts
        // by ntep, trims tables to ten rows and notifies the listener once per element. A null or
        // empty array does nothing.
        Logger2.logError("로컬에 등록되어있던 거래내역 삭제 및 서버 에서 전달받은 거래내역 등록");
        Logger2.logError("서버에서 받은 거래내역 : " + jsonPurseList);
        if(jsonPurseList != null && jsonPurseList.length() > 0){
            for(int i=0; i<jsonPurseList.length(); i++){
                JSONObject jsonPurse = jsonPurseList.optJSONObject(i);
                insertPurseRecord(context, jsonPurse);
            } //for
        } //if
    }

    /**
     * Reads server JSON fields and rewrites the three balances through parseHex and toPaddedHex
     * with width 8 before storing them with the 11-argument insertPurse. mobPdpmCd falls back to
     * the pay type saved in AppPrefs when the key is absent; other absent keys become empty
     * strings through optString.
     */
    public final void insertPurseRecord(Context context, JSONObject jsonPurse){
        String tag = jsonPurse.optString("mobTrDvCd");				// 거래구분(11)
        String mobPdpmCd = jsonPurse.optString("mobPdpmCd", AppPrefs.getPayType(context));	// 결제수단
        String purse = jsonPurse.optString("mobLogPurchas");	// 거래로그
        String ntep = jsonPurse.optString("mobTrNo");					// 거래번호
        String gpsLati = jsonPurse.optString("gpsLati");			// 위도
        String gpsLogi = jsonPurse.optString("gpsLogi");			// 경도
        String balEvt = jsonPurse.optString("mobBalEvt");			// 매체잔액(변동전)
        String balPre = jsonPurse.optString("mobBalPre");			// 매체잔액(변동)
        String balPost = jsonPurse.optString("mobBalPost");		// 매체잔액(변동후)
        String wdate = jsonPurse.optString("crtDate");					// 생성일시
        String balEvtStr = HexUtil.toPaddedHex(ByteUtil2.parseHex(balEvt), 8);
        String balPreStr = HexUtil.toPaddedHex(ByteUtil2.parseHex(balPre), 8);
        String balPostStr = HexUtil.toPaddedHex(ByteUtil2.parseHex(balPost), 8);
        insertPurse(context, tag, mobPdpmCd, purse, ntep, gpsLati, gpsLogi, balEvtStr, balPreStr, balPostStr, wdate);

        // Runs after every single record, so a batch of fifteen keeps only the ten highest ntep
        // values in PURSE and also trims ZALBENIX_SESSION, TRANS, PARKING and TOLLWAY.
        keepLatestRecords();

        try {
            //리스너 콜백을 위해서 사용함.
            jsonPurse.put("ntep", Integer.parseInt(ntep, 16));
            jsonPurse.put("balEp", Integer.parseInt(purse.substring(4,12), 16));
            jsonPurse.put("idSam", purse.substring(28,44));
            jsonPurse.put("ntSam", purse.substring(44,52));
        }catch (Exception e){
        }
        // Fires even when insertPurse returned early because the log was not 52 characters, and
        // even when the JSON additions above failed.
        if(mListener != null) mListener.onPurseDataUpdated();	// 잔액이 등록될때마다 잔액변동을 알려줌
    }

    public final void insertRfuCommon(String ef_sfi, String planedata){
        // Upsert keyed on ef_sfi: the SELECT decides between an insert and an update of the
        // matching rows, and wdate is set to the current time on both paths.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("ef_sfi", ef_sfi);
        insertMsg.put("planedata", planedata);
        insertMsg.put("wdate", DateUtil.formatNow("yyyyMMddHHmmss"));

        Cursor c = getReadableDb().rawQuery("select ef_sfi from RFU_COMMON where ef_sfi=?", new String[]{String.valueOf(ef_sfi)});
        try {
            if(c.getCount() == 0) {
                getWritableDb().insert("RFU_COMMON", null, insertMsg);
            }else {
                getWritableDb().update("RFU_COMMON", insertMsg, "ef_sfi = ?", new String[]{ef_sfi});
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }


    }

    /**
     * Counts sessions with use_yn 'N' and sync_yn 'N'; the selected columns only feed getCount.
     * Returns 0 when counting throws.
     */
    public int checkReadySessionCount() {
        String query = "Select ZALBENIX_SESSION.ntep, ZALBENIX_SESSION.session_key,  ZALBENIX_SESSION.use_yn, ZALBENIX_SESSION.sync_yn from ZALBENIX_SESSION where ZALBENIX_SESSION.use_yn = 'N' and ZALBENIX_SESSION.sync_yn = 'N'";
        int rtn = 0;
        Cursor c = getReadableDb().rawQuery(query,null);

        try {
            rtn = c.getCount();
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }

        return rtn;
    }

    /**
     * True when at least one session is used (use_yn 'Y') but not yet synced; these are the rows
     * that getPurseDataForSync and the other *ForSync queries pick up.
     */
    public boolean checkSessionForSync() {
        String query = "Select ZALBENIX_SESSION.ntep, ZALBENIX_SESSION.session_key,  ZALBENIX_SESSION.use_yn, ZALBENIX_SESSION.sync_yn from ZALBENIX_SESSION where ZALBENIX_SESSION.use_yn = 'Y' and ZALBENIX_SESSION.sync_yn = 'N'";
        int rtn = 0;
        Cursor c = getReadableDb().rawQuery(query,null);

        try {
            rtn = c.getCount();
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }

        Logger2.logError("checkSessionForSync cnt => " + rtn);
        if(rtn > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void clearAll(Context context) {
        // Opens the helper first so this can be the first call in a fresh process. Statements run
        // in order, and one failure jumps to the catch, leaving the later tables and all memory
        // copies as they were.
        openSQLite(context);
        try {
            SQLiteDatabase db = getWritableDb();
            db.execSQL("delete from CONFIG_INFO");
            db.execSQL("delete from PURSE_INFO");
            db.execSQL("delete from PURSE");
            db.execSQL("delete from TRANS");
            db.execSQL("delete from PARKING");
            db.execSQL("delete from TOLLWAY");
            db.execSQL("delete from MEMBERSHIP");
            db.execSQL("delete from ZALBENIX_SESSION");
            db.execSQL("delete from ZALBENIX_SETTING");
            db.execSQL("delete from ZALBENIX_CARD_STATUS");
            db.execSQL("delete from RFU_COMMON");
            db.execSQL("delete from LOGUPDATE");
            db.execSQL("delete from TRANS2");
            db.execSQL("delete from TRANS4");
            db.execSQL("delete from TERMINAL_LOG");
            db.execSQL("delete from TICKET_INFO");
            // Resets the counter of every AUTOINCREMENT table listed in sqlite_sequence, so the
            // next insert into such a table starts again from 1.
            db.execSQL("update sqlite_sequence set seq = 0");

            // InMemory clear
            MideRenStatus.INSTANCE.update(null);
            EBSessionKey.INSTANCE.deleteAll();
            EFZalbenixSetting.INSTANCE.clear();
            EFConfigInfo.INSTANCE.clear();
            EFMembersInfo.INSTANCE.update("");
            EFParking.INSTANCE.deleteAll();
            EFPurse.INSTANCE.deleteAll();
            EFPurseInfo.INSTANCE.update("");
            EFRfuCommon.INSTANCE.deleteAll();
            EFTollway.INSTANCE.deleteAll();
            EFTrans.INSTANCE.deleteAll();
            EFTrans2.INSTANCE.deleteAll();
            EFTicketInfo.INSTANCE.update("");
        }catch (Exception e){
            Logger2.logException(e);
        }

    }

    public void closeSQLite() {
        // After this, getReadableDb and getWritableDb need another openSQLite; with a null helper
        // they log and then call through it.
        if(readDb != null) {
            readDb.close();
            readDb = null ;
        }
        if(writeDb != null){
            writeDb.close();
            writeDb = null ;
        }
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    public final void insertCardStatus(CardBlockStatus bl){
        // Single-row store: the existence check looks for id '1', and the update has no where
        // clause, so it rewrites every row. If rows exist but none has id 1, another row is
        // inserted.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("blRegDvCd", bl.getBlRegDvCd());
        insertMsg.put("isuBlokYn", bl.getIsuBlokYn());
        insertMsg.put("payTrBlokYn", bl.getPayTrBlokYn());
        insertMsg.put("chargTrBlokYn", bl.getChargTrBlokYn());
        insertMsg.put("otsdgTrBlokYn", bl.getOtsdgTrBlokYn());
        insertMsg.put("loadBlockYn", bl.getLoadBlockYn());
        insertMsg.put("unloadBlockYn", bl.getUnloadBlockYn());
        insertMsg.put("ppmPayBlockYn", bl.getPpmPayBlockYn());
        insertMsg.put("dpmPayBlockYn", bl.getDpmPayBlockYn());
        insertMsg.put("appCtrBlockYn", bl.getAppCtrBlockYn());
        insertMsg.put("distTxyBlockYn", bl.getDistTxyBlockYn());


        Cursor c = getReadableDb().rawQuery("select id from ZALBENIX_CARD_STATUS where id='1'", null);
        try {
            if (c.getCount() == 0) {
                getWritableDb().insert("ZALBENIX_CARD_STATUS", null, insertMsg);
            } else {
                getWritableDb().update("ZALBENIX_CARD_STATUS", insertMsg, null, null);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    // 전달된 항목을 모두 닫음 (닫는 중 오류는 무시함)
    public final void closeQuietly(Closeable... closeables) {
        // Accepts a null array and null elements, so callers can pass a cursor that was never
        // assigned. Close failures are dropped, so the finally blocks that call this never throw
        // from here.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * apdu 로그 데이터 삭제
     * @param context
     */
    public void deleteApduLog(Context context){
        // Empties LOGUPDATE, the table getApduLog reads and insertLogUpdate appends to; failures
        // are only logged.
        openSQLite(context);
        try {
            getWritableDb().delete("LOGUPDATE",null,null);
        }catch (Exception e){
            Logger2.logException(e);
        }
    }

    public void deleteZalbenixSetting() {
        // No openSQLite call precedes this delete, so the helper must already be open.
        getWritableDb().execSQL("delete from ZALBENIX_SETTING");

        // InMemory Clear
        EFZalbenixSetting terminalSetting = EFZalbenixSetting.INSTANCE;
        // Only keyTrans and stsCd are cleared in memory. The other settings remain until the next
        // getZalbenixSetting.
        terminalSetting.setKeyTrans("");
        terminalSetting.setStsCd("");
    }

    public void deleteMembersip(){
        getWritableDb().execSQL("delete from MEMBERSHIP");

        // InMemory Clear
        EFMembersInfo.INSTANCE.update("");
    }

    public void deleteParking(Context context, String ntep){
        // Removes the rows whose ntep text matches exactly, then getParking rebuilds EFParking
        // from the table. The key must therefore be in the same form insertParking stored.
        openSQLite(context);
        getWritableDb().execSQL("delete from PARKING WHERE ntep = ?", new Object[]{ntep});
        getParking();
    }

    public void deletePurse(Context context ,String ntep){
        // Same pattern on PURSE; getPurse reloads EFPurse in descending ntep order after the
        // delete.
        openSQLite(context);
        getWritableDb().execSQL("delete from PURSE WHERE ntep = ?", new Object[]{ntep});
        getPurse();
    }

    public void deletePurseInfo(){
        getWritableDb().execSQL("delete from PURSE_INFO");

        // InMemory Clear
        EFPurseInfo.INSTANCE.update("");
    }

    public void deleteSession(){
        // Drops every session row and the whole memory list; deleteSession(String) removes only
        // one.
        getWritableDb().execSQL("delete from ZALBENIX_SESSION");

        // InMemory Clear
        EBSessionKey.INSTANCE.deleteAll();
    }


    /**
     * @param ntep delete ntep
     *             세션삭제
     */
    public void deleteSessionLow(String ntep){
        // ntep < ? compares text, which follows numeric order only when both sides have the same
        // width and letter case; "0000000A" removes 00000001 to 00000009. EBSessionKey is not
        // changed, so getSession is needed to bring memory back in step.
        getWritableDb().delete("ZALBENIX_SESSION", "ntep < ?", new String[]{ntep});
    }

    /**
     * 사용 및 동기화가 끝난 세션 중 최신 결제로그의 ntep가 아닌 세션 삭제
     */
    public void deleteSycSession(){
        // The ntep kept is read from memory with EFPurse.read(0), so EFPurse must have been loaded
        // by getPurse, which appends in descending ntep order. The value is formatted through
        // toPaddedHex with width 8 before comparison.
        String[] whereArg = {HexUtil.toPaddedHex(EFPurse.INSTANCE.read(0).getNtEpValue(), 8)};
        String query = "delete from ZALBENIX_SESSION where use_yn = 'Y' and sync_yn = 'Y' and ntep != ?";
        getWritableDb().execSQL(query, whereArg);

        // InMemory Clear
        EBSessionKey.INSTANCE.deleteAll();
    }

    public void deleteTerminalLog(){
        try {
            // Any failure, including a helper that was never opened, is dropped without logging.
            getWritableDb().execSQL("delete from TERMINAL_LOG");
        }catch (Exception e){
        }
    }

    public void deleteTollway(Context context, String ntep){
        // Deletes TOLLWAY rows by exact ntep, then reloads EFTollway through getTollway.
        openSQLite(context);
        getWritableDb().execSQL("delete from TOLLWAY WHERE ntep = ?", new Object[]{ntep});
        getTollway();
    }

    public void deleteTrans(Context context, String ntep){
        // Deletes TRANS rows by exact ntep, then reloads EFTrans in ascending ntep order through
        // getTrans.
        openSQLite(context);
        getWritableDb().execSQL("delete from TRANS WHERE ntep = ?", new Object[]{ntep});
        getTrans();
    }

    public void deleteTrans2(Context context, String ntep){
        // Deletes TRANS2 rows by exact ntep, then reloads EFTrans2 through getTrans2.
        openSQLite(context);
        getWritableDb().execSQL("delete from TRANS2 WHERE ntep = ?", new Object[]{ntep});
        getTrans2();
    }

    public final void syncParkingList(JSONArray jsonParkingList){
        // A null array is ignored; each element is upserted into PARKING by ntep through
        // insertParkingRecord. Unlike the purse sync, no trimming or listener call happens.
        if(jsonParkingList != null){
            for(int i=0; i<jsonParkingList.length(); i++){
                JSONObject jsonParking = jsonParkingList.optJSONObject(i);
                insertParkingRecord(jsonParking);
            } //for
        } //if
    }
    public final void insertParkingRecord(JSONObject jsonParking){
        String ntep = jsonParking.optString("mobTrNo");				// 거래번호
        String parking = jsonParking.optString("mobLogParking");	// 거래로그
        // mobTrNo goes through parseNumber with radix 16 and toPaddedHex with width 8, so the key
        // is normalized before insertParking looks it up.
        String ntepStr = HexUtil.toPaddedHex(ByteUtil2.parseNumber(ntep,16), 8);
        insertParking(ntepStr, parking);
    }

    public List<JSONObject> getApduLog(Context context) {
        // Each non-empty planedata is parsed as a JSONObject. The loop sits inside one try, so the
        // first row that fails to parse ends the read and only earlier rows are returned. The
        // result is never null.
        openSQLite(context);
        List<JSONObject> getLogData = new ArrayList<>();
        String query = "select planedata from LOGUPDATE";
        Cursor c = getReadableDb().rawQuery(query, null);
        try {
            while (c.moveToNext()) {
                String planedata = c.getString(c.getColumnIndex("planedata")) ;
                if (!StringUtils.isEmpty(planedata)) {
                    JSONObject jsonObjet = new JSONObject(planedata);
                    getLogData.add(jsonObjet);
                }
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return getLogData;
    }


    public void getBL(){
        // Each row overwrites MideRenStatus, so with several rows the last one read wins; an empty
        // table leaves the current status untouched.
        Cursor c = getReadableDb().query("ZALBENIX_CARD_STATUS", null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                String blRegDvCd = c.getString(c.getColumnIndex("blRegDvCd")) ;
                String isuBlokYn = c.getString(c.getColumnIndex("isuBlokYn")) ;
                String payTrBlokYn = c.getString(c.getColumnIndex("payTrBlokYn")) ;
                String chargTrBlokYn = c.getString(c.getColumnIndex("chargTrBlokYn")) ;
                String otsdgTrBlokYn = c.getString(c.getColumnIndex("otsdgTrBlokYn")) ;
                String loadBlockYn = c.getString(c.getColumnIndex("loadBlockYn")) ;
                String unloadBlockYn = c.getString(c.getColumnIndex("unloadBlockYn")) ;
                String ppmPayBlockYn = c.getString(c.getColumnIndex("ppmPayBlockYn")) ;
                String dpmPayBlockYn = c.getString(c.getColumnIndex("dpmPayBlockYn")) ;
                String appCtrBlockYn = c.getString(c.getColumnIndex("appCtrBlockYn")) ;
                String distTxyBlockYn = c.getString(c.getColumnIndex("distTxyBlockYn")) ;

                MideRenStatus.INSTANCE.update(new CardBlockStatus(blRegDvCd, isuBlokYn, payTrBlokYn, chargTrBlokYn, otsdgTrBlokYn, loadBlockYn, unloadBlockYn, ppmPayBlockYn, dpmPayBlockYn, appCtrBlockYn, distTxyBlockYn));
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    public void getZalbenixSetting(){
        // Copies all nine columns into EFZalbenixSetting for each row. The last row read wins, and
        // an empty table leaves memory unchanged, unlike getPurse or getSession, which clear
        // first.
        Cursor c = getReadableDb().query("ZALBENIX_SETTING", null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                String stsCd = c.getString(c.getColumnIndex("sts_cd")) ;
                String csn = c.getString(c.getColumnIndex("csn")) ;
                String uiccId = c.getString(c.getColumnIndex("uiccid")) ;
                String keyUpdate = c.getString(c.getColumnIndex("key_update"));
                String payType = c.getString(c.getColumnIndex("pay_type"));
                String syncV = c.getString(c.getColumnIndex("sync_ver"));
                String keyTrans = c.getString(c.getColumnIndex("key_trans")) ;
                String pin0 = c.getString(c.getColumnIndex("ef_pin0"));
                String pin1 = c.getString(c.getColumnIndex("ef_pin1"));


                // InMemory
                EFZalbenixSetting terminalSetting = EFZalbenixSetting.INSTANCE;
                terminalSetting.setStsCd(stsCd);
                terminalSetting.setCSN(csn);
                terminalSetting.setUICCID(uiccId);
                terminalSetting.setKeyUpdate(keyUpdate);
                terminalSetting.setPayType(payType);
                terminalSetting.setVersion(syncV);
                terminalSetting.setKeyTrans(keyTrans);
                terminalSetting.setEF_PIN0(pin0);
                terminalSetting.setEF_PIN1(pin1);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    public EFConfigInfo getConfigInfo() {
        // Same last-row-wins refresh into EFConfigInfo; the singleton is returned whether or not a
        // row was found.
        Cursor c = getReadableDb().query("CONFIG_INFO", null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                String config_info = c.getString(c.getColumnIndex("config_info")) ;
                String df_header = c.getString(c.getColumnIndex("df_header")) ;
                String ef_header = c.getString(c.getColumnIndex("ef_header")) ;
                String wdate = c.getString(c.getColumnIndex("wdate")) ;
                String udate = c.getString(c.getColumnIndex("udate")) ;
                EFConfigInfo.INSTANCE.update(new ConfigInfoRecord(config_info, df_header, ef_header, wdate, udate));
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return EFConfigInfo.INSTANCE;
    }

    public DataSessionKey getLoadUnloadSession() {
        // Takes the first row that is unused, unsynced and tagged '02'. With no ORDER BY, SQLite
        // decides which row comes first. The stored key goes through crypt mode 2 with cipherKey,
        // while insertSession writes it with mode 1. Returns null when no row matches or reading
        // fails.
        Cursor c =getReadableDb().rawQuery("SELECT * from ZALBENIX_SESSION where use_yn = 'N' and sync_yn = 'N' and tag = '02'", null);
        DataSessionKey ds = null;
        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep")) ;
                String session_key = c.getString(c.getColumnIndex("session_key")) ;
                String use_yn = c.getString(c.getColumnIndex("use_yn")) ;
                String sync_yn = c.getString(c.getColumnIndex("sync_yn")) ;
                String tag = c.getString(c.getColumnIndex("tag")) ;
                String wdate = c.getString(c.getColumnIndex("wdate")) ;
                String udate = c.getString(c.getColumnIndex("udate")) ;
                String crdnoCrtRnnoVl = c.getString(c.getColumnIndex("crdnoCrtRnnoVl"));
                ds = new DataSessionKey(ntep, CryptoUtil.crypt(2, session_key, cipherKey), use_yn, sync_yn, tag, crdnoCrtRnnoVl, wdate, udate);
                break ;
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return ds;
    }

    public String getMembership(){
        // Returns the last row's membership_info, or "" when the table is empty; in that case
        // EFMembersInfo keeps its previous value.
        Cursor c = getReadableDb().query("MEMBERSHIP", null, null, null, null, null, null);
        String rtn = "";
        try {
            while (c.moveToNext()) {
                rtn = c.getString(c.getColumnIndex("membership_info"));
                String wdate = c.getString(c.getColumnIndex("wdate"));
                EFMembersInfo.INSTANCE.update(rtn, wdate);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return rtn;
    }

    public void getParking(){
        // Rows come in ascending ntep order. Memory is cleared before the loop, so a read error
        // leaves EFParking partly filled.
        Cursor c = getReadableDb().query("PARKING", null, null, null, null, null, "ntep asc");

        // InMemory 데이터 클리어
        EFParking.INSTANCE.deleteAll();

        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep"));
                String parking_data = c.getString(c.getColumnIndex("parking_data"));
                String wdate = c.getString(c.getColumnIndex("wdate"));

                EFParking.INSTANCE.append(ntep, parking_data, wdate);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    public JSONArray getParkingDataForSync(){
        // Selects PARKING rows whose ntep belongs to a used, unsynced session that also has a
        // PURSE row, the same session set getPurseDataForSync uses. mobTrNo is sent as 8 decimal
        // digits: a stored "0000001A" parsed in base 16 as 26 becomes "00000026". An error stops
        // the loop and returns what was built so far.
        JSONArray parkingDataArray = new JSONArray();

        String query = " SELECT PARKING.ntep         as ntep                                                                  ";
        query += ",PARKING.parking_data as parking_data                                                          ";
        query += ",PARKING.wdate        as wdate                                                            ";
        query += "FROM PARKING                                                                                  ";
        query += "WHERE PARKING.ntep IN (SELECT ZALBENIX_SESSION.ntep AS mobTrNo                                                        ";
        query += "FROM ZALBENIX_SESSION                                                                           ";
        query += "LEFT JOIN PURSE ON ZALBENIX_SESSION.ntep = PURSE.ntep                                         ";
        query += "WHERE ZALBENIX_SESSION.use_yn = 'Y' AND ZALBENIX_SESSION.sync_yn = 'N'                            ";
        query += "AND PURSE.ntep IN (ZALBENIX_SESSION.ntep))                           ";

        Cursor c = getReadableDb().rawQuery(query , null);
        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep"));
                String parking_data = c.getString(c.getColumnIndex("parking_data"));
                String wdate = c.getString(c.getColumnIndex("wdate"));

                ParkingRecord parkingData = new ParkingRecord(ntep, parking_data, wdate);

                JSONObject parkingRecord = new JSONObject();
                parkingRecord.put("mobTrNo", String.format(Locale.KOREAN, "%08d", ByteUtil2.parseNumber(parkingData.getNtep(), 16)));	// 거래번호
                parkingRecord.put("mobLogParking", parkingData.getParkingData()); //	주차요금
                parkingDataArray.put(parkingRecord);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return parkingDataArray;
    }

    public void getPurse(){
        // Appends in descending ntep order, so the first entry appended has the highest ntep.
        // purse_data goes through crypt mode 2 before it is appended; balances and dates are kept
        // as stored.
        Cursor c = getReadableDb().query("PURSE", null, null, null, null, null, "ntep desc");

        // InMemory 데이터 클리어
        EFPurse.INSTANCE.deleteAll();

        try {
            while (c.moveToNext()) {
                String purse_data = c.getString(c.getColumnIndex("purse_data"));
                String mobPdpmCd = c.getString(c.getColumnIndex("mobPdpmCd"));	//	결제수단
                String bal_evt = c.getString(c.getColumnIndex("bal_evt"));	//	변동전잔액
                String bal_pre = c.getString(c.getColumnIndex("bal_pre"));	//	거래전잔액
                String bal_post= c.getString(c.getColumnIndex("bal_post"));	//	거래후잔액
                String wdate   = c.getString(c.getColumnIndex("wdate"));
                String udate   = c.getString(c.getColumnIndex("udate"));

                /**
                 * record 저장
                 */
                EFPurse.INSTANCE.append(CryptoUtil.crypt(2, purse_data, cipherKey), mobPdpmCd, bal_evt, bal_pre, bal_post, wdate, udate);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    public int getPurseCount(){
        // Counts all PURSE rows; 0 on error.
        Cursor c = getReadableDb().query("PURSE", null, null, null, null, null, null);
        int cnt = 0;
        try {
            cnt = c.getCount();
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }

        return cnt;
    }

    /**
     * 결제로그 서버로 전달할떄
     */
    public JSONArray getPurseDataForSync(){
        // Builds one JSON object per used, unsynced session that has a PURSE row, joined on ntep.
        // Numbers go out as 8 decimal digits: mobTrNo through parseHex, and the three balances
        // through parseNumber in base 16, so a balance "00002710" becomes "00010000". Each row's
        // conversions sit in their own try, so one bad row is logged and skipped.
        JSONArray  result = new JSONArray();
        String query = "Select   ZALBENIX_SESSION.ntep as mobTrNo ";
        query += ", ZALBENIX_SESSION.tag as mobTrDvCd ";
        query += ", PURSE.purse_data as mobLogPurchas ";
        query += ", PURSE.mobPdpmCd as mobPdpmCd ";
        query += ", PURSE.bal_evt as mobBalEvt ";
        query += ", PURSE.bal_pre as mobBalPre ";
        query += ", PURSE.bal_post as mobBalPost ";
        query += ", PURSE.gps_lati as gpsLati ";
        query += ", PURSE.gps_logi as gpsLogi ";
        query += ", PURSE.wdate as crtDate ";
        query += "from ZALBENIX_SESSION left join PURSE on ZALBENIX_SESSION.ntep = PURSE.ntep ";
        // The left join plus "PURSE.ntep IN (ZALBENIX_SESSION.ntep)" drops sessions that have no
        // PURSE row. Only used, unsynced sessions with a stored log are returned.
        // getPurseDataForSyncCount repeats this query and must stay identical to it.
        query += "where ZALBENIX_SESSION.use_yn = 'Y' and ZALBENIX_SESSION.sync_yn = 'N' and PURSE.ntep IN (ZALBENIX_SESSION.ntep)";
        Cursor c = getReadableDb().rawQuery(query , null);
        try {
            while (c.moveToNext()) {
                String mobTrNo = c.getString(c.getColumnIndex("mobTrNo"));					//거래번호
                String mobTrDvCd = c.getString(c.getColumnIndex("mobTrDvCd"));			//거래구분
                String mobLogPurchas = c.getString(c.getColumnIndex("mobLogPurchas"));   //결제로그
                String mobPdpmCd = c.getString(c.getColumnIndex("mobPdpmCd"));			//결제수단
                String mobBalEvt = c.getString(c.getColumnIndex("mobBalEvt"));			//매체잔액변동전
                String mobBalPre = c.getString(c.getColumnIndex("mobBalPre"));			//매체잔액변동
                String mobBalPost = c.getString(c.getColumnIndex("mobBalPost"));		    //매체잔액변동후
                String gpsLati = c.getString(c.getColumnIndex("gpsLati"));					//위도
                String gpsLogi = c.getString(c.getColumnIndex("gpsLogi"));					//경도
                String crtDate = c.getString(c.getColumnIndex("crtDate"));					//거래시각

                // GPS text of 10 or more characters is cut to its first 9, so "37.5665351" becomes
                // "37.566535"; shorter values pass unchanged. These steps are outside the inner
                // try, so a null column throws out of the method after the cursor is closed.
                if(gpsLati.length() >= 10) {
                    gpsLati = gpsLati.substring(0, 9);
                }

                if(gpsLogi.length() >= 10) {
                    gpsLogi = gpsLogi.substring(0, 9);
                }

                JSONObject jsonPurseData = new JSONObject();
                try{
                    Locale locale = Locale.KOREAN;
                    mobTrNo = String.format(locale, "%08d", ByteUtil2.parseHex(mobTrNo));
                    mobBalEvt = String.format(locale, "%08d", ByteUtil2.parseNumber(mobBalEvt, 16));
                    mobBalPre = String.format(locale, "%08d", ByteUtil2.parseNumber(mobBalPre, 16));
                    mobBalPost = String.format(locale, "%08d", ByteUtil2.parseNumber(mobBalPost, 16));

                    jsonPurseData.put("mobTrNo", mobTrNo);
                    jsonPurseData.put("mobTrDvCd", mobTrDvCd);
                    // The stored log goes back through crypt mode 2 before sending, the
                    // counterpart of the mode 1 applied in insertPurse.
                    jsonPurseData.put("mobLogPurchas", CryptoUtil.crypt(2, mobLogPurchas, cipherKey));
                    jsonPurseData.put("mobPdpmCd", mobPdpmCd);
                    jsonPurseData.put("mobBalEvt", mobBalEvt);
                    jsonPurseData.put("mobBalPre", mobBalPre);
                    jsonPurseData.put("mobBalPost", mobBalPost);
                    jsonPurseData.put("gpsLati", gpsLati);
                    jsonPurseData.put("gpsLogi", gpsLogi);
                    jsonPurseData.put("crtDate", crtDate);

                    result.put(jsonPurseData);
                }catch(Exception e){
                    Logger2.logException(e);
                }
            }
        }finally {
            closeQuietly(c);
        }
        return result;
    }

    public int getPurseDataForSyncCount(){
        String query = "Select   ZALBENIX_SESSION.ntep as mobTrNo ";
        query += ", ZALBENIX_SESSION.tag as mobTrDvCd ";
        query += ", PURSE.purse_data as mobLogPurchas ";
        query += ", PURSE.mobPdpmCd as mobPdpmCd ";
        query += ", PURSE.bal_evt as mobBalEvt ";
        query += ", PURSE.bal_pre as mobBalPre ";
        query += ", PURSE.bal_post as mobBalPost ";
        query += ", PURSE.gps_lati as gpsLati ";
        query += ", PURSE.gps_logi as gpsLogi ";
        query += ", PURSE.wdate as crtDate ";
        query += "from ZALBENIX_SESSION left join PURSE on ZALBENIX_SESSION.ntep = PURSE.ntep ";
        query += "where ZALBENIX_SESSION.use_yn = 'Y' and ZALBENIX_SESSION.sync_yn = 'N' and PURSE.ntep IN (ZALBENIX_SESSION.ntep)";
        // Counts the rows getPurseDataForSync reads, before any of its per-row skips. There is no
        // catch, so a query error reaches the caller, though the cursor is still closed.
        Cursor c = getReadableDb().rawQuery(query , null);

        try {
          return c.getCount();
        }finally {
            closeQuietly(c);
        }
    }

    public String getPurseInfo(){
        // Returns the last fci_info read, or "" for an empty table; onUpdate uses this result and
        // its 102-character length to decide whether to reload everything else.
        Cursor c = getReadableDb().query("PURSE_INFO", null, null, null, null, null, null);
        String rtn = "";
        try {
            while (c.moveToNext()) {
                rtn = c.getString(c.getColumnIndex("fci_info"));
                EFPurseInfo.INSTANCE.update(rtn);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return rtn;
    }

    public int getPurseInfoCount(){
        Cursor c = getReadableDb().query("PURSE_INFO", null, null, null, null, null, null);
        int cnt = 0;
        try {

            cnt = c.getCount();
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return cnt;
    }

    public void getRfuCommon(){
        // Clears EFRfuCommon and appends one entry per row. With no ordering clause, entry order
        // follows SQLite's scan.
        Cursor c = getReadableDb().query("RFU_COMMON", null, null, null, null, null, null);

        // InMemory 데이터 클리어
        EFRfuCommon.INSTANCE.deleteAll();

        try {
            while (c.moveToNext()) {
                String ef_sfi = c.getString(c.getColumnIndex("ef_sfi")) ;
                String planedata = c.getString(c.getColumnIndex("planedata"));
                EFRfuCommon.INSTANCE.append(ef_sfi, planedata);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }


    public EBSessionKey getSession(){
        // Rebuilds EBSessionKey in ascending ntep order, passing each stored key through crypt
        // mode 2; the singleton is returned even when the table is empty.
        Cursor c = getReadableDb().query("ZALBENIX_SESSION", null, null, null, null, null, "ntep asc");

        // InMemory
        EBSessionKey.INSTANCE.deleteAll();

        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep")) ;
                String session_key = c.getString(c.getColumnIndex("session_key")) ;
                String use_yn = c.getString(c.getColumnIndex("use_yn")) ;
                String sync_yn = c.getString(c.getColumnIndex("sync_yn")) ;
                String tag = c.getString(c.getColumnIndex("tag")) ;
                String wdate = c.getString(c.getColumnIndex("wdate")) ;
                String udate = c.getString(c.getColumnIndex("udate")) ;
                String crdnoCrtRnnoVl = c.getString(c.getColumnIndex("crdnoCrtRnnoVl"));
                EBSessionKey.INSTANCE.append(new DataSessionKey(ntep, CryptoUtil.crypt(2, session_key, cipherKey), use_yn, sync_yn, tag, crdnoCrtRnnoVl, wdate, udate));
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return EBSessionKey.INSTANCE;
    }

    public int getSessionCount(){
        Cursor c = getReadableDb().query("ZALBENIX_SESSION", null, null, null, null, null, null);
        int cnt = 0;
        try {
         cnt = c.getCount();
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return cnt;
    }
    public int getSessionRequestCount(){
        // Counts unused sessions whatever their sync_yn, unlike checkReadySessionCount, which also
        // requires sync_yn 'N'.
        int cntCase = 0;
        String query = "select use_yn from ZALBENIX_SESSION where use_yn='N'";
        Cursor c = getReadableDb().rawQuery(query, null);
        try {
            cntCase = c.getCount();
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return cntCase;
    }

    public JSONArray getTerminalLog(){
        // Returns null rather than an empty array when reading fails, so callers must check for
        // null.
        JSONArray logData = null;

        Cursor c = getReadableDb().query("TERMINAL_LOG", null, null, null, null, null, "wdate asc");
        try {
            logData = new JSONArray();

            while (c.moveToNext()) {
                JSONObject jsonTerminalLog = new JSONObject();

                String ntep = c.getString(c.getColumnIndex("ntep")) ;
                String wdateAndPlanedata = c.getString(c.getColumnIndex("planedata"));
                // Each entry's text is planedata followed by the ntep in parentheses. Rows whose
                // combined text reaches 4000 characters are left out: 3990 characters plus
                // "(00000012)" gives 4000 and is skipped.
                wdateAndPlanedata += ("(" + ntep + ")");
                String wdate = c.getString(c.getColumnIndex("wdate"));

                if(wdateAndPlanedata.length() < 4000){
                    jsonTerminalLog.put("mobTrNo", ntep);
                    jsonTerminalLog.put("mobErrCtt", wdateAndPlanedata);
                    jsonTerminalLog.put("mobErrRegDtti", wdate);
                    logData.put(jsonTerminalLog);
                }
            }
        }catch (Exception e){
            Logger2.logException(e);
            logData = null ;
        }finally {
            closeQuietly(c);
        }
        return logData;
    }

    public String getTicketInfo(){
        // Last row wins into EFTicketInfo; returns "" for an empty table.
        Cursor c = getReadableDb().query("TICKET_INFO", null, null, null, null, null, null);
        String rtn = "";
        try {
            while (c.moveToNext()) {
                rtn = c.getString(c.getColumnIndex("ticket_info"));
                EFTicketInfo.INSTANCE.update(rtn);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return rtn;
    }

    public void getTollway(){
        // Clears EFTollway, then refills it in ascending ntep order.
        Cursor c = getReadableDb().query("TOLLWAY", null, null, null, null, null, "ntep asc");

        // InMemory 데이터 클리어
        EFTollway.INSTANCE.deleteAll();

        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep")) ;
                String tollway_data = c.getString(c.getColumnIndex("tollway_data"));
                String wdate = c.getString(c.getColumnIndex("wdate"));
                EFTollway.INSTANCE.append(ntep, tollway_data, wdate);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    public JSONArray getTollwayDataForSync(){
        // Uses the same session filter as getParkingDataForSync. mobTrNo is
        // DataRecord.getCardType() read in base 16 and written as 8 decimal digits; mobLogTollway
        // is getRecord() of the record built from the row.
        JSONArray tollwayDataArray = new JSONArray();

        String query = " SELECT TOLLWAY.ntep         as ntep                                                                  ";
        query += ",TOLLWAY.tollway_data as tollway_data                                                          ";
        query += ",TOLLWAY.wdate        as wdate                                                            ";
        query += "FROM TOLLWAY                                                                                  ";
        query += "WHERE TOLLWAY.ntep IN (SELECT ZALBENIX_SESSION.ntep AS mobTrNo                                                        ";
        query += "FROM ZALBENIX_SESSION                                                                           ";
        query += "LEFT JOIN PURSE ON ZALBENIX_SESSION.ntep = PURSE.ntep                                         ";
        query += "WHERE ZALBENIX_SESSION.use_yn = 'Y' AND ZALBENIX_SESSION.sync_yn = 'N'                            ";
        query += "AND PURSE.ntep IN (ZALBENIX_SESSION.ntep))                           ";

        Cursor c = getReadableDb().rawQuery(query , null);
        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep")) ;
                String tollway_data = c.getString(c.getColumnIndex("tollway_data"));
                String wdate = c.getString(c.getColumnIndex("wdate"));

                DataRecord tollwayData = new DataRecord(ntep, tollway_data, wdate);

                JSONObject tollwayRecord = new JSONObject();
                tollwayRecord.put("mobTrNo", String.format(Locale.KOREAN, "%08d", ByteUtil2.parseNumber(tollwayData.getCardType(), 16)));    // 거래번호
                tollwayRecord.put("mobLogTollway", tollwayData.getRecord());
                tollwayDataArray.put(tollwayRecord);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return tollwayDataArray;
    }

    public void getTrans(){
        // Clears EFTrans and refills it in ascending ntep order; getTransportationAndSyncTrans
        // refills the same holder in descending trans_seq order instead.
        Cursor c = getReadableDb().query("TRANS", null, null, null, null, null, "ntep asc");

        // InMemory 데이터 클리어
        EFTrans.INSTANCE.deleteAll();

        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep")) ;
                String trans_data = c.getString(c.getColumnIndex("trans_data"));
                String wdate = c.getString(c.getColumnIndex("wdate"));

                EFTrans.INSTANCE.append(ntep, trans_data, wdate);
             }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    public void getTrans2(){
        // Same clear-and-refill as getTrans, on TRANS2 into EFTrans2.
        Cursor c = getReadableDb().query("TRANS2", null, null, null, null, null, "ntep asc");
        EFTrans2.INSTANCE.deleteAll();
        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep")) ;
                String trans_data = c.getString(c.getColumnIndex("trans_data"));
                String wdate = c.getString(c.getColumnIndex("wdate"));
                EFTrans2.INSTANCE.append(ntep, trans_data, wdate);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }


    public JSONArray getTransDataForSync(){
        // Sends TRANS rows for used, unsynced sessions that have a PURSE row. DataTrans supplies
        // mobTrNo, mobTransInout and trAmt from the row; mobTrNo and trAmt are read in base 16 and
        // sent as 8 decimal digits, so an amount parsed as 1250 becomes "00001250".
        JSONArray  result = new JSONArray();
        String query = " SELECT TRANS.ntep       as ntep                                                                      ";
        query += ",TRANS.trans_data as trans_data                                                                ";
        query += ",TRANS.wdate      as wdate                                                                ";
        query += "FROM TRANS                                                                                    ";
        query += "WHERE TRANS.ntep IN (SELECT ZALBENIX_SESSION.ntep AS mobTrNo                                                          ";
        query += "FROM ZALBENIX_SESSION                                                                           ";
        query += "LEFT JOIN PURSE ON ZALBENIX_SESSION.ntep = PURSE.ntep                                         ";
        query += "WHERE ZALBENIX_SESSION.use_yn = 'Y' AND ZALBENIX_SESSION.sync_yn = 'N'                            ";
        query += "AND PURSE.ntep IN (ZALBENIX_SESSION.ntep))                           ";

        Cursor c = getReadableDb().rawQuery(query, null);
        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep")) ;
                String transData = c.getString(c.getColumnIndex("trans_data"));
                String wdate = c.getString(c.getColumnIndex("wdate"));

                DataTrans transData2 = new DataTrans(ntep, transData,wdate);

                Locale locale = Locale.KOREAN;
                JSONObject tranJsonData = new JSONObject();
                tranJsonData.put("mobTrNo", String.format(locale, "%08d", ByteUtil2.parseNumber(transData2.getCardType(), 16)));              //거래번호
                tranJsonData.put("mobLogTrans", transData2.getRecord());        //결제로그
                tranJsonData.put("mobTransInout", transData2.getInOut());       //완행 입출표시
                tranJsonData.put("trAmt", String.format(locale, "%08d", ByteUtil2.parseNumber(transData2.getAmount(), 16)));              //거래금액

                result.put(tranJsonData);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return result;
    }

    public JSONArray getTransDataForSync2(){
        // Same as getTransDataForSync but over TRANS2. Both emit the same JSON keys, so only the
        // array holding them tells TRANS entries from TRANS2 entries.
        JSONArray  result = new JSONArray();
        String query = " SELECT TRANS2.ntep       as ntep                                                                      ";
        query += ",TRANS2.trans_data as trans_data                                                                ";
        query += ",TRANS2.wdate      as wdate                                                                ";
        query += "FROM TRANS2                                                                                    ";
        query += "WHERE TRANS2.ntep IN (SELECT ZALBENIX_SESSION.ntep AS mobTrNo                                                          ";
        query += "FROM ZALBENIX_SESSION                                                                           ";
        query += "LEFT JOIN PURSE ON ZALBENIX_SESSION.ntep = PURSE.ntep                                         ";
        query += "WHERE ZALBENIX_SESSION.use_yn = 'Y' AND ZALBENIX_SESSION.sync_yn = 'N'                            ";
        query += "AND PURSE.ntep IN (ZALBENIX_SESSION.ntep))                           ";

        Cursor c = getReadableDb().rawQuery(query, null);
        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep")) ;
                String transData = c.getString(c.getColumnIndex("trans_data"));
                String wdate = c.getString(c.getColumnIndex("wdate"));

                DataTrans transData2 = new DataTrans(ntep, transData,wdate);

                Locale locale = Locale.KOREAN;
                JSONObject tranJsonData = new JSONObject();
                tranJsonData.put("mobTrNo", String.format(locale, "%08d", ByteUtil2.parseNumber(transData2.getCardType(), 16)));              //거래번호
                tranJsonData.put("mobLogTrans", transData2.getRecord());        //결제로그
                tranJsonData.put("mobTransInout", transData2.getInOut());       //완행 입출표시
                tranJsonData.put("trAmt", String.format(locale, "%08d", ByteUtil2.parseNumber(transData2.getAmount(), 16)));              //거래금액

                result.put(tranJsonData);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return result;
    }

    public JSONArray getTransportationAndSyncTrans(){
        // Returns every TRANS row as {"gramCtt": trans_data}, highest trans_seq first, and refills
        // EFTrans in that same order as a side effect.
        JSONArray result = new JSONArray();
        Cursor c = getReadableDb().query("TRANS", null, null, null, null, null, "trans_seq desc");

        // InMemory 데이터 클리어
        EFTrans.INSTANCE.deleteAll();

        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep")) ;
                String trans_data = c.getString(c.getColumnIndex("trans_data"));
                String wdate = c.getString(c.getColumnIndex("wdate"));

                JSONObject transGram = new JSONObject();
                transGram.put("gramCtt", trans_data);
                result.put(transGram);

                EFTrans.INSTANCE.append(ntep, trans_data, wdate);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return result;
    }

    public JSONArray getTransportationAndSyncTrans2(){
        // Same as getTransportationAndSyncTrans over TRANS2, ordered by trans2_seq descending and
        // refilling EFTrans2.
        JSONArray result = new JSONArray();
        Cursor c = getReadableDb().query("TRANS2", null, null, null, null, null, "trans2_seq desc");
        EFTrans2.INSTANCE.deleteAll();
        try {
            while (c.moveToNext()) {
                String ntep = c.getString(c.getColumnIndex("ntep")) ;
                String trans_data = c.getString(c.getColumnIndex("trans_data"));
                String wdate = c.getString(c.getColumnIndex("wdate"));

                JSONObject transGram = new JSONObject();
                transGram.put("gramCtt", trans_data);
                result.put(transGram);

                EFTrans2.INSTANCE.append(ntep, trans_data, wdate);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
        return result;
    }

    /**
     * Returns a Readable Database.
     *
     * @return a SQLiteDatabase value
     */
    public final synchronized SQLiteDatabase getReadableDb() {
        // Synchronized so that concurrent first calls create one handle. A null helper is only
        // logged, and the next line then throws NullPointerException, so openSQLite must run
        // before any query.
        if (dbHelper == null) {
            Logger2.logError("getReadable() mHelper is null !!!!!!!!!!!!!!!! ");
        }
        if (readDb == null) {
            readDb = dbHelper.getReadableDatabase();
        }
        return readDb;
    }

    public void insertZalbenixSetting(String sts_cd, String key_trans){

        // Writes only sts_cd and key_trans. Whether a row with trans_seq 1 exists chooses the
        // branch: the insert stamps wdate, and the update stamps udate and, with no where clause,
        // rewrites every row. Memory is not touched; getZalbenixSetting reloads it.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("sts_cd", sts_cd);
        insertMsg.put("key_trans", key_trans);

        Cursor c = getReadableDb().rawQuery("select key_trans from ZALBENIX_SETTING where trans_seq=1", null);

        try {
            if (c.getCount() == 0) {   // db에 데이터가 없음
                insertMsg.put("wdate", DateUtil.formatNow("yyyyMMddHHmmss"));
                getWritableDb().insert("ZALBENIX_SETTING", null, insertMsg);

            } else {   // db에 데이터가 있음
                insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
                getWritableDb().update("ZALBENIX_SETTING", insertMsg, null, null);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    /**
     * 카드설정값 등록
     * @param key_trans
     * @param csn
     * @param pay_type
     * @param uiccid
     * @param sync_ver
     * @param keyUpdate
     */
    public void insertZalbenixSetting2(String sts_cd, String key_trans, String csn, String pay_type, String uiccid, String sync_ver, String keyUpdate, String ef_pin0, String ef_pin1){
        // Empty strings are stored as given, so callers that pass "" for ef_pin0 and ef_pin1
        // overwrite any stored PIN values on the update path.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("sts_cd", sts_cd);
        insertMsg.put("key_trans", key_trans);
        insertMsg.put("csn", csn);
        insertMsg.put("pay_type", pay_type);
        insertMsg.put("uiccid", uiccid);
        insertMsg.put("sync_ver", sync_ver);
        insertMsg.put("key_update", keyUpdate);
        insertMsg.put("ef_pin0", ef_pin0);
        insertMsg.put("ef_pin1", ef_pin1);

        // Same single-row upsert as insertZalbenixSetting, writing all nine columns.
        Cursor c = getReadableDb().rawQuery("select key_trans from ZALBENIX_SETTING where trans_seq=1", null);
        try {
            if (c.getCount() == 0) {   // db에 데이터가 없음
                insertMsg.put("wdate", DateUtil.formatNow("yyyyMMddHHmmss"));
                getWritableDb().insert("ZALBENIX_SETTING", null, insertMsg);

            } else {   // db에 데이터가 있음
                insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
                getWritableDb().update("ZALBENIX_SETTING", insertMsg, null, null);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    public void insertConfigInfo(String config_info, String df_header, String ef_header) {

        // Single-row upsert checked on id 1: the insert sets wdate, and the update sets udate on
        // all rows. EFConfigInfo changes only through getConfigInfo, for example from onUpdate.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("config_info", config_info);
        insertMsg.put("df_header", df_header);
        insertMsg.put("ef_header", ef_header);

        Cursor c = getReadableDb().rawQuery("select config_info from CONFIG_INFO where id=1", null);
        try {
            if (c.getCount() == 0) {   // db에 데이터가 없음
                insertMsg.put("wdate", DateUtil.formatNow("yyyyMMddHHmmss"));
                getWritableDb().insert("CONFIG_INFO", null, insertMsg);

            } else {   // db에 데이터가 있음
                insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
                getWritableDb().update("CONFIG_INFO", insertMsg, null, null);
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }

    }

    public void insertLogUpdate(Context context, JSONObject logdata){
        // Appends a row on every call, with no upsert or trimming. The JSON is stored as its
        // toString text, and wdate comes from DateUtil.getCurrentDateTime, not formatNow.
        openSQLite(context);
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("planedata", logdata.toString());
        insertMsg.put("wdate", DateUtil.getCurrentDateTime());

        try {
            getWritableDb().insert("LOGUPDATE",null, insertMsg);
        }catch (Exception e){
            Logger2.logException(e);
        }
    }

    public void insertParking(String ntep, String parking_data) {

        // Upsert keyed on ntep. On update, wdate is overwritten with the current time, so it
        // records the last write, not the first. Memory is not refreshed; getParking does that.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("ntep", ntep);
        insertMsg.put("parking_data", parking_data);
        insertMsg.put("wdate", DateUtil.formatNow("yyyyMMddHHmmss"));

        Cursor c = getReadableDb().rawQuery("select parking_data from PARKING where ntep=?", new String[] {ntep});
        try {
            if (c.getCount() == 0) {
                getWritableDb().insert("PARKING", null, insertMsg);

            } else {
                getWritableDb().update("PARKING", insertMsg, "ntep=?", new String[] {ntep});
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }


    }

    public void insertPurse(Context context, String tag, String purse, String ntep, String gpsLati, String gpsLogi, String balEvt, String balPre, String balPost, String wdate) {
        // Overload without a payment code; mobPdpmCd is filled from the pay type saved in
        // AppPrefs.
        insertPurse(context, tag, AppPrefs.getPayType(context), purse, ntep, gpsLati, gpsLogi, balEvt, balPre, balPost, wdate);
    }

    /**
     * 결제로그 수신처리
     * @param data
     */
    public void insertPurseData(Context context, JSONObject data){
        // Opens the helper first so this can be the first call in a fresh process, then follows
        // the same path as a server record, including trimming and the listener.
        Kinesis.INSTANCE.addStack("insertPurseData");
        openSQLite(context);
        insertPurseRecord(context, data);
    }

    public void insertSession(DataSessionKey ds) {

        // The key is stored in crypt mode 1 form; getSession and getLoadUnloadSession read it back
        // with mode 2.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("tag", ds.getTag());
        insertMsg.put("ntep", ds.getNtEp());
        insertMsg.put("session_key", CryptoUtil.crypt(1, ds.getSessionKey(), cipherKey));
        insertMsg.put("use_yn", ds.getUseYn());
        insertMsg.put("sync_yn", ds.getSyncYn());
        insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
        // crdnoCrtRnnoVl is written only when non-empty, so an update with an empty value keeps
        // the stored one.
        if(!StringUtils.isEmpty(ds.getCardCreateValue())){
            insertMsg.put("crdnoCrtRnnoVl", ds.getCardCreateValue());
        }
        int updateCnt = 0;

        // ntep 기준으로 업데이트, 대상이 없으면 신규 입력
        updateCnt = getWritableDb().update("ZALBENIX_SESSION", insertMsg, "ntep= ?", new String[] {ds.getNtEp()});

        // This branch only chooses the log text. The insert below depends on updateCnt alone, so a
        // new session with sync_yn 'Y' is still inserted.
        if(updateCnt == 0 && !"Y".equals(ds.getSyncYn())){
            // 신규등록 조건임.
            Logger2.logError("신규등록 세션 : " + ds);
        }else{
            Logger2.logError("업데이트 세션 : " + ds);
        }

        // Update first, insert when no row matched. The update path already set udate to now; the
        // insert path resets udate to "" and sets wdate, so a new row has no update time.
        if(updateCnt == 0){
            insertMsg.put("udate", "");
            insertMsg.put("wdate", DateUtil.formatNow("yyyyMMddHHmmss"));
            getWritableDb().insert("ZALBENIX_SESSION", null, insertMsg);
        }
    }

    public void insertTerminalLog(Context context, String ntep, String planedata, String wdate) {
        openSQLite(context);

        // An all-zero ntep is replaced by the local ntep from AppPrefs written in decimal, so 26
        // becomes "00000026".
        if("00000000".equals(ntep)) {
            Locale locale = Locale.KOREAN;
            ntep = String.format(locale, "%08d", AppPrefs.getLocalNtep(context));
        }

        ContentValues insertMsg = new ContentValues();
        insertMsg.put("ntep", ntep);
        insertMsg.put("planedata", planedata);
        insertMsg.put("wdate",wdate);

        Cursor c = null;
        try {
            // Rows are keyed by wdate. A second log with the same wdate is put in front of the
            // stored text, so stored "B" plus new "A" becomes "AB", and ntep takes the new value.
            c = getReadableDb().rawQuery("select planedata from TERMINAL_LOG where wdate=?", new String[] {wdate});

            if(c.getCount() == 0){
                getWritableDb().insert("TERMINAL_LOG", null, insertMsg);
            }else{
                if(c.moveToNext()){
                    String prePlaneData = c.getString(c.getColumnIndex("planedata"));
                    insertMsg.put("planedata", planedata + prePlaneData);
                    getWritableDb().update("TERMINAL_LOG", insertMsg, "wdate=?", new String[] {wdate});
                }
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }

    }

    public void insertTollway(String ntep, String tollway_data) {

        // Same ntep-keyed upsert as insertParking, on TOLLWAY; wdate is refreshed on update and
        // memory waits for getTollway.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("ntep", ntep);
        insertMsg.put("tollway_data", tollway_data);
        insertMsg.put("wdate", DateUtil.formatNow("yyyyMMddHHmmss"));
        Cursor c = getReadableDb().rawQuery("select tollway_data from TOLLWAY where ntep=?", new String[] {ntep});
        try {
            if (c.getCount() == 0) {
                getWritableDb().insert("TOLLWAY", null, insertMsg);
            } else {
                getWritableDb().update("TOLLWAY", insertMsg, "ntep=?", new String[] {ntep});
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    public void insertTrans(String ntep, String trans_data) {

        // Same ntep-keyed upsert as insertParking, on TRANS; memory waits for getTrans.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("ntep", ntep);
        insertMsg.put("trans_data", trans_data);
        insertMsg.put("wdate", DateUtil.formatNow("yyyyMMddHHmmss"));
        Cursor c = getReadableDb().rawQuery("select trans_data from TRANS where ntep=?", new String[] {ntep});

        try {
            if (c.getCount() == 0) {
                getWritableDb().insert("TRANS", null, insertMsg);
            } else {
                getWritableDb().update("TRANS", insertMsg, "ntep=?", new String[] {ntep});
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }

    }

    public void insertTrans2(String ntep, String trans_data) {

        // Same ntep-keyed upsert as insertParking, on TRANS2; memory waits for getTrans2.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("ntep", ntep);
        insertMsg.put("trans_data", trans_data);
        insertMsg.put("wdate", DateUtil.formatNow("yyyyMMddHHmmss"));
        Cursor c = getReadableDb().rawQuery("select trans_data from TRANS2 where ntep=?", new String[] {ntep});
        try {
            if (c.getCount() == 0) {
                getWritableDb().insert("TRANS2", null, insertMsg);
            } else {
                getWritableDb().update("TRANS2", insertMsg, "ntep=?", new String[] {ntep});
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }

    }

    public final void syncRfuList(JSONArray jsonRfuList){

        // Each element's mobEfSfi and mobPlaneData go to insertRfuCommon, one upsert per SFI, so a
        // later element with the same SFI overwrites an earlier one. A null array is ignored.
        if(jsonRfuList != null){
            for(int i=0; i<jsonRfuList.length(); i++){
                JSONObject jsonRfu = jsonRfuList.optJSONObject(i);
                String ef_sfi = jsonRfu.optString("mobEfSfi");		// RFU EF SFI
                String planedata = jsonRfu.optString("mobPlaneData");// RAW DATA
                insertRfuCommon(ef_sfi, planedata);
            } //for
        } //if
    }


    public final void insertSessionRecord(JSONObject jsonSession){
        String ntep = jsonSession.optString("mobTrNo");				// 거래번호
        String tag = jsonSession.optString("mobTrDvCd");				// 거래구분(11)
        String sesKey = jsonSession.optString("mobCrdKeySes");		// 세션키
        String useYn = jsonSession.optString("useYn");				// 사용여부
        String syncYn = jsonSession.optString("syncYn");				// 동기화여부
        String cardCreateValue = jsonSession.optString("crdnoCrtRnnoVl");	//카드발생채번값
        // The raw key from mobCrdKeySes is passed on, and insertSession applies crypt mode 1.
        // insertSession stamps its own wdate and udate, so writeDate reaches only the
        // DataSessionKey object.
        String writeDate = DateUtil.formatNow("yyyyMMddHHmmss");

        insertSession(new DataSessionKey(ntep, sesKey, useYn, syncYn, tag,cardCreateValue, writeDate));
    }


    /**
     * Uses the same lazy, synchronized caching as getReadableDb and has the same need for
     * openSQLite first.
     */
    public final synchronized SQLiteDatabase getWritableDb() {
        if (dbHelper == null) {
            Logger2.logError("getWritable() mHelper is null !!!!!!!!!!!!!!!! ");
        }
        if (writeDb == null) {
            writeDb = dbHelper.getWritableDatabase();
        }
        return writeDb;
    }

    /**
     * 세션키 동기화처리
     * @param sessionKeyList
     */
    public final void syncSessionList(JSONArray sessionKeyList){
        // Upserts each server session by ntep through insertSessionRecord. Existing rows missing
        // from the list stay, and nothing here trims the table or refreshes EBSessionKey.
        Logger2.logError("로컬에 등록되어있던 세션 삭제 및 서버 에서 전달받은 세션 등록");
        Logger2.logError("서버에서 받은 세션 : " + (sessionKeyList == null ? 0 : sessionKeyList.length()));

        // 서버로부터 온 세션키처리
        if(sessionKeyList != null && sessionKeyList.length() > 0){
            for(int i=0; i<sessionKeyList.length(); i++){

                JSONObject jsonSession = sessionKeyList.optJSONObject(i);
                insertSessionRecord(jsonSession);

            } //for
        } //if
    }

    public final void insertTollwayRecord(JSONObject jsonTollway){
        String ntep = jsonTollway.optString("mobTrNo");				// 거래번호
        String tollway = jsonTollway.optString("mobLogTollway");		// 거래로그
        // mobTrNo goes through parseNumber with radix 16 and toPaddedHex with width 8 before the
        // upsert, as in insertParkingRecord.
        String ntepStr = HexUtil.toPaddedHex(ByteUtil2.parseNumber(ntep, 16), 8);
        insertTollway(ntepStr, tollway);
    }

    public synchronized void onUpdate(Context context) {
        // Synchronized reload of the memory copies. getBL runs every time; the rest runs only when
        // PURSE_INFO holds a 102-character fci_info, the same length updatePurseInfo requires
        // before storing. Without one, the other holders keep their previous contents.
        openSQLite(context);
        getBL();
        try {
            String rtn = getPurseInfo();
            if(StringUtils.isEmpty(rtn) || rtn.length() != 102){
                return ;
            }
            getPurse();
            getZalbenixSetting();
            getConfigInfo();
            getSession();
            getTrans();
            getTrans2();
            getTollway();
            getParking();
            getMembership();
            getTicketInfo();
        }catch (Exception e){
            Logger2.logException(e);
        }
    }


    public DbOpenHelper openSQLite(Context context) {
        if(dbHelper == null) {
            // Creates the helper once with schema version 6; later calls reuse it and ignore their
            // context. Handles open only when getReadableDb or getWritableDb first runs.
            dbHelper = new DbOpenHelper(context, mDBname, null, 6);
        }
        return dbHelper;
    }

    /**
     * 각 테이블에서 ntep 기준 최신 10건만 남기고 삭제 처리함.
     */
    public final void keepLatestRecords(){
        // For each listed table, keeps the rows whose ntep is among the ten largest by text order
        // and deletes the rest: PURSE rows 00000001 to 0000000C lose 00000001 and 00000002.
        // Sessions are trimmed whatever their use or sync state. Memory holders are not refreshed
        // here.
        String query = null ;
        String[] tableTemplates = {"ZALBENIX_SESSION", "PURSE", "TRANS", "PARKING", "TOLLWAY"};

        SQLiteDatabase db = getWritableDb();
        for(String template:tableTemplates){
            query = "DELETE FROM " + template + " WHERE ntep NOT IN ( SELECT ntep FROM " + template +" ORDER BY ntep DESC LIMIT 10 ) ";
            db.execSQL(query);
        }


    }

    // 콜백 리스너 설정 메소드
    public void setOnPurseDataUpdateListener(PurseDataListener listener) {
        // Replaces any previous listener; passing null stops the callbacks.
        this.mListener = listener;
    }

    public void syncSessionKeyAndPurseData(final Context context, final JSONObject jsonData){
        try{
            openSQLite(context);

            // 아래의 데이터는 본 함수에서 사용되지 않으나 참고차 확인필요.
            String mobStsVersion    = jsonData.optString("mobStsVersion");                                    // 카드정보버전
            JSONArray jsonSessionList = jsonData.optJSONArray("sesKeyList"); 						// 세션키리스트
            JSONArray jsonPurseList = jsonData.optJSONArray("purseInfoList");						// 거래내역리스트
            JSONArray transList = jsonData.optJSONArray("transList");		    // 완행 거래내역
            JSONArray trans2List = jsonData.optJSONArray("trans2List");

            // Sessions are stored before purses, so each purse insert's keepLatestRecords also
            // trims the sessions just written to the ten largest ntep values. The trans lists are
            // upserted afterwards without trimming, and an exception skips every later list.
            syncSessionList(jsonSessionList);
            syncPurseInfoList(context, jsonPurseList);

            syncTransList(transList);
            syncTrans2List(trans2List);
        }catch (Exception e){
            Logger2.logException(e);
        }
    }

    public final void syncTollwayList(JSONArray jsonTollwayList){

        // A null array is ignored; each element is upserted into TOLLWAY by its normalized ntep.
        if(jsonTollwayList != null){
            for(int i=0; i<jsonTollwayList.length(); i++){
                JSONObject jsonTollway = jsonTollwayList.optJSONObject(i);
                insertTollwayRecord(jsonTollway);
            } //for
        } //if

    }

    public final void insertTransRecord(JSONObject jsonTrans){
        String ntep = jsonTrans.optString("mobTrNo");					 // 거래번호
        String trans_data = jsonTrans.optString("mobLogTrans");			 // 거래로그
        // Same ntep normalization as insertTollwayRecord before the TRANS upsert.
        String ntepStr = HexUtil.toPaddedHex(ByteUtil2.parseNumber(ntep,16), 8);
        insertTrans(ntepStr, trans_data);
    }

    public void updateBL(JSONObject rj){
        // Missing keys become "" through optString, so a response without block fields stores
        // empty flags rather than keeping the old ones.
        String blRegDvCd = rj.optString("blRegDvCd");
        String isuBlokYn = rj.optString("isuBlokYn");
        String payTrBlokYn = rj.optString("payTrBlokYn");
        String chargTrBlokYn = rj.optString("chargTrBlokYn");
        String otsdgTrBlokYn = rj.optString("otsdgTrBlokYn");
        String loadBlockYn = rj.optString("loadBlockYn");
        String unloadBlockYn = rj.optString("unloadBlockYn");
        String ppmPayBlockYn = rj.optString("ppmPayBlockYn");
        String dpmPayBlockYn = rj.optString("dpmPayBlockYn");
        String appCtrBlockYn = rj.optString("appCtrBlockYn");
        String distTxyBlockYn = rj.optString("distTxyBlockYn");

        insertCardStatus(new CardBlockStatus(blRegDvCd, isuBlokYn, payTrBlokYn, chargTrBlokYn, otsdgTrBlokYn, loadBlockYn, unloadBlockYn, ppmPayBlockYn, dpmPayBlockYn, appCtrBlockYn, distTxyBlockYn));

        // Reloads so that MideRenStatus matches the table just written.
        getBL();
    }

    public boolean updateCard(String key, String value) {
        // Key codes choose the field. "01" to "05" rebuild the purse info string through
        // EFPurseInfo and store it with updatePurseInfo, "12" rebuilds membership info, and "13"
        // sets the pay type. Any other key, an empty key or value, or an empty rebuilt string
        // returns false.
        if(!StringUtils.isEmpty(key)&&!StringUtils.isEmpty(value)){
            try {
                if(key.equals("01")){
                    String rtn = EFPurseInfo.INSTANCE.updateBalMax(value);
                    if(StringUtils.isEmpty(rtn)){
                        return false;
                    }
                    // true is returned even when updatePurseInfo skips a string that is not 102
                    // characters long.
                    updatePurseInfo(rtn, DateUtil.formatNow("yyyyMMddHHmmss"));
                } else if(key.equals("02")){
                    String rtn = EFPurseInfo.INSTANCE.updateDexp(value);
                    if(StringUtils.isEmpty(rtn)){
                        return false;
                    }
                    updatePurseInfo(rtn, DateUtil.formatNow("yyyyMMddHHmmss"));
                }else if(key.equals("03")){
                    String rtn = EFPurseInfo.INSTANCE.updateUserCode(value);
                    if(StringUtils.isEmpty(rtn)){
                        return false;
                    }
                    updatePurseInfo(rtn, DateUtil.formatNow("yyyyMMddHHmmss"));
                }else if(key.equals("04")){
                    String rtn = EFPurseInfo.INSTANCE.updateDisRate(value);
                    if(StringUtils.isEmpty(rtn)){
                        return false;
                    }
                    updatePurseInfo(rtn, DateUtil.formatNow("yyyyMMddHHmmss"));
                }else if(key.equals("05")){
                    String rtn = EFPurseInfo.INSTANCE.updateDeposit(value);
                    if(StringUtils.isEmpty(rtn)){
                        return false;
                    }
                    updatePurseInfo(rtn, DateUtil.formatNow("yyyyMMddHHmmss"));
                }else if(key.equals("12")){
                    String rtn = EFMembersInfo.INSTANCE.updateMCardType(value);
                    if(StringUtils.isEmpty(rtn)){
                        return false;
                    }
                    // updateMembership stores only 34-character values, yet true follows either
                    // way.
                    updateMembership(rtn);
                    //업데이트멤버쉽
                }
                else {
                    if(!key.equals("13")){
                        return false;
                    }
                    // Memory is set here since updateZalbenixSettingPayType writes only the table,
                    // and only when a setting row exists.
                    EFZalbenixSetting.INSTANCE.setPayType(value);
                    updateZalbenixSettingPayType(value);
                }
                return true;
            } catch (Exception e) {
                Logger2.logException(e);
                return false;
            }
        }
        return false;
    }


    public void updateZalbenixSetting(String stsCd){
        // EFZalbenixSetting is not changed; getZalbenixSetting must run before memory sees the new
        // sts_cd.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("sts_cd", stsCd);
        insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
        // Update only. With no ZALBENIX_SETTING row, nothing is written.
        getWritableDb().update("ZALBENIX_SETTING", insertMsg, null, null);
    }


    public void updateZalbenixSettingPayType(String payType){
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("pay_type", payType);
        insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
        // Update only. With no ZALBENIX_SETTING row, nothing is written.
        getWritableDb().update("ZALBENIX_SETTING", insertMsg, null, null);
    }

    public void updateZalbenixSettingStsVersion(String syncVer){
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("sync_ver", syncVer);
        insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
        // Update only. With no ZALBENIX_SETTING row, nothing is written.
        getWritableDb().update("ZALBENIX_SETTING", insertMsg, null, null);
    }

    public void updateConfigInfo(String config_info) {

        // Like insertConfigInfo but writes only config_info; a row created on this path gets no
        // df_header or ef_header from this call.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("config_info", config_info);

        Cursor c = getReadableDb().rawQuery("select config_info from CONFIG_INFO where id=1", null);
        try {

            if (c.getCount() == 0) {   // db에 데이터가 없음

                insertMsg.put("wdate", DateUtil.formatNow("yyyyMMddHHmmss"));
                getWritableDb().insert("CONFIG_INFO", null, insertMsg);

            } else {   // db에 데이터가 있음

                insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
                getWritableDb().update("CONFIG_INFO", insertMsg, null, null);

            }

        }catch (Exception e) {
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }
    public void updateMembership(String info){
        // Values that are not exactly 34 characters are ignored, including the "" from a missing
        // ltmbsCrdinfo key. The existence check is on member_seq 1, and the update rewrites all
        // rows and refreshes wdate each time.
        if(info.length() != 34){
            return ;
        }
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("membership_info", info);
        insertMsg.put("wdate", DateUtil.formatNow("yyyyMMddHHmmss"));

        Cursor c = getReadableDb().rawQuery("select membership_info from MEMBERSHIP where member_seq=1", null);

        try {
            if (c.getCount() == 0) {   // db에 데이터가 없음

                getWritableDb().insert("MEMBERSHIP", null, insertMsg);

            } else {   // db에 데이터가 있음

                getWritableDb().update("MEMBERSHIP", insertMsg, null, null);
            }
            // Memory follows only once the write has not thrown; a failed write leaves
            // EFMembersInfo unchanged.
            EFMembersInfo.INSTANCE.update(info);
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    public void updatePurseInfo(Context context, JSONObject jsonData) {
        try {
            // Applies a full card response in order: purse info, membership, settings with status
            // "01" and empty PINs, config, sessions, RFU data, block status, plate number and
            // optional ticket info; then onUpdate reloads memory. Purse, trans, tollway and
            // parking lists are not read here. Any exception skips the remaining steps, including
            // the reload.
            openSQLite(context);

            // isuStsYn is saved from endSts before any table write, so it is kept even if a later
            // step fails.
            AppPrefs.setIsuStsYn(context, jsonData.optString("endSts"));

            String mobCrdCarNo = jsonData.optString("cshbCrdno");                                    // 차량번호
            String mobCrdNo = jsonData.optString("crdSrlNo");                                    // 카드일련번호
            String mobUsrUiccNo = jsonData.optString("mobUsrUiccNo");                                    // UICC일련번호
            String mobCrdPayType = jsonData.optString("mobCrdPayType");                               // 결제수단타입
            String mobCrdKeyTrans = jsonData.optString("mobCrdKeyTrans");                            // 거래키
            String mobStsVersion = jsonData.optString("mobStsVersion");                              // 정책정보(기본정책)버전
            String mobCrdKeyUpdate = jsonData.optString("mobCrdKeyUpdate");                          // 키업데이트버전
            String mobCrdFciInfo = jsonData.optString("mobCrdFciInfo");                            // fci 데이터
            String mobCrdCfgInfo = jsonData.optString("mobCrdCfgInfo");                            // 설정데이터
            String mobCrdDfHeader = jsonData.optString("mobCrdDfHeader");                            // df헤더데이터
            String mobCrdEfHeader = jsonData.optString("mobCrdEfHeader");                            // ef헤더데이터
            String mobCrdMbrshInfo = jsonData.optString("ltmbsCrdinfo");                            // 통합회원 데이터

            updatePurseInfo(mobCrdFciInfo, DateUtil.formatNow("yyyyMMddHHmmss"));
            updateMembership(mobCrdMbrshInfo);
            insertZalbenixSetting2("01", mobCrdKeyTrans, mobCrdNo, mobCrdPayType, mobUsrUiccNo, mobStsVersion, mobCrdKeyUpdate, "", "");

            insertConfigInfo(mobCrdCfgInfo, mobCrdDfHeader, mobCrdEfHeader);

            syncSessionList(jsonData.optJSONArray("sesKeyList"));

            syncRfuList(jsonData.optJSONArray("rfuList"));

            updateBL(jsonData);

            AppPrefs.setPlateCrdNo(context, mobCrdCarNo);

            // has() is checked so that a response without the key leaves stored ticket info as it
            // is; a present value of the wrong length is also ignored by updateTicketInfo.
            if(jsonData.has("mobCrdTicketInfVl")) {
                updateTicketInfo(jsonData.optString("mobCrdTicketInfVl"), DateUtil.formatNow("yyyyMMddHHmmss"));
                Logger2.logError("정기권정보 있음... ");
            } else {
                Logger2.logError("정기권정보 없음...");
            }

            onUpdate(context);

        }catch (Exception e){
            Logger2.logException(e);
        }
    }

    public void updateSession(){
        // Marks every used session as synced in one update; EBSessionKey keeps the old sync_yn
        // until getSession runs.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("sync_yn", "Y");
        insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
        getWritableDb().update("ZALBENIX_SESSION", insertMsg, "use_yn= ?", new String[]{"Y"});
    }

    /**
     * 서버 동기화 데이터 전체 저장
     * 1. 잔액정보, 멤버십, 카드설정, 설정정보 등록/갱신
     * 2. 거래내역, 세션키, 차단정보 등록
     * 3. 완행, 톨웨이, 주차 거래내역 등록
     * 4. 정기권정보 등록
     * @param syncContents
     */
    public void updateSyncAll(Context context, String syncContents) {
        try {
            // Does the same single-row updates as updatePurseInfo(Context, JSONObject), plus every
            // log list. Purses are stored before sessions here, the reverse of
            // syncSessionKeyAndPurseData, so sessions inserted by this call are not trimmed until
            // the next purse insert. A JSON parse error or any failing step skips the rest.
            openSQLite(context);


            JSONObject resultData = new JSONObject(syncContents);
            String mobCrdCarNo = resultData.optString("cshbCrdno");                                    // 차량번호
            String mobCrdNo = resultData.optString("crdSrlNo");                                    // 카드일련번호
            String mobUsrUiccNo = resultData.optString("mobUsrUiccNo");                                    // UICC일련번호
            String mobCrdPayType = resultData.optString("mobCrdPayType");                               // 결제수단타입
            String mobCrdKeyTrans = resultData.optString("mobCrdKeyTrans");                            // 거래키
            String mobCrdFciInfo = resultData.optString("mobCrdFciInfo");                            // fci 데이터
            String mobCrdCfgInfo = resultData.optString("mobCrdCfgInfo");                            // 설정데이터
            String mobCrdDfHeader = resultData.optString("mobCrdDfHeader");                            // df헤더데이터
            String mobCrdEfHeader = resultData.optString("mobCrdEfHeader");                            // ef헤더데이터
            String mobStsVersion = resultData.optString("mobStsVersion");                              // 정책정보(기본정책)버전
            String mobCrdKeyUpdate = resultData.optString("mobCrdKeyUpdate");                          // 키업데이트버전
            String mobCrdMbrshInfo = resultData.optString("ltmbsCrdinfo");                            // 통합회원 데이터

            updatePurseInfo(mobCrdFciInfo, DateUtil.formatNow("yyyyMMddHHmmss"));
            updateMembership(mobCrdMbrshInfo);
            insertZalbenixSetting2("01", mobCrdKeyTrans, mobCrdNo, mobCrdPayType, mobUsrUiccNo, mobStsVersion, mobCrdKeyUpdate, "", "");

            insertConfigInfo(mobCrdCfgInfo, mobCrdDfHeader, mobCrdEfHeader);

            syncPurseInfoList(context, resultData.optJSONArray("purseInfoList"));
            syncSessionList(resultData.optJSONArray("sesKeyList"));
            updateBL(resultData);
            syncTransList(resultData.optJSONArray("transList"));
            syncTrans2List(resultData.optJSONArray("trans2List"));
            syncTollwayList(resultData.optJSONArray("tollwayList"));
            syncParkingList(resultData.optJSONArray("parkingList"));

            if(resultData.has("mobCrdTicketInfVl")) {
                updateTicketInfo(resultData.optString("mobCrdTicketInfVl"), DateUtil.formatNow("yyyyMMddHHmmss"));
                Logger2.logError("정기권정보 있음... ");
            } else {
                Logger2.logError("정기권정보 없음...");
            }

            AppPrefs.setPlateCrdNo(context, mobCrdCarNo);

            onUpdate(context);

        }catch (Exception e){
            Logger2.logException(e);
        }
    }

    public void updateTicketInfo(String info, String result) {

        // Only 64-character values are stored. The second argument becomes wdate on the first
        // insert only; updates stamp udate with the current time.
        if(info.length() != 64){
            return ;
        }

        ContentValues insertMsg = new ContentValues();
        insertMsg.put("ticket_info", info);

        Cursor c = getReadableDb().rawQuery("select ticket_info from TICKET_INFO where id=1", null);

        try {
            if (c.getCount() == 0) {   // db에 데이터가 없음

                insertMsg.put("wdate", result);
                getWritableDb().insert("TICKET_INFO", null, insertMsg);

            } else {   // db에 데이터가 있음

                insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
                getWritableDb().update("TICKET_INFO", insertMsg, null, null);

            }
            EFTicketInfo.INSTANCE.update(info);
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    /**
     * 완행 거래내역 등록
     * @param jsonTransList
     */
    public final void syncTransList(JSONArray jsonTransList) {
        // A null array is ignored; each element is upserted into TRANS through insertTransRecord.
        if(jsonTransList != null){
            for(int i =0; i< jsonTransList.length(); i++){
                JSONObject jsonTrans = jsonTransList.optJSONObject(i);
                insertTransRecord(jsonTrans);
            }
        }
    }

    public final void insertTrans2Record(JSONObject jsonTrans2){
        String ntep = jsonTrans2.optString("mobTrNo");					 // 거래번호
        String trans_data = jsonTrans2.optString("mobLogTrans");			 // 거래로그
        // Same ntep normalization as insertTransRecord, for TRANS2.
        String ntepStr = HexUtil.toPaddedHex(ByteUtil2.parseNumber(ntep,16), 8);
        insertTrans2(ntepStr, trans_data);
    }

    /**
     * 완행2 거래내역 등록
     * @param jsonTransList
     */
    public final void syncTrans2List(JSONArray jsonTransList) {
        // A null array is ignored; each element is upserted into TRANS2 through
        // insertTrans2Record.
        if(jsonTransList != null){
            for(int i =0; i< jsonTransList.length(); i++){
                JSONObject jsonTrans = jsonTransList.optJSONObject(i);
                insertTrans2Record(jsonTrans);
            }
        }
    }

    public void deleteSession(String ntep){
        // Removes one session from both the table and EBSessionKey by the same ntep text, so
        // memory stays in step without a full reload.
        getWritableDb().delete("ZALBENIX_SESSION", "ntep= ?", new String[]{ntep});
        EBSessionKey.INSTANCE.delete(ntep);
    }

    public void insertPurse(Context context, String tag, String mobPdpmCd, String purse, String ntep, String gpsLati, String gpsLogi, String balEvt, String balPre, String balPost, String wdate) {
        // Logs that are not 52 characters are dropped before anything is written, including the
        // AppPrefs update.
        if(purse.length() != 52){
            return ;
        }
        // ntep is parsed as hex and only ever raises the stored local ntep: "0000001A" gives 26,
        // which replaces 20 but not 30. A non-hex ntep throws NumberFormatException out of this
        // method, since this step is outside the try.
        int ntepValue = Integer.parseInt(ntep, 16);
        if(ntepValue > AppPrefs.getLocalNtep(context)){
            AppPrefs.setLocalNtep(context, ntepValue);
        }
        // The log is stored in crypt mode 1 form; the existence check and later reads go by ntep,
        // not by this value.
        String encPurse = CryptoUtil.crypt(1, purse, cipherKey);

        ContentValues insertMsg = new ContentValues();
        insertMsg.put("tag", tag);
        insertMsg.put("ntep", ntep);
        insertMsg.put("purse_data", encPurse);
        insertMsg.put("mobPdpmCd", mobPdpmCd);
        insertMsg.put("gps_lati", gpsLati);
        insertMsg.put("gps_logi", gpsLogi);
        insertMsg.put("bal_evt", balEvt);
        insertMsg.put("bal_pre", balPre);
        insertMsg.put("bal_post", balPost);

        // For an existing row, the comparison is between mode 1 forms. The update path keeps the
        // original wdate while setting udate, and rewrites tag, location and balances as well.
        Cursor c = getReadableDb().rawQuery("select ntep, purse_data from PURSE where ntep=?", new String[] {ntep});
        try {
            if (c.getCount() == 0) {
                insertMsg.put("wdate", wdate);
                getWritableDb().insert("PURSE", null, insertMsg);
            } else if (c.moveToNext() && !encPurse.equals(c.getString(c.getColumnIndex("purse_data")))) {
                // 저장된 결제로그와 다를 때만 갱신
                insertMsg.put("purse_data", encPurse);
                insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
                getWritableDb().update("PURSE", insertMsg, "ntep=?", new String[] {ntep});
            }
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }

    public void deletePurse(){
        // No openSQLite here, unlike deletePurse(Context, String), and memory is emptied rather
        // than reloaded.
        getWritableDb().execSQL("delete from PURSE");

        // InMemory Clear
        EFPurse.INSTANCE.deleteAll();
    }

    public void deleteTrans(){
        // Empties TRANS and EFTrans together; the helper must already be open.
        getWritableDb().execSQL("delete from TRANS");

        // InMemory Clear
        EFTrans.INSTANCE.deleteAll();
    }

    public void updateSession(String ntep, String tag){
        // Changes only tag and udate of the matching session; EBSessionKey is not updated.
        ContentValues insertMsg = new ContentValues();
        insertMsg.put("tag", tag);
        insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
        getWritableDb().update("ZALBENIX_SESSION", insertMsg, "ntep= ?", new String[]{ntep});
    }

    public void updatePurseInfo(String info, String wdate) {

        // Only 102-character strings are stored, the length onUpdate tests. Existence is checked
        // on id 1, the update rewrites all rows, and EFPurseInfo takes the new value after the
        // write.
        if(info.length() != 102){
            return ;
        }

        ContentValues insertMsg = new ContentValues();
        insertMsg.put("fci_info", info);

        Cursor c = getReadableDb().rawQuery("select fci_info from PURSE_INFO where id=1", null);

        try {
            if (c.getCount() == 0) {   // db에 데이터가 없음

                insertMsg.put("wdate", wdate);
                getWritableDb().insert("PURSE_INFO", null, insertMsg);

            } else {   // db에 데이터가 있음

                insertMsg.put("udate", DateUtil.formatNow("yyyyMMddHHmmss"));
                getWritableDb().update("PURSE_INFO", insertMsg, null, null);

            }
            EFPurseInfo.INSTANCE.update(info);
        }catch (Exception e){
            Logger2.logException(e);
        }finally {
            closeQuietly(c);
        }
    }
}
