/*
 * Supplies the Room delete statement for brand rows, keyed only by id, so other fields of the
 * passed model are ignored.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.coupon.model.BrandModel

class BrandDeletionAdapter : EntityDeleteOrUpdateAdapter<BrandModel>() {

    override fun createQuery(): String = "DELETE FROM `brand` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: BrandModel) {
        statement.bindText(1, entity.id)
    }
}
