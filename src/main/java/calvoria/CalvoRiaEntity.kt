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
public data class CalvoRiaEntity(
    @PrimaryKey
    @ColumnInfo(name = "app_widget_id")
    val widgetId: Int,
    @ColumnInfo(name = "cid")
    val cid2: String,

    @ColumnInfo(name = "is_npay_point_card")
    val isPointCard: Boolean,

    @ColumnInfo(name = "card_image_uri")
    val imageUri: String,

    @ColumnInfo(name = "title_text")
    val title: String,

    @ColumnInfo(name = "desc_text")
    val description: String,

    @ColumnInfo(name = "card_company_name")
    val companyName: String,

    @ColumnInfo(name = "transparency")
    val transparencyLevel: Int,

    @ColumnInfo(name = "widget_theme")
    val theme: PaymentWidgetTheme,
)
