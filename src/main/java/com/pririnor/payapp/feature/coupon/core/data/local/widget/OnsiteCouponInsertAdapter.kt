/*
 * Binds an OnSiteCouponModel into a 30-column INSERT OR REPLACE on the onsiteCoupon table, so a
 * row whose key collides with an existing one replaces it. The model's own fields fill
 * placeholders 1 to 12, and its nullable properties object is spread over the prop_ columns 13 to
 * 30. Nullable values are bound as SQL NULL, booleans as 1 or 0, and discountValue as a double.
 * The column list in createQuery and the bind indexes in bind must stay in the same order.
 */
package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.coupon.model.OnSiteCouponModel
import app.coupon.model.OnSiteCouponPropertiesModel

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "UNCHECKED_CAST")
class OnsiteCouponInsertAdapter : EntityInsertAdapter<OnSiteCouponModel>() {
    /**
     * The number of placeholders must equal the 30 listed columns, so adding a column means one
     * more ? and a bind at the matching index.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `onsiteCoupon` (`coupon_no`,`pubt_no`,`coupon_status`,`discount_method_class`,`discount_value`,`discount_amount`,`discount_basis_amount`,`validity_period_start_date_time`,`validity_period_end_date_time`,`last_status_change_date_time`,`newly_added`,`user_key`,`prop_usage_seq`,`prop_usage_name`,`prop_usage_category_id`,`prop_country_code`,`prop_partner_code`,`prop_affiliation_yn`,`prop_offline_only`,`prop_square_logo_image_url`,`prop_rectangular_logo_image_url`,`prop_white_ground_rectangular_logo_image_url`,`prop_is_special`,`prop_discount_type`,`prop_product_name`,`prop_product_image_url`,`prop_barcode_no`,`prop_requirement_text`,`prop_contact_text`,`prop_caution_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: OnSiteCouponModel) {
        statement.bindText(1, entity.couponNo)
        statement.bindText(2, entity.pubtNo)
        statement.bindText(3, entity.couponStatus)
        statement.bindText(4, entity.discountMethodClass)
        statement.bindDouble(5, entity.discountValue.toDouble())
        // Each nullable Long here follows the same pattern, where null binds NULL and any other
        // value binds the number, so a null discountAmount leaves column 6 NULL.
        val _tmpDiscountAmount: Long? = entity.discountAmount
        if (_tmpDiscountAmount == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpDiscountAmount)
        }
        val _tmpDiscountBasisAmount: Long? = entity.discountBasisAmount
        if (_tmpDiscountBasisAmount == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpDiscountBasisAmount)
        }
        val _tmpValidityPeriodStartDateTime: Long? = entity.validityPeriodStartDateTime
        if (_tmpValidityPeriodStartDateTime == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpValidityPeriodStartDateTime)
        }
        val _tmpValidityPeriodEndDateTime: Long? = entity.validityPeriodEndDateTime
        if (_tmpValidityPeriodEndDateTime == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpValidityPeriodEndDateTime)
        }
        val _tmpLastStatusChangeDateTime: Long? = entity.lastStatusChangeDateTime
        if (_tmpLastStatusChangeDateTime == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpLastStatusChangeDateTime)
        }
        // newlyAdded is stored as 1 for true and 0 for false.
        statement.bindLong(11, if (entity.newlyAdded) 1L else 0L)
        statement.bindText(12, entity.userKey)
        // When properties are present, usage seq, usage name, category id, country code, discount
        // type and barcode number are bound as non-null text, and only the other prop_ text
        // columns can be NULL.
        val _tmpProperties: OnSiteCouponPropertiesModel? = entity.properties
        if (_tmpProperties != null) {
            statement.bindText(13, _tmpProperties.usageSeq)
            statement.bindText(14, _tmpProperties.usageName)
            statement.bindText(15, _tmpProperties.usageCategoryId)
            statement.bindText(16, _tmpProperties.countryCode)
            val _tmpPartnerCode: String? = _tmpProperties.partnerCode
            if (_tmpPartnerCode == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, _tmpPartnerCode)
            }
            // affiliationYn, offlineOnly and isSpecial are stored as 1 or 0, the same way as
            // newlyAdded.
            statement.bindLong(18, if (_tmpProperties.affiliationYn) 1L else 0L)
            statement.bindLong(19, if (_tmpProperties.offlineOnly) 1L else 0L)
            val _tmpSquareLogoImageUrl: String? = _tmpProperties.squareLogoImageUrl
            if (_tmpSquareLogoImageUrl == null) {
                statement.bindNull(20)
            } else {
                statement.bindText(20, _tmpSquareLogoImageUrl)
            }
            val _tmpRectangularLogoImageUrl: String? = _tmpProperties.rectangularLogoImageUrl
            if (_tmpRectangularLogoImageUrl == null) {
                statement.bindNull(21)
            } else {
                statement.bindText(21, _tmpRectangularLogoImageUrl)
            }
            val _tmpWhiteGroundRectangularLogoImageUrl: String? =
                _tmpProperties.whiteGroundRectangularLogoImageUrl
            if (_tmpWhiteGroundRectangularLogoImageUrl == null) {
                statement.bindNull(22)
            } else {
                statement.bindText(22, _tmpWhiteGroundRectangularLogoImageUrl)
            }
            statement.bindLong(23, if (_tmpProperties.isSpecial) 1L else 0L)
            statement.bindText(24, _tmpProperties.discountType)
            val _tmpProductName: String? = _tmpProperties.productName
            if (_tmpProductName == null) {
                statement.bindNull(25)
            } else {
                statement.bindText(25, _tmpProductName)
            }
            val _tmpProductImageUrl: String? = _tmpProperties.productImageUrl
            if (_tmpProductImageUrl == null) {
                statement.bindNull(26)
            } else {
                statement.bindText(26, _tmpProductImageUrl)
            }
            statement.bindText(27, _tmpProperties.barcodeNo)
            val _tmpRequirementText: String? = _tmpProperties.requirementText
            if (_tmpRequirementText == null) {
                statement.bindNull(28)
            } else {
                statement.bindText(28, _tmpRequirementText)
            }
            val _tmpContactText: String? = _tmpProperties.contactText
            if (_tmpContactText == null) {
                statement.bindNull(29)
            } else {
                statement.bindText(29, _tmpContactText)
            }
            val _tmpCautionText: String? = _tmpProperties.cautionText
            if (_tmpCautionText == null) {
                statement.bindNull(30)
            } else {
                statement.bindText(30, _tmpCautionText)
            }
        } else {
            // With no properties object, all 18 prop_ columns from 13 through 30 are bound NULL,
            // including those that always get a value when properties exist.
            statement.bindNull(13)
            statement.bindNull(14)
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
            statement.bindNull(19)
            statement.bindNull(20)
            statement.bindNull(21)
            statement.bindNull(22)
            statement.bindNull(23)
            statement.bindNull(24)
            statement.bindNull(25)
            statement.bindNull(26)
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
            statement.bindNull(30)
        }
    }
}
