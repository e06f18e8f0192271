/*
 * Room projection of a coupon's barcode columns: the number, its display format and an optional
 * image URL.
 */
package app.coupon.model

import androidx.room.ColumnInfo

internal data class CouponBarcodeInfoModel(
    @ColumnInfo(name = "barcode_no")
    val barcodeNo: String,

    @ColumnInfo(name = "display_format")
    val displayFormat: String,

    @ColumnInfo(name = "barcode_image_url")
    val barcodeImageUrl: String?,
)
