package calvoria

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme

/**
 * One row per app widget id, so saving again for a widget overwrites its stored card. The theme is
 * stored as the enum constant's name through CalvoRiaThemeConverter.
 */
@Entity(tableName = "pay_widget")
@TypeConverters(value = [CalvoRiaThemeConverter::class])
public data class PaymentWidgetModel(
    @PrimaryKey
    @ColumnInfo(name = "app_widget_id")
    val appWidgetId: Int,
    @ColumnInfo(name = "cid")
    val cid: String,

    @ColumnInfo(name = "is_npay_point_card")
    val isNPayPointCard: Boolean,

    @ColumnInfo(name = "card_image_uri")
    val cardImageUri: String,

    @ColumnInfo(name = "title_text")
    val titleText: String,

    @ColumnInfo(name = "desc_text")
    val descText: String,

    @ColumnInfo(name = "card_company_name")
    val cardCompanyName: String,

    @ColumnInfo(name = "transparency")
    val transparency: Int,

    @ColumnInfo(name = "widget_theme")
    val widgetTheme: PaymentWidgetTheme,
)
