/*
 * Reads and writes rows of the membership_widget table on a RoomDatabase, mapping statement
 * columns to MembershipAppWidgetIdModel values and back. Inserts go through one prebuilt INSERT OR
 * REPLACE adapter; the lookups and the delete each prepare their own statement inside
 * performBlocking and close it in a finally block. The joined lookup walks its rows twice: first
 * it gathers membership_seq keys, then loadMemberships (and loadPartners inside it) fills those
 * keys from the membership and partner tables, and finally it builds the result. The helpers share
 * only the key maps they are given, each holding requested keys mapped to null.
 */
package com.pririnor.payapp.feature.membership.core.data.local.widget

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.pririnor.payapp.feature.membership.core.`data`.model.MembershipStatus
import kotlin.reflect.KClass
import membership.MembershipAndAppWidgetIdModel
import membership.MembershipAndPartnerModel
import membership.MembershipAppWidgetIdModel
import membership.MembershipModel
import membership.MembershipStatusConverter
import membership.PartnerModel

/**
 * Implements MembershipWidgetDao against the RoomDatabase passed in. Each public method goes
 * through performBlocking, so every call blocks its thread until the SQL work finishes.
 */
@Suppress("UNCHECKED_CAST")
class MembershipWidgetDaoImpl(
    __db: RoomDatabase
) : MembershipWidgetDao {
    /**
     * The database that every performBlocking call in this class runs against; it is assigned once
     * in init.
     */
    private val __db: RoomDatabase

    /**
     * Built once in init and reused by insert, so the INSERT text and the binding order live in
     * one place.
     */
    private val __insertAdapterOfMembershipAppWidgetIdModel: EntityInsertAdapter<MembershipAppWidgetIdModel>

    init {
        this.__db = __db
        this.__insertAdapterOfMembershipAppWidgetIdModel = object :
            EntityInsertAdapter<MembershipAppWidgetIdModel>() {
            // The column order here fixes bind indexes 1 to 7 in bind, so adding or reordering a
            // column means changing both together. With OR REPLACE, a row that clashes with an
            // existing one on the primary key or a unique constraint deletes the old row first.
            // Inserting the same widget again therefore overwrites it instead of failing.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `membership_widget` (`app_widget_id`,`partner_code`,`membership_seq`,`logo_dark`,`logo_light`,`bg_color`,`user_key`) VALUES (?,?,?,?,?,?,?)"

            // Binds each field to the placeholder at the same position as its column in
            // createQuery. Nullable fields get an explicit bindNull, so the column stores SQL
            // NULL.
            protected override fun bind(statement: SQLiteStatement, entity: MembershipAppWidgetIdModel) {
                // The Int widget id is widened to Long for bindLong, which loses nothing; for
                // example, -5 binds as -5.
                statement.bindLong(1, entity.appWidgetId.toLong())
                statement.bindText(2, entity.partnerCode)
                // A null membership_seq is stored as NULL. findByUserKeyAndAppWidgetId then leaves
                // that widget's membership relation null.
                val _tmpMembershipSeqValue: Long? = entity.membershipSeq
                if (_tmpMembershipSeqValue == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpMembershipSeqValue)
                }
                statement.bindText(4, entity.logoDark)
                statement.bindText(5, entity.logoLight)
                // bg_color is stored as an integer. An Int such as -16777216 binds as the same
                // Long and comes back unchanged through toInt, while null becomes SQL NULL.
                val _tmpBgColorOrNull: Int? = entity.bgColor
                if (_tmpBgColorOrNull == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpBgColorOrNull.toLong())
                }
                statement.bindText(7, entity.userKey)
            }
        }
    }

    /**
     * Runs on a writable connection (isReadOnly false) inside a transaction (inTransaction true),
     * so the insert either commits whole or not at all.
     */
    public override fun insert(card: MembershipAppWidgetIdModel) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfMembershipAppWidgetIdModel.insert(_connection, card)
        }
    }

    /**
     * Runs read-only without a transaction. Returns the row whose app_widget_id matches, or null
     * when none does.
     */
    public override fun findByAppWidgetId(appWidgetId: Int): MembershipAppWidgetIdModel? = performBlocking(__db, true, false) { _connection ->
        val _sql: String = "SELECT * from membership_widget WHERE app_widget_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, appWidgetId.toLong())
            // Each column is found by name because the query is SELECT *, so its position depends
            // on the table layout. A missing column throws instead of reading the wrong field.
            val _columnIndexOfAppWidgetIdValue: Int = getColumnIndexOrThrow(_stmt, "app_widget_id")
            val _columnIndexOfPartnerCodeValue: Int = getColumnIndexOrThrow(_stmt, "partner_code")
            val _columnIndexOfMembershipSeqValue: Int = getColumnIndexOrThrow(_stmt, "membership_seq")
            val _columnIndexOfLogoDarkUrl: Int = getColumnIndexOrThrow(_stmt, "logo_dark")
            val _columnIndexOfLogoLightUrl: Int = getColumnIndexOrThrow(_stmt, "logo_light")
            val _columnIndexOfBgColorOrNull: Int = getColumnIndexOrThrow(_stmt, "bg_color")
            val _columnIndexOfUserKeyValue: Int = getColumnIndexOrThrow(_stmt, "user_key")
            // Only one step is taken. If several rows shared the id, only the first row SQLite
            // returns would be used.
            val _result: MembershipAppWidgetIdModel?
            if (_stmt.step()) {
                val _tmpAppWidgetIdValue: Int
                // Read as Long and narrowed with toInt, the reverse of the widening done in bind.
                _tmpAppWidgetIdValue = _stmt.getLong(_columnIndexOfAppWidgetIdValue).toInt()
                val _tmpPartnerCodeValue: String
                _tmpPartnerCodeValue = _stmt.getText(_columnIndexOfPartnerCodeValue)
                // isNull is checked first because getLong on a NULL column gives 0, which could
                // not be told apart from a stored sequence of 0.
                val _tmpMembershipSeqValue: Long?
                if (_stmt.isNull(_columnIndexOfMembershipSeqValue)) {
                    _tmpMembershipSeqValue = null
                } else {
                    _tmpMembershipSeqValue = _stmt.getLong(_columnIndexOfMembershipSeqValue)
                }
                val _tmpLogoDarkUrl: String
                _tmpLogoDarkUrl = _stmt.getText(_columnIndexOfLogoDarkUrl)
                val _tmpLogoLightUrl: String
                _tmpLogoLightUrl = _stmt.getText(_columnIndexOfLogoLightUrl)
                val _tmpBgColorOrNull: Int?
                if (_stmt.isNull(_columnIndexOfBgColorOrNull)) {
                    _tmpBgColorOrNull = null
                } else {
                    _tmpBgColorOrNull = _stmt.getLong(_columnIndexOfBgColorOrNull).toInt()
                }
                val _tmpUserKeyValue: String
                _tmpUserKeyValue = _stmt.getText(_columnIndexOfUserKeyValue)
                // Fields are passed by name, so the constructor's parameter order does not matter
                // here.
                _result = MembershipAppWidgetIdModel(
                    appWidgetId = _tmpAppWidgetIdValue,
                    partnerCode = _tmpPartnerCodeValue,
                    membershipSeq = _tmpMembershipSeqValue,
                    logoDark = _tmpLogoDarkUrl,
                    logoLight = _tmpLogoLightUrl,
                    bgColor = _tmpBgColorOrNull,
                    userKey = _tmpUserKeyValue,
                )
            } else {
                _result = null
            }
            _result
        } finally {
            // Closes the statement whether mapping the row succeeds or throws.
            _stmt.close()
        }
    }

    /**
     * Runs in a read-only transaction, so the widget row and the membership and partner rows
     * fetched by the helpers come from one consistent state of the database. Returns null when no
     * widget matches both userKey and appWidgetId. Otherwise it wraps the widget with its
     * membership, which is null when membership_seq is null or no membership row has that key.
     */
    override fun findByUserKeyAndAppWidgetId(userKey: String, appWidgetId: Int):
        MembershipAndAppWidgetIdModel? = performBlocking(__db, true, true) { _connection ->
        val _sql: String =
                "SELECT * from membership_widget WHERE user_key = ? AND app_widget_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, userKey)
            // Parameters are bound in SQL order: user_key is index 1 and app_widget_id is index 2.
            _argIndex = 2
            _stmt.bindLong(_argIndex, appWidgetId.toLong())
            val _columnIndexOfAppWidgetIdValue: Int = getColumnIndexOrThrow(_stmt, "app_widget_id")
            val _columnIndexOfPartnerCodeValue: Int = getColumnIndexOrThrow(_stmt, "partner_code")
            val _columnIndexOfMembershipSeqValue: Int = getColumnIndexOrThrow(_stmt, "membership_seq")
            val _columnIndexOfLogoDarkUrl: Int = getColumnIndexOrThrow(_stmt, "logo_dark")
            val _columnIndexOfLogoLightUrl: Int = getColumnIndexOrThrow(_stmt, "logo_light")
            val _columnIndexOfBgColorOrNull: Int = getColumnIndexOrThrow(_stmt, "bg_color")
            val _columnIndexOfUserKeyValue: Int = getColumnIndexOrThrow(_stmt, "user_key")
            // First pass collects the related membership keys, second pass builds the result.
            val _collectionMembership: LongSparseArray<MembershipAndPartnerModel?> = LongSparseArray()
            // Visits every matching row, although only the first becomes the result, so the key
            // set covers all of them. Repeated keys collapse, because LongSparseArray holds each
            // key once.
            while (_stmt.step()) {
                val _tmpKey: Long?
                if (_stmt.isNull(_columnIndexOfMembershipSeqValue)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getLong(_columnIndexOfMembershipSeqValue)
                }
                if (_tmpKey != null) {
                    // Each key is mapped to null as a placeholder. loadMemberships replaces it,
                    // and a key with no membership row keeps its null.
                    _collectionMembership.put(_tmpKey, null)
                }
            }
            // reset rewinds the statement to before its first row and keeps its bindings, so the
            // next step reads the first row again.
            _stmt.reset()
            // Fills _collectionMembership in place before the second pass reads from it.
            loadMemberships(_connection, _collectionMembership)
            val _result: MembershipAndAppWidgetIdModel?
            if (_stmt.step()) {
                val _tmpWidget: MembershipAppWidgetIdModel
                val _tmpAppWidgetIdValue: Int
                _tmpAppWidgetIdValue = _stmt.getLong(_columnIndexOfAppWidgetIdValue).toInt()
                val _tmpPartnerCodeValue: String
                _tmpPartnerCodeValue = _stmt.getText(_columnIndexOfPartnerCodeValue)
                val _tmpMembershipSeqValue: Long?
                if (_stmt.isNull(_columnIndexOfMembershipSeqValue)) {
                    _tmpMembershipSeqValue = null
                } else {
                    _tmpMembershipSeqValue = _stmt.getLong(_columnIndexOfMembershipSeqValue)
                }
                val _tmpLogoDarkUrl: String
                _tmpLogoDarkUrl = _stmt.getText(_columnIndexOfLogoDarkUrl)
                val _tmpLogoLightUrl: String
                _tmpLogoLightUrl = _stmt.getText(_columnIndexOfLogoLightUrl)
                val _tmpBgColorOrNull: Int?
                if (_stmt.isNull(_columnIndexOfBgColorOrNull)) {
                    _tmpBgColorOrNull = null
                } else {
                    _tmpBgColorOrNull = _stmt.getLong(_columnIndexOfBgColorOrNull).toInt()
                }
                val _tmpUserKeyValue: String
                _tmpUserKeyValue = _stmt.getText(_columnIndexOfUserKeyValue)
                _tmpWidget = MembershipAppWidgetIdModel(
                    appWidgetId = _tmpAppWidgetIdValue,
                    partnerCode = _tmpPartnerCodeValue,
                    membershipSeq = _tmpMembershipSeqValue,
                    logoDark = _tmpLogoDarkUrl,
                    logoLight = _tmpLogoLightUrl,
                    bgColor = _tmpBgColorOrNull,
                    userKey = _tmpUserKeyValue,
                )
                // The key is read again from the same column rather than taken from
                // _tmpMembershipSeqValue; both hold the same value.
                val _tmpKey_1: Long?
                if (_stmt.isNull(_columnIndexOfMembershipSeqValue)) {
                    _tmpKey_1 = null
                } else {
                    _tmpKey_1 = _stmt.getLong(_columnIndexOfMembershipSeqValue)
                }
                val _tmpMembershipRelation: MembershipAndPartnerModel?
                if (_tmpKey_1 != null) {
                    // For example, a widget with membership_seq 42 gets whatever loadMemberships
                    // stored under key 42. That is null if the membership table has no row 42.
                    _tmpMembershipRelation = _collectionMembership.get(_tmpKey_1)
                } else {
                    _tmpMembershipRelation = null
                }
                // Pairs the widget with its membership relation; the relation may be null even
                // though the widget is not.
                _result = MembershipAndAppWidgetIdModel(
                    membershipAppWidgetIdModel = _tmpWidget,
                    membershipAndPartnerModel = _tmpMembershipRelation,
                )
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Writable and transactional. Removes the rows that match both userKey and appWidgetId, and
     * changes nothing when none match.
     */
    override fun deleteByUserKeyAndAppWidgetId(userKey: String, appWidgetId: Int) {
        performBlocking(__db, false, true) { _connection ->
            val sql = "DELETE from membership_widget WHERE user_key = ? AND  app_widget_id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindLong(_argIndex, appWidgetId.toLong())
                // One step runs the DELETE to completion. Its return value is not needed because
                // DELETE produces no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
        return
    }

    /**
     * Replaces each null placeholder in _map with a MembershipAndPartnerModel read from the
     * membership table by membership_seq, after first loading the partners those memberships point
     * to. Keys with no matching row stay null. It runs on the caller's connection and neither
     * opens nor closes it.
     */
    private fun loadMemberships(
        _connection: SQLiteConnection,
        _map: LongSparseArray<MembershipAndPartnerModel?>,
    ) {
        // With no keys there is nothing to fetch, so no query is prepared.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches.
        if (_map.size() > 999) {
            // Room's recursiveFetchLongSparseArray splits the keys into chunks of at most 999,
            // calls this method on each chunk and copies the filled values back into _map. The 999
            // matches SQLite's long-standing default limit on bound parameters per statement. For
            // example, 2500 keys run as three queries of 999, 999 and 502 keys.
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                loadMemberships(_connection, _tmpMap)
                Unit
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `membership_seq`,`partner_id`,`partner_code`,`partner_type_code`,`barcode_no`,`barcode_type`,`barcode_format`,`registered_date`,`user_order`,`promotion_order`,`point`,`card_grade`,`card_grade_name`,`refresh_date`,`user_key`,`status` FROM `membership` WHERE `membership_seq` IN (")
        val _inputSize: Int = _map.size()
        // Appends one comma-separated ? per key; for 3 keys, the SQL ends in IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Placeholders are bound in keyAt order starting at index 1. IN does not care about order,
        // but the count must equal _inputSize.
        for (_item: Int in 0 until _map.size()) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "membership_seq")
            // membership_seq comes first in the explicit column list, so this only matters if the
            // name were absent. In that case nothing in _map is filled.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions follow the SELECT list above, and reordering that list
            // requires updating them.
            val _columnIndexOfMembershipSeq: Int = 0
            val _columnIndexOfPartnerId: Int = 1
            val _columnIndexOfPartnerCode: Int = 2
            val _columnIndexOfPartnerTypeCode: Int = 3
            val _columnIndexOfBarcodeNo: Int = 4
            val _columnIndexOfBarcodeType: Int = 5
            val _columnIndexOfBarcodeFormat: Int = 6
            val _columnIndexOfRegisteredDate: Int = 7
            val _columnIndexOfUserOrder: Int = 8
            val _columnIndexOfPromotionOrder: Int = 9
            val _columnIndexOfPoint: Int = 10
            val _columnIndexOfCardGrade: Int = 11
            val _columnIndexOfCardGradeName: Int = 12
            val _columnIndexOfRefreshDate: Int = 13
            val _columnIndexOfUserKey: Int = 14
            val _columnIndexOfStatus: Int = 15
            // Holds the partner ids of all returned memberships, each mapped to null until
            // loadPartners fills it. Many memberships that share one partner produce a single key.
            val _collectionPartner: ArrayMap<String, PartnerModel?> = ArrayMap()
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfPartnerId)
                _collectionPartner.put(_tmpKey, null)
            }
            // Rewinds the statement so the second loop sees the same rows after the partners are
            // loaded.
            _stmt.reset()
            loadPartners(_connection, _collectionPartner)
            while (_stmt.step()) {
                val _tmpKey_1: Long
                _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
                // Skips rows whose key was not requested, so only entries already in _map are set.
                if (!_map.containsKey(_tmpKey_1)) {
                    continue
                }
                val _item_2: MembershipAndPartnerModel
                val _tmpMembership: MembershipModel
                val _tmpMembershipSeq: Long
                _tmpMembershipSeq = _stmt.getLong(_columnIndexOfMembershipSeq)
                val _tmpPartnerId: String
                _tmpPartnerId = _stmt.getText(_columnIndexOfPartnerId)
                val _tmpPartnerCode: String
                _tmpPartnerCode = _stmt.getText(_columnIndexOfPartnerCode)
                val _tmpPartnerTypeCode: String
                _tmpPartnerTypeCode = _stmt.getText(_columnIndexOfPartnerTypeCode)
                val _tmpBarcodeNo: String?
                if (_stmt.isNull(_columnIndexOfBarcodeNo)) {
                    _tmpBarcodeNo = null
                } else {
                    _tmpBarcodeNo = _stmt.getText(_columnIndexOfBarcodeNo)
                }
                val _tmpBarcodeType: String?
                if (_stmt.isNull(_columnIndexOfBarcodeType)) {
                    _tmpBarcodeType = null
                } else {
                    _tmpBarcodeType = _stmt.getText(_columnIndexOfBarcodeType)
                }
                val _tmpBarcodeFormat: String?
                if (_stmt.isNull(_columnIndexOfBarcodeFormat)) {
                    _tmpBarcodeFormat = null
                } else {
                    _tmpBarcodeFormat = _stmt.getText(_columnIndexOfBarcodeFormat)
                }
                val _tmpRegisteredDate: Long
                _tmpRegisteredDate = _stmt.getLong(_columnIndexOfRegisteredDate)
                val _tmpUserOrder: Int
                // user_order and promotion_order are stored as integers and narrowed from Long to
                // Int with toInt.
                _tmpUserOrder = _stmt.getLong(_columnIndexOfUserOrder).toInt()
                val _tmpPromotionOrder: Int
                _tmpPromotionOrder = _stmt.getLong(_columnIndexOfPromotionOrder).toInt()
                val _tmpPoint: String?
                if (_stmt.isNull(_columnIndexOfPoint)) {
                    _tmpPoint = null
                } else {
                    _tmpPoint = _stmt.getText(_columnIndexOfPoint)
                }
                val _tmpCardGrade: String?
                if (_stmt.isNull(_columnIndexOfCardGrade)) {
                    _tmpCardGrade = null
                } else {
                    _tmpCardGrade = _stmt.getText(_columnIndexOfCardGrade)
                }
                val _tmpCardGradeName: String?
                if (_stmt.isNull(_columnIndexOfCardGradeName)) {
                    _tmpCardGradeName = null
                } else {
                    _tmpCardGradeName = _stmt.getText(_columnIndexOfCardGradeName)
                }
                val _tmpRefreshDate: Long
                _tmpRefreshDate = _stmt.getLong(_columnIndexOfRefreshDate)
                val _tmpUserKey: String
                _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfStatus)
                val _tmpStatus: MembershipStatus
                // Turns the stored status text into a MembershipStatus through
                // MembershipStatusConverter.fromResultCode.
                _tmpStatus = MembershipStatusConverter.fromResultCode(_tmp)
                _tmpMembership = MembershipModel(
                    membershipSeq = _tmpMembershipSeq,
                    partnerId = _tmpPartnerId,
                    partnerCode = _tmpPartnerCode,
                    partnerTypeCode = _tmpPartnerTypeCode,
                    barcodeNo = _tmpBarcodeNo,
                    barcodeType = _tmpBarcodeType,
                    barcodeFormat = _tmpBarcodeFormat,
                    registeredDate = _tmpRegisteredDate,
                    userOrder = _tmpUserOrder,
                    promotionOrder = _tmpPromotionOrder,
                    point = _tmpPoint,
                    cardGrade = _tmpCardGrade,
                    cardGradeName = _tmpCardGradeName,
                    refreshDate = _tmpRefreshDate,
                    userKey = _tmpUserKey,
                    status = _tmpStatus,
                )
                val _tmpPartnerRelation: PartnerModel?
                _tmpPartnerRelation = _collectionPartner.get(_stmt.getText(_columnIndexOfPartnerId))
                _item_2 = MembershipAndPartnerModel(
                    membership = _tmpMembership,
                    partner = _tmpPartnerRelation,
                )
                // Overwrites the null placeholder for this membership_seq with the assembled
                // model.
                _map.put(_tmpKey_1, _item_2)
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Follows the same pattern as loadMemberships for the partner table, keyed by id. It fills
     * each null value in _map with a PartnerModel, leaves unmatched ids null, and batches key sets
     * larger than 999.
     */
    private fun loadPartners(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, PartnerModel?>,
    ) {
        val _keyIterator: Set<String> = _map.keys
        if (_keyIterator.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches.
        if (_map.size > 999) {
            // recursiveFetchArrayMap applies the same chunking of at most 999 keys to a
            // String-keyed ArrayMap and merges each chunk's results back.
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadPartners(_connection, _tmpMap)
                Unit
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`code`,`name`,`type_code`,`detail`,`badge_code`,`color`,`logo_url_for_light_theme`,`logo_url_for_dark_theme`,`maintenance_start_date`,`maintenance_end_date` FROM `partner` WHERE `id` IN (")
        val _inputSize: Int = _keyIterator.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Binds the ids in the key set's iteration order, one placeholder per id.
        for (_item: String in _keyIterator) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // id is the first column in the explicit list, so -1 only occurs if the name were
            // absent. The method then leaves every value null.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfCode: Int = 1
            val _columnIndexOfName: Int = 2
            val _columnIndexOfTypeCode: Int = 3
            val _columnIndexOfDetail: Int = 4
            val _columnIndexOfBadgeCode: Int = 5
            val _columnIndexOfColor: Int = 6
            val _columnIndexOfLogoUrlForLightTheme: Int = 7
            val _columnIndexOfLogoUrlForDarkTheme: Int = 8
            val _columnIndexOfMaintenanceStartDate: Int = 9
            val _columnIndexOfMaintenanceEndDate: Int = 10
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (!_map.containsKey(_tmpKey)) {
                    continue
                }
                val _item_1: PartnerModel
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpCode: String
                _tmpCode = _stmt.getText(_columnIndexOfCode)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpTypeCode: String
                _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
                val _tmpDetail: String?
                if (_stmt.isNull(_columnIndexOfDetail)) {
                    _tmpDetail = null
                } else {
                    _tmpDetail = _stmt.getText(_columnIndexOfDetail)
                }
                val _tmpBadgeCode: String?
                if (_stmt.isNull(_columnIndexOfBadgeCode)) {
                    _tmpBadgeCode = null
                } else {
                    _tmpBadgeCode = _stmt.getText(_columnIndexOfBadgeCode)
                }
                val _tmpColor: String?
                if (_stmt.isNull(_columnIndexOfColor)) {
                    _tmpColor = null
                } else {
                    _tmpColor = _stmt.getText(_columnIndexOfColor)
                }
                val _tmpLogoUrlForLightTheme: String?
                if (_stmt.isNull(_columnIndexOfLogoUrlForLightTheme)) {
                    _tmpLogoUrlForLightTheme = null
                } else {
                    _tmpLogoUrlForLightTheme = _stmt.getText(_columnIndexOfLogoUrlForLightTheme)
                }
                val _tmpLogoUrlForDarkTheme: String?
                if (_stmt.isNull(_columnIndexOfLogoUrlForDarkTheme)) {
                    _tmpLogoUrlForDarkTheme = null
                } else {
                    _tmpLogoUrlForDarkTheme = _stmt.getText(_columnIndexOfLogoUrlForDarkTheme)
                }
                val _tmpMaintenanceStartDate: Long
                // The maintenance dates are read with getLong and no isNull check, so a NULL value
                // comes back as 0.
                _tmpMaintenanceStartDate = _stmt.getLong(_columnIndexOfMaintenanceStartDate)
                val _tmpMaintenanceEndDate: Long
                _tmpMaintenanceEndDate = _stmt.getLong(_columnIndexOfMaintenanceEndDate)
                _item_1 = PartnerModel(
                    id = _tmpId,
                    code = _tmpCode,
                    name = _tmpName,
                    typeCode = _tmpTypeCode,
                    detail = _tmpDetail,
                    badgeCode = _tmpBadgeCode,
                    color = _tmpColor,
                    logoUrlForLightTheme = _tmpLogoUrlForLightTheme,
                    logoUrlForDarkTheme = _tmpLogoUrlForDarkTheme,
                    maintenanceStartDate = _tmpMaintenanceStartDate,
                    maintenanceEndDate = _tmpMaintenanceEndDate,
                )
                // Replaces the placeholder for this id with the loaded partner. loadMemberships
                // reads from this same map object.
                _map.put(_tmpKey, _item_1)
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Reports no type converter classes for the database to supply; MembershipStatusConverter
         * is called directly in loadMemberships instead.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
