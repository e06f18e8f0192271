package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import app.sqlite.f_2
import app.coupon.model.BrandModel

class BrandDeletionAdapter : EntityDeleteOrUpdateAdapter<BrandModel>() {

    /**
     * Deletes by id only. Other brand fields are ignored.
     */
    override fun createQuery(): String = "DELETE FROM `brand` WHERE `id` = ?"

    override fun bind(statement: f_2, entity: BrandModel) {
        statement.p3(1, entity.id)
    }
}
