/*
 * Room entity for the membership_widget table, with one row per app widget id. Each row holds a
 * partner code, an optional membership_seq link, dark and light logos, an optional background
 * color and the user key.
 */
package membership

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "membership_widget")
data class MembershipAppWidgetIdModel(
    @PrimaryKey
    @ColumnInfo(name = "app_widget_id")
    val appWidgetId: Int,

    @ColumnInfo(name = "partner_code")
    val partnerCode: String,

    @ColumnInfo(name = "membership_seq")
    val membershipSeq: Long?,

    @ColumnInfo(name = "logo_dark")
    val logoDark: String,

    @ColumnInfo(name = "logo_light")
    val logoLight: String,

    @ColumnInfo(name = "bg_color")
    val bgColor: Int?,

    @ColumnInfo(name = "user_key")
    val userKey: String,
)
