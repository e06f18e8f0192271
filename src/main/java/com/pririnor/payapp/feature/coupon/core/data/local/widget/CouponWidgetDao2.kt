/*
 * Reads and writes the coupon_widget table, which ties a widget id and user key to a product order
 * number. It can also return a widget row together with its coupon, that coupon's brand and its
 * pending tasks. Each public method runs its SQL through performBlocking with a prepared statement
 * that is closed in a finally block. findByUserKeyAndAppWidgetId collects product order numbers
 * and hands them to loadCoupons, which in turn collects brand ids and order numbers for loadBrands
 * and loadPendingTasks before building its models. Each loader fills a key-to-value ArrayMap that
 * its caller has already seeded with the keys it wants.
 */
package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.storage.db.StringListConverter
import app.coupon.model.BrandModel
import app.coupon.model.CouponAndBrandModel
import app.coupon.model.CouponModel
import app.coupon.model.CouponPendingTask
import kotlin.reflect.KClass

/**
 * Implements CouponWidgetDao against the RoomDatabase passed in, and every public method waits on
 * performBlocking until its SQL has finished.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "UNCHECKED_CAST")
class CouponWidgetDao2(
    open val database: RoomDatabase
) : CouponWidgetDao {
    /**
     * Turns the barcode text columns into List<String> while coupons are read in loadCoupons, and
     * nothing else in this class uses it.
     */
    private val converters: StringListConverter = StringListConverter()

    /**
     * Writes one CouponAppWidgetIdModel per insert, and because of INSERT OR REPLACE a row that
     * collides on a unique or primary key of coupon_widget is replaced rather than failing.
     */
    private val insertionAdapter =
        object : EntityInsertAdapter<CouponAppWidgetIdModel>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `coupon_widget` (`app_widget_id`,`item_index`,`product_order_no`,`brand_id`,`user_key`) VALUES (?,?,?,?,?)"

            // Placeholders 1 to 5 follow the column list in createQuery in the same order, so a
            // column added there needs a bind at the matching position here.
            override fun bind(statement: SQLiteStatement, entity: CouponAppWidgetIdModel) {
                statement.bindLong(1, entity.appWidgetId.toLong())
                statement.bindLong(2, entity.itemIndex.toLong())
                statement.bindText(3, entity.productOrderNo)
                statement.bindText(4, entity.brandId)
                statement.bindText(5, entity.userKey)
            }
        }


    /**
     * Runs with the read-only flag false and the transaction flag true, and a card whose key
     * matches an existing row overwrites it.
     */
    override fun insertCard(card: CouponAppWidgetIdModel) {
        performBlocking(database, false, true) { _connection ->
            insertionAdapter.insert(_connection, card)
        }
    }

    /**
     * Removes rows that match both the user key and the widget id, and finding no match is not an
     * error because it simply deletes nothing.
     */
    override fun deleteByUserKeyAndAppWidgetId(userKey: String, appWidgetId: Int) {
        val _sql = "DELETE from coupon_widget WHERE user_key = ? AND app_widget_id = ?"
        performBlocking(database, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindLong(_argIndex, appWidgetId.toLong())
                // One step executes the DELETE, which produces no rows, so the returned flag is
                // not used.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the first coupon_widget row for this user and widget, paired with its coupon bundle,
     * or null when no row matches. Running in a transaction lets the widget query and the coupon,
     * brand and task queries see the same data. If the row's product_order_no has no coupon row,
     * the pair holds a null bundle.
     */
    override fun findByUserKeyAndAppWidgetId(
        userKey: String,
        appWidgetId: Int
    ): CouponAndAppWidgetIdModel? {
        val _sql = "SELECT * from coupon_widget WHERE user_key = ? AND app_widget_id = ?"
        return performBlocking(database, true, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindLong(_argIndex, appWidgetId.toLong())
                val _columnIndexOfAppWidgetId: Int = getColumnIndexOrThrow(_stmt, "app_widget_id")
                val _columnIndexOfItemIndex: Int = getColumnIndexOrThrow(_stmt, "item_index")
                val _columnIndexOfProductOrderNo: Int = getColumnIndexOrThrow(_stmt, "product_order_no")
                val _columnIndexOfBrandId: Int = getColumnIndexOrThrow(_stmt, "brand_id")
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _collectionCoupon: ArrayMap<String, CouponAndBrandModel?> =
                    ArrayMap<String, CouponAndBrandModel?>()
                // The first pass gathers the product_order_no of every matching row, and since
                // ArrayMap keys are unique, two rows with one order give one key holding a null
                // placeholder for loadCoupons to fill.
                while (_stmt.step()) {
                    val _key: String = _stmt.getText(_columnIndexOfProductOrderNo)
                    _collectionCoupon.put(_key, null)
                }
                // Rewinds the statement with its bindings kept, so the same query can be stepped
                // again for the result row once the relation data is loaded.
                _stmt.reset()
                // Replaces each null placeholder with a CouponAndBrandModel, while order numbers
                // that have no coupon row stay null.
                loadCoupons(_connection, _collectionCoupon)
                // The second pass reads only the first row, so if rows A and B both match, the
                // result is built from A alone.
                val _result: CouponAndAppWidgetIdModel? = if (_stmt.step()) {
                    val _item: CouponAppWidgetIdModel
                    val _tmpAppWidgetId: Int
                    _tmpAppWidgetId = _stmt.getLong(_columnIndexOfAppWidgetId).toInt()
                    val _tmpItemIndex: Int
                    _tmpItemIndex = _stmt.getLong(_columnIndexOfItemIndex).toInt()
                    val _tmpProductOrderNo: String
                    _tmpProductOrderNo = _stmt.getText(_columnIndexOfProductOrderNo)
                    val _tmpBrandId: String
                    _tmpBrandId = _stmt.getText(_columnIndexOfBrandId)
                    val _tmpUserKey: String
                    _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
                    _item = CouponAppWidgetIdModel(
                        _tmpAppWidgetId,
                        _tmpItemIndex,
                        _tmpProductOrderNo,
                        _tmpBrandId,
                        _tmpUserKey
                    )
                    // Looks up the bundle by this row's product_order_no, which is the same key
                    // the first pass collected.
                    val _tmpRelation: CouponAndBrandModel? =
                        _collectionCoupon.get(_stmt.getText(_columnIndexOfProductOrderNo))
                    CouponAndAppWidgetIdModel(
                        _item,
                        _tmpRelation
                    )
                } else {
                    null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the first row for the widget id whatever its user key, or null when nothing matches.
     * It loads no coupon relations, so it runs read-only and outside a transaction.
     */
    override fun getCardByAppWidgetId(appWidgetId: Int): CouponAppWidgetIdModel? {
        val _sql = "SELECT * from coupon_widget WHERE app_widget_id = ?"
        return performBlocking(database, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, appWidgetId.toLong())
                val _columnIndexOfAppWidgetId: Int = getColumnIndexOrThrow(_stmt, "app_widget_id")
                val _columnIndexOfItemIndex: Int = getColumnIndexOrThrow(_stmt, "item_index")
                val _columnIndexOfProductOrderNo: Int = getColumnIndexOrThrow(_stmt, "product_order_no")
                val _columnIndexOfBrandId: Int = getColumnIndexOrThrow(_stmt, "brand_id")
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _result: CouponAppWidgetIdModel? = if (_stmt.step()) {
                    val _tmpAppWidgetId: Int
                    _tmpAppWidgetId = _stmt.getLong(_columnIndexOfAppWidgetId).toInt()
                    val _tmpItemIndex: Int
                    _tmpItemIndex = _stmt.getLong(_columnIndexOfItemIndex).toInt()
                    val _tmpProductOrderNo: String
                    _tmpProductOrderNo = _stmt.getText(_columnIndexOfProductOrderNo)
                    val _tmpBrandId: String
                    _tmpBrandId = _stmt.getText(_columnIndexOfBrandId)
                    val _tmpUserKey: String
                    _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
                    CouponAppWidgetIdModel(
                        appWidgetId = _tmpAppWidgetId,
                        itemIndex = _tmpItemIndex,
                        productOrderNo = _tmpProductOrderNo,
                        brandId = _tmpBrandId,
                        userKey = _tmpUserKey
                    )
                } else {
                    null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Fills map values with the brands whose id equals the key, and the caller must seed the map
     * with brand ids mapped to null. Keys with no brand row keep their null value, and so does
     * every key if the id column is missing.
     */
    private fun loadBrands(
        _connection: SQLiteConnection,
        map: ArrayMap<String, BrandModel?>
    ) {
        if (map.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in chunks
        if (map.size > 999) {
            // The 999 cap keeps each IN list within SQLite's classic limit on bound parameters, so
            // 2500 keys would be fetched in chunks of 999, 999 and 502, each recursing into this
            // method. The flag is false because values are replaced by new objects rather than
            // filled in place.
            recursiveFetchArrayMap(map, false) { tmpMap ->
                loadBrands(_connection, tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`color`,`logo_url_for_dark_theme`,`logo_url_for_light_theme` FROM `brand` WHERE `id` IN (")
        val _inputSize: Int = map.size
        // Adds one ? per key, so three keys give IN (?,?,?), and the loop below binds map.keys in
        // that same order starting at index 1.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // _cursorIndexOfId=0
            val _cursorIndexOfId: Int = getColumnIndex(_stmt, "id")
            // With no id column nothing can be matched, so every value stays null, and the finally
            // block still closes the statement.
            if (_cursorIndexOfId == -1) {
                return
            }
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_cursorIndexOfId)
                // Only requested ids are written back, and the columns are then read by position 0
                // to 4 in the order of the SELECT list.
                if (map.containsKey(_key)) {
                    val _item_1: BrandModel
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpName: String
                    _tmpName = _stmt.getText(1)
                    val _tmpColor: String
                    _tmpColor = _stmt.getText(2)
                    // The two logo URL columns may be NULL and become null fields, while id, name
                    // and color are read as non-null text.
                    val _tmpLogoUrlForDarkTheme: String?
                    if (_stmt.isNull(3)) {
                        _tmpLogoUrlForDarkTheme = null
                    } else {
                        _tmpLogoUrlForDarkTheme = _stmt.getText(3)
                    }
                    val _tmpLogoUrlForLightTheme: String?
                    if (_stmt.isNull(4)) {
                        _tmpLogoUrlForLightTheme = null
                    } else {
                        _tmpLogoUrlForLightTheme = _stmt.getText(4)
                    }
                    _item_1 = BrandModel(
                        id = _tmpId,
                        name = _tmpName,
                        color = _tmpColor,
                        logoUrlForDarkTheme = _tmpLogoUrlForDarkTheme,
                        logoUrlForLightTheme = _tmpLogoUrlForLightTheme
                    )
                    map[_key] = _item_1
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills map values, keyed by product_order_no, with a CouponAndBrandModel that holds the
     * coupon, its brand and its pending tasks, and keys with no coupon row stay null. It makes two
     * passes over one statement: the first gathers relation keys, and the second builds the models
     * once brands and tasks are loaded.
     */
    private fun loadCoupons(
        _connection: SQLiteConnection,
        map: ArrayMap<String, CouponAndBrandModel?>
    ) {
        if (map.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in chunks
        if (map.size > 999) {
            // Uses the same 999-key chunking as loadBrands, with false because each value is
            // replaced by a new model.
            recursiveFetchArrayMap(map, false) { tmpMap ->
                loadCoupons(_connection, tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `product_order_no`,`order_no`,`product_order_created_date_time`,`product_name`,`product_option`,`product_image_url`,`barcode_nos`,`barcode_display_formats`,`brand_id`,`brand_name`,`sender_id`,`sender_name`,`status`,`expiry_date`,`received_date_time`,`used_date_time`,`receiving_status`,`receiving_due_date_time`,`adult_auth_status`,`player_key`,`validity_period_extension_available`,`user_key` FROM `coupon` WHERE `product_order_no` IN (")
        val _inputSize: Int = map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // _cursorIndexOfProductOrderNo=0
            val _cursorIndexOfProductOrderNo: Int = getColumnIndex(_stmt, "product_order_no")
            // If the key column is missing, every value stays null and the brand and task queries
            // are never run.
            if (_cursorIndexOfProductOrderNo == -1) {
                return
            }
            val _collectionBrand: ArrayMap<String, BrandModel?> = ArrayMap<String, BrandModel?>()
            val _collectioncouponPendingTask: ArrayMap<String, MutableList<CouponPendingTask>> =
                ArrayMap<String, MutableList<CouponPendingTask>>()
            // In the first pass, column 8 is brand_id and column 0 is product_order_no. Null brand
            // ids are skipped so that only real ids reach loadBrands. Each order number gets one
            // empty task list, even if it is seen twice.
            while (_stmt.step()) {
                val _tmpKey: String?
                if (_stmt.isNull(8)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(8)
                }
                if (_tmpKey != null) {
                    _collectionBrand.put(_tmpKey, null)
                }
                val _key_1: String
                _key_1 = _stmt.getText(0)
                if (!_collectioncouponPendingTask.containsKey(_key_1)) {
                    _collectioncouponPendingTask.put(_key_1, ArrayList<CouponPendingTask>())
                }
            }
            // Rewinds so the second pass re-reads the same rows, since brands and tasks have to be
            // loaded before the models that take them are built.
            _stmt.reset()
            loadBrands(_connection, _collectionBrand)
            // Appends into the list objects put into the map above, so the same lists that are
            // later handed to CouponAndBrandModel already hold the tasks.
            loadPendingTasks(_connection, _collectioncouponPendingTask)
            while (_stmt.step()) {
                val _key_2: String = _stmt.getText(_cursorIndexOfProductOrderNo)
                // Only the order numbers that the caller asked for get a model.
                if (map.containsKey(_key_2)) {
                    val _item_1: CouponModel?
                    val _tmpProductOrderNo: String
                    _tmpProductOrderNo = _stmt.getText(0)
                    val _tmpOrderNo: String
                    _tmpOrderNo = _stmt.getText(1)
                    val _tmpProductOrderCreatedDateTime: Long
                    _tmpProductOrderCreatedDateTime = _stmt.getLong(2)
                    val _tmpProductName: String
                    _tmpProductName = _stmt.getText(3)
                    val _tmpProductOption: String?
                    if (_stmt.isNull(4)) {
                        _tmpProductOption = null
                    } else {
                        _tmpProductOption = _stmt.getText(4)
                    }
                    val _tmpProductImageUrl: String?
                    if (_stmt.isNull(5)) {
                        _tmpProductImageUrl = null
                    } else {
                        _tmpProductImageUrl = _stmt.getText(5)
                    }
                    val _tmp: String
                    _tmp = _stmt.getText(6)
                    // Columns 6 and 7 are read with getText as non-null text, and
                    // converters.fromJson turns each one into a list.
                    val _tmpBarcodeNos: List<String> = converters.fromJson(_tmp)
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(7)
                    val _tmpBarcodeDisplayFormats: List<String> = converters.fromJson(_tmp_1)
                    val _tmpBrandId: String?
                    if (_stmt.isNull(8)) {
                        _tmpBrandId = null
                    } else {
                        _tmpBrandId = _stmt.getText(8)
                    }
                    val _tmpBrandName: String?
                    if (_stmt.isNull(9)) {
                        _tmpBrandName = null
                    } else {
                        _tmpBrandName = _stmt.getText(9)
                    }
                    val _tmpSenderId: String?
                    if (_stmt.isNull(10)) {
                        _tmpSenderId = null
                    } else {
                        _tmpSenderId = _stmt.getText(10)
                    }
                    val _tmpSenderName: String?
                    if (_stmt.isNull(11)) {
                        _tmpSenderName = null
                    } else {
                        _tmpSenderName = _stmt.getText(11)
                    }
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(12)
                    val _tmpExpiryDate: Long
                    _tmpExpiryDate = _stmt.getLong(13)
                    val _tmpReceivedDateTime: Long
                    _tmpReceivedDateTime = _stmt.getLong(14)
                    val _tmpUsedDateTime: Long
                    _tmpUsedDateTime = _stmt.getLong(15)
                    val _tmpReceivingStatus: String
                    _tmpReceivingStatus = _stmt.getText(16)
                    val _tmpReceivingDueDateTime: Long
                    _tmpReceivingDueDateTime = _stmt.getLong(17)
                    val _tmpAdultAuthStatus: String
                    _tmpAdultAuthStatus = _stmt.getText(18)
                    val _tmpPlayerKey: String?
                    if (_stmt.isNull(19)) {
                        _tmpPlayerKey = null
                    } else {
                        _tmpPlayerKey = _stmt.getText(19)
                    }
                    // The value is stored as an integer, and any nonzero value means true, so 1
                    // gives true and 0 gives false.
                    val _tmpValidityPeriodExtensionAvailable: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(20).toInt()
                    _tmpValidityPeriodExtensionAvailable = _tmp_2 != 0
                    val _tmpUserKey: String
                    _tmpUserKey = _stmt.getText(21)
                    _item_1 = CouponModel(
                        productOrderNo = _tmpProductOrderNo,
                        orderNo = _tmpOrderNo,
                        productOrderCreatedDateTime = _tmpProductOrderCreatedDateTime,
                        productName = _tmpProductName,
                        productOption = _tmpProductOption,
                        productImageUrl = _tmpProductImageUrl,
                        barcodeNos = _tmpBarcodeNos,
                        barcodeDisplayFormats = _tmpBarcodeDisplayFormats,
                        brandId = _tmpBrandId,
                        brandName = _tmpBrandName,
                        senderId = _tmpSenderId,
                        senderName = _tmpSenderName,
                        status = _tmpStatus,
                        expiryDate = _tmpExpiryDate,
                        receivedDateTime = _tmpReceivedDateTime,
                        usedDateTime = _tmpUsedDateTime,
                        receivingStatus = _tmpReceivingStatus,
                        receivingDueDateTime = _tmpReceivingDueDateTime,
                        adultAuthStatus = _tmpAdultAuthStatus,
                        playerKey = _tmpPlayerKey,
                        validityPeriodExtensionAvailable = _tmpValidityPeriodExtensionAvailable,
                        userKey = _tmpUserKey
                    )
                    val _tmpRelation_1: BrandModel?
                    val _tmpKey_2: String?
                    if (_stmt.isNull(8)) {
                        _tmpKey_2 = null
                    } else {
                        _tmpKey_2 = _stmt.getText(8)
                    }
                    // A coupon with no brand_id gets a null brand, and so does a brand id with no
                    // brand row, because its placeholder was never replaced.
                    if (_tmpKey_2 != null) {
                        _tmpRelation_1 = _collectionBrand.get(_tmpKey_2)
                    } else {
                        _tmpRelation_1 = null
                    }
                    val _tmpRelation_2: MutableList<CouponPendingTask>
                    val _tmpKey_3: String
                    _tmpKey_3 = _stmt.getText(0)
                    // getValue cannot miss here, because the first pass added an entry for every
                    // product_order_no this statement returns, and a coupon with no tasks
                    // therefore gets an empty list.
                    _tmpRelation_2 = _collectioncouponPendingTask.getValue(_tmpKey_3)
                    map[_key_2] = CouponAndBrandModel(
                        coupon = _item_1,
                        brand = _tmpRelation_1,
                        pendingTasks = _tmpRelation_2
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends each couponPendingTask row to the caller-supplied list stored under its
     * product_order_no, and keys with no tasks keep an empty list. When one order has several
     * rows, they all go into the same list. Their order is whatever SQLite returns, since the
     * query has no ORDER BY.
     */
    private fun loadPendingTasks(
        _connection: SQLiteConnection,
        map: ArrayMap<String, MutableList<CouponPendingTask>>
    ) {
        if (map.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in chunks
        if (map.size > 999) {
            // The flag is true because the values are lists filled in place, so chunked calls
            // write straight into the caller's lists.
            recursiveFetchArrayMap(map, true) { tmpMap ->
                loadPendingTasks(_connection, tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `product_order_no`,`type`,`retry_count`,`status`,`user_key` FROM `couponPendingTask` WHERE `product_order_no` IN (")
        val _inputSize: Int = map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _cursorIndexOfProductOrderNo: Int = getColumnIndex(_stmt, "product_order_no")
            // With no key column no task can be matched, so every list stays as it was.
            if (_cursorIndexOfProductOrderNo == -1) {
                return
            }
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_cursorIndexOfProductOrderNo)
                val _tmpRelation: MutableList<CouponPendingTask>? = map[_key]
                if (_tmpRelation != null) {
                    val _item_1: CouponPendingTask
                    val _tmpProductOrderNo: String
                    _tmpProductOrderNo = _stmt.getText(0)
                    val _tmpType: Int
                    // The type, retry_count and status columns are read as Long and narrowed to
                    // Int.
                    _tmpType = _stmt.getLong(1).toInt()
                    val _tmpRetryCount: Int
                    _tmpRetryCount = _stmt.getLong(2).toInt()
                    val _tmpStatus: Int
                    _tmpStatus = _stmt.getLong(3).toInt()
                    val _tmpUserKey: String
                    _tmpUserKey = _stmt.getText(4)
                    _item_1 = CouponPendingTask(
                        productOrderNo = _tmpProductOrderNo,
                        type = _tmpType,
                        retryCount = _tmpRetryCount,
                        status = _tmpStatus,
                        userKey = _tmpUserKey
                    )
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Declares no required type converters, while the StringListConverter above is created
     * directly by this class.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = listOf<KClass<*>>()
    }
}
