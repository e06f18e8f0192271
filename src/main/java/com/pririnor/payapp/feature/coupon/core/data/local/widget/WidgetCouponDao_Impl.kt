/*
 * Stores and reads a user's place coupons in the placeCoupon table of a Room database, one user at
 * a time through user_key. getCoupons and observeCoupons both run the private query with the
 * caller's idNo, and the Flow runs it again when Room reports that placeCoupon changed. applyDiff
 * writes added or changed coupons through the insert adapter and deletes removed ones through the
 * delete adapter, all in one transaction. Booleans are stored as 0 and 1, the two string lists as
 * text through a StringListConverter, and null fields as SQL NULL. query undoes each of these
 * conversions when it reads a row.
 */
package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.coupon.model.PlaceCouponModel
import app.storage.db.StringListConverter
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/** WidgetCouponDao on the placeCoupon table, written as Room writes its DAOs. */
class WidgetCouponDao_Impl(private val database: RoomDatabase) : WidgetCouponDao {
    /**
     * One converter works in both directions: toJson when giftOptions and displayUseConditions are
     * bound, fromJson when they are read back.
     */
    private val converters = StringListConverter()

    /**
     * Twenty-nine columns, listed in the order that bind numbers its placeholders. OR REPLACE
     * overwrites a row that clashes with an existing key, so added and changed coupons take the
     * same path.
     */
    private val insertAdapter = object : EntityInsertAdapter<PlaceCouponModel>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `placeCoupon` (`coupon_seq`,`coupon_type`,`coupon_use_type`,`discount_value`,`gift_options`,`product_image_url`,`has_expiration_data_time`,`place_seq`,`place_id`,`user_coupon_seq`,`user_coupon_code`,`user_coupon_status`,`user_coupon_usable`,`business_name`,`business_place_url`,`business_place_map_url`,`business_latitude`,`business_longitude`,`downloaded_date_time`,`start_date_time`,`end_date_time`,`deleted_date_time`,`display_benefit`,`display_abbr_use_condition`,`display_use_conditions`,`detail_landing_url`,`usable_landing_url`,`newly_added`,`user_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholder numbers start at 1 and follow the column list. Moving one column without
        // moving its placeholder shifts every later value into the wrong column.
        override fun bind(statement: SQLiteStatement, entity: PlaceCouponModel) {
            statement.bindLong(1, entity.couponSeq)
            statement.bindText(2, entity.couponType)
            statement.bindText(3, entity.couponUseType)
            // A null discount is stored as SQL NULL, and the long helper in query turns it back
            // into null.
            entity.discountValue.let { if (it == null) statement.bindNull(4) else statement.bindLong(4, it) }
            // The whole list is stored as one text value; column 25 is handled the same way.
            statement.bindText(5, converters.toJson(entity.giftOptions))
            entity.productImageUrl.let { if (it == null) statement.bindNull(6) else statement.bindText(6, it) }
            // A boolean is stored as an integer: true is 1 and false is 0. When reading, any
            // non-zero value counts as true.
            statement.bindLong(7, if (entity.hasExpirationDateTime) 1L else 0L)
            statement.bindLong(8, entity.placeSeq)
            entity.placeId.let { if (it == null) statement.bindNull(9) else statement.bindText(9, it) }
            statement.bindLong(10, entity.userCouponSeq)
            statement.bindText(11, entity.userCouponCode)
            statement.bindText(12, entity.userCouponStatus)
            statement.bindLong(13, if (entity.userCouponUsable) 1L else 0L)
            statement.bindText(14, entity.businessName)
            statement.bindText(15, entity.businessPlaceUrl)
            statement.bindText(16, entity.businessPlaceMapUrl)
            // Latitude and longitude are bound as doubles and read back with getDouble.
            statement.bindDouble(17, entity.businessLatitude)
            statement.bindDouble(18, entity.businessLongitude)
            statement.bindLong(19, entity.couponDownloadedDateTime)
            statement.bindLong(20, entity.couponStartDateTime)
            statement.bindLong(21, entity.couponEndDateTime)
            entity.couponDeletedDateTime.let { if (it == null) statement.bindNull(22) else statement.bindLong(22, it) }
            statement.bindText(23, entity.displayBenefit)
            statement.bindText(24, entity.displayAbbrUseCondition)
            statement.bindText(25, converters.toJson(entity.displayUseConditions))
            statement.bindText(26, entity.detailLandingUrl)
            entity.usableLandingUrl.let { if (it == null) statement.bindNull(27) else statement.bindText(27, it) }
            statement.bindLong(28, if (entity.newlyAdded) 1L else 0L)
            // user_key comes last, at placeholder 29. It is the only column query filters on, so a
            // coupon bound with another key never shows up for this user.
            statement.bindText(29, entity.userKey)
        }
    }

    /**
     * Matches on coupon_seq alone, without user_key.
     */
    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<PlaceCouponModel>() {
        override fun createQuery(): String = "DELETE FROM `placeCoupon` WHERE `coupon_seq` = ?"

        override fun bind(statement: SQLiteStatement, entity: PlaceCouponModel) {
            statement.bindLong(1, entity.couponSeq)
        }
    }

    /**
     * Read-only and outside a transaction; a user with no coupons gets an empty list.
     */
    override suspend fun getCoupons(idNo: String): List<PlaceCouponModel> =
        performSuspending(database, true, false) { connection -> query(connection, idNo) }

    /**
     * Emits the query result when collected, then again after each change to placeCoupon.
     */
    override fun observeCoupons(idNo: String): Flow<List<PlaceCouponModel>> =
        createFlow(database, false, arrayOf("placeCoupon")) { connection -> query(connection, idNo) }

    /**
     * One transaction covers every insert and delete of the diff, so a failure partway through
     * rolls the whole diff back.
     */
    override suspend fun applyDiff(diff: DiffResult<PlaceCouponModel>) {
        performSuspending(database, false, true) { connection ->
            diff.onAddedOrChanged { insertAdapter.insert(connection, it) }
                .onRemoved { deleteAdapter.handleMultiple(connection, it) }
        }
    }

    /**
     * Turns every row for this user_key into a PlaceCouponModel. The caller supplies the
     * connection and any transaction.
     */
    private fun query(connection: SQLiteConnection, idNo: String): List<PlaceCouponModel> {
        val statement = connection.prepare("SELECT * FROM placeCoupon WHERE user_key = ?")
        try {
            statement.bindText(1, idNo)
            val result = mutableListOf<PlaceCouponModel>()
            // One pass per result row; when no rows match, the list stays empty.
            while (statement.step()) {
                // Throws when the result has no column with this name.
                fun column(name: String) = getColumnIndexOrThrow(statement, name)
                fun text(name: String): String? = column(name).let { if (statement.isNull(it)) null else statement.getText(it) }
                // Reads a nullable integer column and returns null for a stored NULL, where
                // getLong alone would give 0.
                fun long(name: String): Long? = column(name).let { if (statement.isNull(it)) null else statement.getLong(it) }
                result.add(
                    PlaceCouponModel(
                        couponSeq = statement.getLong(column("coupon_seq")),
                        couponType = statement.getText(column("coupon_type")),
                        couponUseType = statement.getText(column("coupon_use_type")),
                        discountValue = long("discount_value"),
                        giftOptions = converters.fromJson(text("gift_options")),
                        productImageUrl = text("product_image_url"),
                        hasExpirationDateTime = statement.getLong(column("has_expiration_data_time")) != 0L,
                        placeSeq = statement.getLong(column("place_seq")),
                        placeId = text("place_id"),
                        userCouponSeq = statement.getLong(column("user_coupon_seq")),
                        userCouponCode = statement.getText(column("user_coupon_code")),
                        userCouponStatus = statement.getText(column("user_coupon_status")),
                        userCouponUsable = statement.getLong(column("user_coupon_usable")) != 0L,
                        businessName = statement.getText(column("business_name")),
                        businessPlaceUrl = statement.getText(column("business_place_url")),
                        businessPlaceMapUrl = statement.getText(column("business_place_map_url")),
                        businessLatitude = statement.getDouble(column("business_latitude")),
                        businessLongitude = statement.getDouble(column("business_longitude")),
                        couponDownloadedDateTime = statement.getLong(column("downloaded_date_time")),
                        couponStartDateTime = statement.getLong(column("start_date_time")),
                        couponEndDateTime = statement.getLong(column("end_date_time")),
                        couponDeletedDateTime = long("deleted_date_time"),
                        displayBenefit = statement.getText(column("display_benefit")),
                        displayAbbrUseCondition = statement.getText(column("display_abbr_use_condition")),
                        displayUseConditions = converters.fromJson(text("display_use_conditions")),
                        detailLandingUrl = statement.getText(column("detail_landing_url")),
                        usableLandingUrl = text("usable_landing_url"),
                        newlyAdded = statement.getLong(column("newly_added")) != 0L,
                        userKey = statement.getText(column("user_key")),
                    )
                )
            }
            // The return sits inside try, and the finally block still closes the statement.
            return result
        } finally {
            statement.close()
        }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
