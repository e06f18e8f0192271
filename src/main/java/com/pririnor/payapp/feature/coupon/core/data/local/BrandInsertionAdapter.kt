/*
 * Writes a brand model into the brand table through Room, binding its five fields to placeholders
 * 1 to 5; INSERT OR REPLACE replaces any row whose key already exists instead of failing.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.coupon.model.BrandModel

class BrandInsertionAdapter : EntityInsertAdapter<BrandModel>() {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `brand` (`id`,`name`,`color`,`logo_url_for_dark_theme`,`logo_url_for_light_theme`) VALUES (?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: BrandModel
    ) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.color)
        val logoUrlForDarkTheme = entity.logoUrlForDarkTheme
        // Each logo URL may be null, so a missing one is bound as SQL NULL rather than through
        // bindText, which needs a value.
        if (logoUrlForDarkTheme == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, logoUrlForDarkTheme)
        }
        val logoUrlForLightTheme = entity.logoUrlForLightTheme
        if (logoUrlForLightTheme == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, logoUrlForLightTheme)
        }
    }
}
