package com.pririnor.payapp.feature.pay.core.data.local.widget

import androidx.room.Database
import androidx.room.RoomDatabase
import calvoria.CalvoRiaDao
import calvoria.CalvoRiaEntity

/**
 * Changing CalvoRiaEntity columns requires raising version and matching the generated schema.
 */
@Database(
    entities = [
        CalvoRiaEntity::class,
    ],
    version = 2,
)
abstract class PaymentWidgetDatabase : RoomDatabase() {
    abstract fun paymentWidgetDao(): CalvoRiaDao
}
