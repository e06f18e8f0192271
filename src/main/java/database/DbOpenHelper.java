/*
 * Creates and rebuilds the schema of one SQLite store from a single table list. onCreate issues a
 * CREATE TABLE for every entry, and onUpgrade drops every listed table before calling onCreate
 * again, so a version bump empties the store. The SQLiteOpenHelper base decides which of the two
 * runs when the database is first opened with the version given to the constructor.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the transit card's local store and creates the tables SQLiteHandler reads and writes.
 * Single-row tables are found by their first id (id, trans_seq or member_seq 1).
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    /**
     * Each entry pairs a table name with its column list, and the two are joined into one
     * statement, for example CREATE TABLE IF NOT EXISTS TRANS4 (ntep TEXT, trans_data TEXT, wdate
     * TEXT). Tables listed without a primary key, such as PURSE, keep only SQLite's implicit
     * rowid.
     */
    private static final String[][] TABLES = {
            {"CONFIG_INFO", "id INTEGER PRIMARY KEY AUTOINCREMENT, config_info TEXT, df_header TEXT, ef_header TEXT, wdate TEXT, udate TEXT"},
            {"PURSE_INFO", "id INTEGER PRIMARY KEY AUTOINCREMENT, fci_info TEXT, wdate TEXT, udate TEXT"},
            {"PURSE", "tag TEXT, ntep TEXT, purse_data TEXT, mobPdpmCd TEXT, gps_lati TEXT, gps_logi TEXT, bal_evt TEXT, bal_pre TEXT, bal_post TEXT, wdate TEXT, udate TEXT"},
            {"TRANS", "trans_seq INTEGER PRIMARY KEY AUTOINCREMENT, ntep TEXT, trans_data TEXT, wdate TEXT"},
            {"TRANS2", "trans2_seq INTEGER PRIMARY KEY AUTOINCREMENT, ntep TEXT, trans_data TEXT, wdate TEXT"},
            {"TRANS4", "ntep TEXT, trans_data TEXT, wdate TEXT"},
            {"PARKING", "ntep TEXT, parking_data TEXT, wdate TEXT"},
            {"TOLLWAY", "ntep TEXT, tollway_data TEXT, wdate TEXT"},
            {"MEMBERSHIP", "member_seq INTEGER PRIMARY KEY AUTOINCREMENT, membership_info TEXT, wdate TEXT"},
            {"ZALBENIX_SESSION", "tag TEXT, ntep TEXT, session_key TEXT, use_yn TEXT, sync_yn TEXT, crdnoCrtRnnoVl TEXT, wdate TEXT, udate TEXT"},
            {"ZALBENIX_SETTING", "trans_seq INTEGER PRIMARY KEY AUTOINCREMENT, sts_cd TEXT, key_trans TEXT, csn TEXT, pay_type TEXT, uiccid TEXT, sync_ver TEXT, key_update TEXT, ef_pin0 TEXT, ef_pin1 TEXT, wdate TEXT, udate TEXT"},
            {"ZALBENIX_CARD_STATUS", "id INTEGER PRIMARY KEY AUTOINCREMENT, blRegDvCd TEXT, isuBlokYn TEXT, payTrBlokYn TEXT, chargTrBlokYn TEXT, otsdgTrBlokYn TEXT, loadBlockYn TEXT, unloadBlockYn TEXT, ppmPayBlockYn TEXT, dpmPayBlockYn TEXT, appCtrBlockYn TEXT, distTxyBlockYn TEXT"},
            {"RFU_COMMON", "ef_sfi TEXT, planedata TEXT, wdate TEXT"},
            {"LOGUPDATE", "planedata TEXT, wdate TEXT"},
            {"TERMINAL_LOG", "ntep TEXT, planedata TEXT, wdate TEXT"},
            {"TICKET_INFO", "id INTEGER PRIMARY KEY AUTOINCREMENT, ticket_info TEXT, wdate TEXT, udate TEXT"}
    };

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The version must be at least 1, or the SQLiteOpenHelper base throws an
        // IllegalArgumentException.
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String[] table : TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table[0] + " (" + table[1] + ")");
        }
    }

    /** The store holds only what the card server can send again, so an older one is rebuilt. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String[] table : TABLES) {
            // Only the 16 names in TABLES are dropped, and any other table in the file is left as
            // it is. Going from version 1 to 2 drops all 16 and recreates them empty.
            db.execSQL("DROP TABLE IF EXISTS " + table[0]);
        }
        onCreate(db);
    }
}
