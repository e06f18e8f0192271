/*
 * Implements BrandDao for the onsiteCoupon table by hand. Every read builds rows through query and
 * read, and every write runs in a performSuspending write transaction. observeCoupons wraps the
 * same query in a Room flow that re-runs when the table changes. Each row maps to an
 * OnSiteCouponModel with an optional embedded properties object rebuilt from the prop_ columns.
 * updateStatus stores the newly_added flag as 1 or 0, and clearNewlyAdded clears it per user.
 */
package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.coupon.model.OnSiteCouponModel
import app.coupon.model.OnSiteCouponPropertiesModel
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/** BrandDao on the onsiteCoupon table, written as Room writes its DAOs. */
class BrandDao_Impl(private val database: RoomDatabase) : BrandDao {
    /**
     * Insert and delete adapters, used only by applyDiff.
     */
    private val insertAdapter = OnsiteCouponInsertAdapter()
    private val deleteAdapter = OnsiteCouponDeleteAdapter()

    /**
     * Added or changed coupons go through insertAdapter and removed ones through deleteAdapter on
     * one connection. A failure rolls back the whole diff.
     */
    override suspend fun applyDiff(diff: DiffResult<OnSiteCouponModel>) {
        performSuspending(database, false, true) { connection ->
            diff.onAddedOrChanged { insertAdapter.insert(connection, it) }
                .onRemoved { deleteAdapter.handleMultiple(connection, it) }
        }
    }

    override suspend fun getCoupons(idNo: String): List<OnSiteCouponModel> =
        performSuspending(database, true, false) { connection ->
            query(connection, "SELECT * FROM onsiteCoupon WHERE user_key = ?", idNo)
        }

    /**
     * Emits the user's current coupons, and emits again after any write to onsiteCoupon, including
     * writes for other users.
     */
    override fun observeCoupons(idNo: String): Flow<List<OnSiteCouponModel>> =
        createFlow(database, false, arrayOf("onsiteCoupon")) { connection ->
            query(connection, "SELECT * FROM onsiteCoupon WHERE user_key = ?", idNo)
        }

    /**
     * Matches only rows whose flag is exactly 1, which is how updateStatus stores true.
     */
    override suspend fun getNewlyAddedCoupons(idNo: String): List<OnSiteCouponModel> =
        performSuspending(database, true, false) { connection ->
            query(connection, "SELECT * FROM onsiteCoupon WHERE user_key = ? AND newly_added = 1", idNo)
        }

    /**
     * first() throws NoSuchElementException when the user has no coupon with couponNo, so this
     * never returns null.
     */
    override suspend fun getCoupon(idNo: String, couponNo: String): OnSiteCouponModel =
        performSuspending(database, true, false) { connection ->
            query(connection, "SELECT * FROM onsiteCoupon WHERE user_key = ? AND coupon_no = ?", idNo, couponNo).first()
        }

    /**
     * COALESCE keeps the current newly_added when parameter 2 is NULL. updateStatus(id, no, code,
     * null) changes only coupon_status, while false writes 0. A call that matches no row changes
     * nothing and does not throw.
     */
    override suspend fun updateStatus(idNo: String, couponNo: String, statusCode: String, newlyAdded: Boolean?) {
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare(
                "UPDATE onsiteCoupon SET coupon_status = ?, newly_added = COALESCE(?, newly_added) WHERE user_key = ? AND coupon_no = ?"
            )
            try {
                statement.bindText(1, statusCode)
                if (newlyAdded == null) statement.bindNull(2) else statement.bindLong(2, if (newlyAdded) 1L else 0L)
                statement.bindText(3, idNo)
                statement.bindText(4, couponNo)
                // step runs the UPDATE once, and its Boolean result is not needed.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun clearNewlyAdded(idNo: String) {
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare("UPDATE onsiteCoupon SET newly_added = 0 WHERE user_key = ?")
            try {
                statement.bindText(1, idNo)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Arguments bind in order to placeholders 1, 2 and so on, so their count must equal the number
     * of ? in sql.
     */
    private fun query(connection: SQLiteConnection, sql: String, vararg args: String): List<OnSiteCouponModel> {
        val statement = connection.prepare(sql)
        try {
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            val result = mutableListOf<OnSiteCouponModel>()
            while (statement.step()) {
                result.add(read(statement))
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun read(statement: SQLiteStatement): OnSiteCouponModel {
        fun column(name: String) = getColumnIndexOrThrow(statement, name)
        // Both helpers look up the column by name and return null for SQL NULL instead of a
        // default.
        fun text(name: String): String? = column(name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun long(name: String): Long? = column(name).let { if (statement.isNull(it)) null else statement.getLong(it) }
        // The embedded properties are absent when their required columns are all null.
        val properties = if (text("prop_usage_seq") == null && text("prop_barcode_no") == null) {
            null
        } else {
            // Required String fields fall back to an empty string, and flags are true only for a
            // stored 1, so NULL reads as false. For example, prop_usage_seq NULL with
            // prop_barcode_no set still builds properties, with usageSeq empty.
            OnSiteCouponPropertiesModel(
                usageSeq = text("prop_usage_seq") ?: "",
                usageName = text("prop_usage_name") ?: "",
                usageCategoryId = text("prop_usage_category_id") ?: "",
                countryCode = text("prop_country_code") ?: "",
                partnerCode = text("prop_partner_code"),
                affiliationYn = long("prop_affiliation_yn") == 1L,
                offlineOnly = long("prop_offline_only") == 1L,
                squareLogoImageUrl = text("prop_square_logo_image_url"),
                rectangularLogoImageUrl = text("prop_rectangular_logo_image_url"),
                whiteGroundRectangularLogoImageUrl = text("prop_white_ground_rectangular_logo_image_url"),
                isSpecial = long("prop_is_special") == 1L,
                discountType = text("prop_discount_type") ?: "",
                productName = text("prop_product_name"),
                productImageUrl = text("prop_product_image_url"),
                barcodeNo = text("prop_barcode_no") ?: "",
                requirementText = text("prop_requirement_text"),
                contactText = text("prop_contact_text"),
                cautionText = text("prop_caution_text"),
            )
        }
        // discount_value is read as a Double and narrowed to Float. The amount and date columns
        // stay nullable Longs through long().
        return OnSiteCouponModel(
            couponNo = statement.getText(column("coupon_no")),
            pubtNo = statement.getText(column("pubt_no")),
            couponStatus = statement.getText(column("coupon_status")),
            discountMethodClass = statement.getText(column("discount_method_class")),
            discountValue = statement.getDouble(column("discount_value")).toFloat(),
            discountAmount = long("discount_amount"),
            discountBasisAmount = long("discount_basis_amount"),
            validityPeriodStartDateTime = long("validity_period_start_date_time"),
            validityPeriodEndDateTime = long("validity_period_end_date_time"),
            lastStatusChangeDateTime = long("last_status_change_date_time"),
            newlyAdded = statement.getLong(column("newly_added")) != 0L,
            userKey = statement.getText(column("user_key")),
            properties = properties,
        )
    }

    companion object {
        /**
         * Asks for no type converters, because query and read map every column themselves.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
