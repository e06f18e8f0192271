/*
 * Holds a coupon's descriptive details: usage, partner, logo and product images, barcode and
 * display texts. It has no @Entity of its own. OnSiteCouponModel embeds it, so each column lives
 * in the onsiteCoupon table under a prop_ prefix; usage_seq, for example, becomes prop_usage_seq.
 */
package app.coupon.model

import androidx.room.ColumnInfo

/**
 * A null properties value is written as nulls in every one of these columns. On read, Room gives
 * back a null object when all of them are null.
 */
data class OnSiteCouponPropertiesModel(
    @ColumnInfo(name = "usage_seq")
    val usageSeq: String,
    @ColumnInfo(name = "usage_name")
    val usageName: String,
    @ColumnInfo(name = "usage_category_id")
    val usageCategoryId: String,
    @ColumnInfo(name = "country_code")
    val countryCode: String,
    @ColumnInfo(name = "partner_code")
    val partnerCode: String?,
    @ColumnInfo(name = "affiliation_yn")
    val affiliationYn: Boolean,
    @ColumnInfo(name = "offline_only")
    val offlineOnly: Boolean,
    @ColumnInfo(name = "square_logo_image_url")
    val squareLogoImageUrl: String?,
    @ColumnInfo(name = "rectangular_logo_image_url")
    val rectangularLogoImageUrl: String?,
    @ColumnInfo(name = "white_ground_rectangular_logo_image_url")
    val whiteGroundRectangularLogoImageUrl: String?,
    @ColumnInfo(name = "is_special")
    val isSpecial: Boolean,
    @ColumnInfo(name = "discount_type")
    val discountType: String,
    @ColumnInfo(name = "product_name")
    val productName: String?,
    @ColumnInfo(name = "product_image_url")
    val productImageUrl: String?,
    @ColumnInfo(name = "barcode_no")
    val barcodeNo: String,
    @ColumnInfo(name = "requirement_text")
    val requirementText: String?,
    @ColumnInfo(name = "contact_text")
    val contactText: String?,
    @ColumnInfo(name = "caution_text")
    val cautionText: String?
)
