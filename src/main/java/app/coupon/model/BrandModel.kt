/*
 * Room entity for the "brand" table that also serves as a diffable list item whose identity is its
 * primary-key id.
 */
package app.coupon.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pririnor.payapp.common.support.diff.DiffableItem

@Entity(tableName = "brand")
data class BrandModel(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "color")
    val color: String,

    @ColumnInfo(name = "logo_url_for_dark_theme")
    val logoUrlForDarkTheme: String?,

    @ColumnInfo(name = "logo_url_for_light_theme")
    val logoUrlForLightTheme: String?
) : DiffableItem<BrandModel> {

    /**
     * Only the id forms the key, so a brand whose name, color or logos change keeps its key.
     */
    override val key: String
        get() = id
    override fun isSameItem(other: BrandModel): Boolean = super.isSameItem(other)
}
