/*
 * Implements CouponDao by hand with Room's SQLite driver API. Writes go through insertion and
 * deletion adapters inside performSuspending write transactions. Reads prepare statements, step
 * through the rows and map columns by name into models. Coupon reads go through queryCoupons and
 * readCoupon, and the combined coupon-and-brand reads pass each coupon to withBrandAndTasks, which
 * adds its brand row and pending tasks. The observe methods wrap the same query code in
 * createFlow, so it re-runs whenever a listed table changes. Every statement is closed in a
 * finally block, so a read that throws still releases it.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.coupon.model.BrandModel
import app.coupon.model.CouponAndBrandModel
import app.coupon.model.CouponGiftInfoModel
import app.coupon.model.CouponModel
import app.coupon.model.CouponPendingTask
import app.storage.db.StringListConverter
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/** CouponDao on the coupon, brand, giftInfo and couponPendingTask tables, written as Room writes its DAOs. */
class CouponDao_Impl(private val database: RoomDatabase) : CouponDao {
    /**
     * Turns the two barcode string lists into JSON text on insert and back into lists on read. The
     * same instance serves both directions.
     */
    private val converters = StringListConverter()
    /**
     * These adapters do the brand and gift-info writes and the brand and coupon deletes. Each runs
     * on the connection that performSuspending hands to the calling method.
     */
    private val brandInsertionAdapter = BrandInsertionAdapter()
    private val brandDeletionAdapter = BrandDeletionAdapter()
    private val couponDeletionAdapter = CouponDeletionAdapter()
    private val giftInfoInsertionAdapter = GiftInfoInsertionAdapter()
    /**
     * INSERT OR REPLACE overwrites a whole row that conflicts on a key, so a changed coupon from a
     * diff needs no separate UPDATE.
     */
    private val couponInsertionAdapter = object : EntityInsertAdapter<CouponModel>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `coupon` (`product_order_no`,`order_no`,`product_order_created_date_time`,`product_name`,`product_option`,`product_image_url`,`barcode_nos`,`barcode_display_formats`,`brand_id`,`brand_name`,`sender_id`,`sender_name`,`status`,`expiry_date`,`received_date_time`,`used_date_time`,`receiving_status`,`receiving_due_date_time`,`adult_auth_status`,`player_key`,`validity_period_extension_available`,`user_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholders are 1-based and must follow the column list in createQuery. A new column
        // needs its name there, one more ?, and a bind at the matching index here, or values land
        // in the wrong columns.
        override fun bind(statement: SQLiteStatement, entity: CouponModel) {
            statement.bindText(1, entity.productOrderNo)
            statement.bindText(2, entity.orderNo)
            statement.bindLong(3, entity.productOrderCreatedDateTime)
            statement.bindText(4, entity.productName)
            // Nullable fields go through bindTextOrNull, so a null becomes SQL NULL instead of
            // reaching bindText.
            statement.bindTextOrNull(5, entity.productOption)
            statement.bindTextOrNull(6, entity.productImageUrl)
            // The lists are stored as JSON text, and readCoupon reverses this with
            // converters.fromJson.
            statement.bindText(7, converters.toJson(entity.barcodeNos))
            statement.bindText(8, converters.toJson(entity.barcodeDisplayFormats))
            statement.bindTextOrNull(9, entity.brandId)
            statement.bindTextOrNull(10, entity.brandName)
            statement.bindTextOrNull(11, entity.senderId)
            statement.bindTextOrNull(12, entity.senderName)
            statement.bindText(13, entity.status)
            statement.bindLong(14, entity.expiryDate)
            statement.bindLong(15, entity.receivedDateTime)
            statement.bindLong(16, entity.usedDateTime)
            statement.bindText(17, entity.receivingStatus)
            statement.bindLong(18, entity.receivingDueDateTime)
            statement.bindText(19, entity.adultAuthStatus)
            statement.bindTextOrNull(20, entity.playerKey)
            // The Boolean is stored as 1 or 0, and readCoupon treats any non-zero value as true.
            statement.bindLong(21, if (entity.validityPeriodExtensionAvailable) 1L else 0L)
            statement.bindText(22, entity.userKey)
        }
    }

    /**
     * Re-runs queryBrands whenever the brand table changes. It is a single query, so it runs
     * outside a transaction.
     */
    override fun observeBrands(): Flow<List<BrandModel>> =
        createFlow(database, false, arrayOf("brand")) { connection -> queryBrands(connection) }

    /**
     * Reads in a transaction, so the coupon rows, their brands and their pending tasks come from
     * one consistent state. A change to any row of the three tables triggers a new emission,
     * including rows that do not belong to idNo.
     */
    override fun observeCouponAndBrands(idNo: String): Flow<List<CouponAndBrandModel>> =
        createFlow(database, true, arrayOf("coupon", "brand", "couponPendingTask")) { connection ->
            queryCoupons(connection, idNo, null).map { withBrandAndTasks(connection, it) }
        }

    /**
     * Emits null while idNo has no coupon with productOrderNo, and emits the coupon once such a
     * row is written.
     */
    override fun observeCouponAndBrand(idNo: String, productOrderNo: String): Flow<CouponAndBrandModel?> =
        createFlow(database, true, arrayOf("coupon", "brand", "couponPendingTask")) { connection ->
            queryCoupons(connection, idNo, productOrderNo).firstOrNull()?.let { withBrandAndTasks(connection, it) }
        }

    /**
     * Runs as a write transaction (read-only false, in-transaction true), so a failure part way
     * rolls back every brand insert and delete of the diff.
     */
    override suspend fun applyBrandsDiff(diff: DiffResult<BrandModel>) {
        performSuspending(database, false, true) { connection ->
            diff.onAddedOrChanged { brandInsertionAdapter.insert(connection, it) }
                .onRemoved { brandDeletionAdapter.handleMultiple(connection, it) }
        }
    }

    /**
     * Coupons removed in the diff are deleted through couponDeletionAdapter. Their
     * couponPendingTask and giftInfo rows are not touched here.
     */
    override suspend fun applyCouponsDiff(diff: DiffResult<CouponModel>) {
        performSuspending(database, false, true) { connection ->
            diff.onAddedOrChanged { couponInsertionAdapter.insert(connection, it) }
                .onRemoved { couponDeletionAdapter.handleMultiple(connection, it) }
        }
    }

    /**
     * Both inserts share one transaction, so when a brand is given the coupon is not stored
     * without it. A null brand leaves any stored brand row as it is.
     */
    override suspend fun insertOrReplaceCouponAndBrand(couponAndBrand: CouponAndBrandModel) {
        performSuspending(database, false, true) { connection ->
            couponInsertionAdapter.insert(connection, couponAndBrand.coupon)
            couponAndBrand.brand?.let { brandInsertionAdapter.insert(connection, it) }
        }
    }

    override suspend fun insertOrReplaceCoupon(coupon: CouponModel) {
        performSuspending(database, false, true) { connection -> couponInsertionAdapter.insert(connection, coupon) }
    }

    /**
     * Writes one gift-info row in a write transaction. getGiftInfo reads it back by product order
     * number and id.
     */
    override suspend fun insertOrReplaceCouponGiftInfo(giftInfo: CouponGiftInfoModel) {
        performSuspending(database, false, true) { connection -> giftInfoInsertionAdapter.insert(connection, giftInfo) }
    }

    /**
     * Uses a read-only transaction because withBrandAndTasks runs more queries after the coupon
     * query. Returns null when no coupon matches.
     */
    override suspend fun getCouponAndBrand(idNo: String, productOrderNo: String): CouponAndBrandModel? =
        performSuspending(database, true, true) { connection ->
            queryCoupons(connection, idNo, productOrderNo).firstOrNull()?.let { withBrandAndTasks(connection, it) }
        }

    /**
     * A single query, so no transaction. It returns the bare coupon without its brand or pending
     * tasks.
     */
    override suspend fun getCoupon(idNo: String, productOrderNo: String): CouponModel? =
        performSuspending(database, true, false) { connection -> queryCoupons(connection, idNo, productOrderNo).firstOrNull() }

    override suspend fun getBrands(): List<BrandModel> =
        performSuspending(database, true, false) { connection -> queryBrands(connection) }

    override suspend fun getCoupons(idNo: String): List<CouponModel> =
        performSuspending(database, true, false) { connection -> queryCoupons(connection, idNo, null) }

    /**
     * Runs up to one brand query and one task query per coupon inside one read transaction. With 3
     * coupons that is 4 statements, plus up to 3 brand queries for coupons that have a brandId, so
     * 4 to 7 in all.
     */
    override suspend fun getCouponAndBrands(idNo: String): List<CouponAndBrandModel> =
        performSuspending(database, true, true) { connection ->
            queryCoupons(connection, idNo, null).map { withBrandAndTasks(connection, it) }
        }

    /**
     * COUNT(*) yields one row even for a user with no coupons, so that case gives 0. The else
     * branch only covers a step that returns no row.
     */
    override suspend fun getCouponCount(idNo: String): Int =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM coupon WHERE user_key = ?")
            try {
                statement.bindText(1, idNo)
                // The count is read as a Long and narrowed to Int.
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    /**
     * Returns null when no row matches both keys. When rows match, only the first one is read.
     */
    override suspend fun getGiftInfo(productOrderNo: String, playerKey: String): CouponGiftInfoModel? =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM giftInfo WHERE product_order_no = ? AND id = ?")
            try {
                statement.bindText(1, productOrderNo)
                statement.bindText(2, playerKey)
                if (statement.step()) {
                    // message is the only column here read as nullable. id, product_order_no and
                    // sender_name use getText.
                    CouponGiftInfoModel(
                        id = statement.getText(getColumnIndexOrThrow(statement, "id")),
                        productOrderNo = statement.getText(getColumnIndexOrThrow(statement, "product_order_no")),
                        senderName = statement.getText(getColumnIndexOrThrow(statement, "sender_name")),
                        message = statement.getTextOrNull(getColumnIndexOrThrow(statement, "message")),
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

    /** The user's coupons, or only the one with productOrderNo when it is given. */
    private fun queryCoupons(connection: SQLiteConnection, idNo: String, productOrderNo: String?): List<CouponModel> {
        // The SQL is chosen to match the arguments: a null productOrderNo gives one placeholder,
        // otherwise two. The binds below use the same test.
        val sql = if (productOrderNo == null) {
            "SELECT * FROM coupon WHERE user_key = ?"
        } else {
            "SELECT * FROM coupon WHERE user_key = ? AND product_order_no = ?"
        }
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, idNo)
            if (productOrderNo != null) statement.bindText(2, productOrderNo)
            val result = mutableListOf<CouponModel>()
            // Each step moves to the next row until it returns false. A user with no rows gets an
            // empty list.
            while (statement.step()) {
                result.add(readCoupon(statement))
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun readCoupon(statement: SQLiteStatement): CouponModel {
        // Columns are found by name, so the column order of SELECT * does not matter, but a
        // missing column throws.
        fun column(name: String) = getColumnIndexOrThrow(statement, name)
        // The barcode columns are read with getTextOrNull and handed to converters.fromJson.
        // validity_period_extension_available is true for any non-zero value, which reverses the
        // 1/0 write in couponInsertionAdapter.
        return CouponModel(
            productOrderNo = statement.getText(column("product_order_no")),
            orderNo = statement.getText(column("order_no")),
            productOrderCreatedDateTime = statement.getLong(column("product_order_created_date_time")),
            productName = statement.getText(column("product_name")),
            productOption = statement.getTextOrNull(column("product_option")),
            productImageUrl = statement.getTextOrNull(column("product_image_url")),
            barcodeNos = converters.fromJson(statement.getTextOrNull(column("barcode_nos"))),
            barcodeDisplayFormats = converters.fromJson(statement.getTextOrNull(column("barcode_display_formats"))),
            brandId = statement.getTextOrNull(column("brand_id")),
            brandName = statement.getTextOrNull(column("brand_name")),
            senderId = statement.getTextOrNull(column("sender_id")),
            senderName = statement.getTextOrNull(column("sender_name")),
            status = statement.getText(column("status")),
            expiryDate = statement.getLong(column("expiry_date")),
            receivedDateTime = statement.getLong(column("received_date_time")),
            usedDateTime = statement.getLong(column("used_date_time")),
            receivingStatus = statement.getText(column("receiving_status")),
            receivingDueDateTime = statement.getLong(column("receiving_due_date_time")),
            adultAuthStatus = statement.getText(column("adult_auth_status")),
            playerKey = statement.getTextOrNull(column("player_key")),
            validityPeriodExtensionAvailable = statement.getLong(column("validity_period_extension_available")) != 0L,
            userKey = statement.getText(column("user_key")),
        )
    }

    /**
     * With no id it reads every brand row. With an id it reads only rows whose id equals it, and
     * withBrandAndTasks keeps the first of those.
     */
    private fun queryBrands(connection: SQLiteConnection, id: String? = null): List<BrandModel> {
        val statement = connection.prepare(if (id == null) "SELECT * FROM brand" else "SELECT * FROM brand WHERE id = ?")
        try {
            // Binds only when the WHERE form was chosen, to match its single placeholder.
            if (id != null) statement.bindText(1, id)
            val result = mutableListOf<BrandModel>()
            while (statement.step()) {
                result.add(
                    BrandModel(
                        id = statement.getText(getColumnIndexOrThrow(statement, "id")),
                        name = statement.getText(getColumnIndexOrThrow(statement, "name")),
                        color = statement.getText(getColumnIndexOrThrow(statement, "color")),
                        logoUrlForDarkTheme = statement.getTextOrNull(getColumnIndexOrThrow(statement, "logo_url_for_dark_theme")),
                        logoUrlForLightTheme = statement.getTextOrNull(getColumnIndexOrThrow(statement, "logo_url_for_light_theme")),
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    /** The coupon with its brand (brand_id = id) and its pending tasks (same product_order_no). */
    private fun withBrandAndTasks(connection: SQLiteConnection, coupon: CouponModel): CouponAndBrandModel {
        // A coupon without a brandId gets a null brand and no query runs. A brandId with no
        // matching brand row also gives null.
        val brand = coupon.brandId?.let { queryBrands(connection, it).firstOrNull() }
        // Pending tasks are matched by product_order_no alone. A coupon with none gets an empty
        // list.
        val statement = connection.prepare("SELECT * FROM couponPendingTask WHERE product_order_no = ?")
        val tasks = mutableListOf<CouponPendingTask>()
        try {
            statement.bindText(1, coupon.productOrderNo)
            while (statement.step()) {
                // type, retry_count and status are read as integers and narrowed from Long to Int.
                tasks.add(
                    CouponPendingTask(
                        productOrderNo = statement.getText(getColumnIndexOrThrow(statement, "product_order_no")),
                        type = statement.getLong(getColumnIndexOrThrow(statement, "type")).toInt(),
                        retryCount = statement.getLong(getColumnIndexOrThrow(statement, "retry_count")).toInt(),
                        status = statement.getLong(getColumnIndexOrThrow(statement, "status")).toInt(),
                        userKey = statement.getText(getColumnIndexOrThrow(statement, "user_key")),
                    )
                )
            }
        } finally {
            statement.close()
        }
        return CouponAndBrandModel(coupon, brand, tasks)
    }

    /**
     * Maps a null String to SQL NULL, so nullable fields need only one bind call.
     */
    private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
        if (value == null) bindNull(index) else bindText(index, value)
    }

    /**
     * Checks isNull first and returns null for SQL NULL; otherwise it returns getText.
     */
    private fun SQLiteStatement.getTextOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

    companion object {
        // Returns no converter classes. StringListConverter is created directly in converters
        // instead.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
