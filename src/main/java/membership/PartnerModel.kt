/*
 * Room entity for the partner table, with one row per partner keyed by id. It holds the partner's
 * code, name and type code, optional display fields such as logo URLs for light and dark themes,
 * and a maintenance window stored as two Long values. It also implements DiffableItem.
 */
package membership

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pririnor.payapp.common.support.diff.DiffableItem

@Entity(tableName = "partner")
data class PartnerModel(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "code")
    val code: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "type_code")
    val typeCode: String,
    @ColumnInfo(name = "detail")
    val detail: String?,
    @ColumnInfo(name = "badge_code")
    val badgeCode: String?,
    @ColumnInfo(name = "color")
    val color: String?,
    @ColumnInfo(name = "logo_url_for_light_theme")
    val logoUrlForLightTheme: String?,
    @ColumnInfo(name = "logo_url_for_dark_theme")
    val logoUrlForDarkTheme: String?,
    @ColumnInfo(name = "maintenance_start_date")
    val maintenanceStartDate: Long,
    @ColumnInfo(name = "maintenance_end_date")
    val maintenanceEndDate: Long
) : DiffableItem<PartnerModel> {
    /**
     * The item key is the primary key, so two models with the same id share a key.
     */
    override val key: String
        get() = id

    override fun isSameItem(other: PartnerModel): Boolean {
        return super<DiffableItem>.isSameItem(other)
    }
}
