/*
 * Declares the Room schema for the membership feature. Three entity classes become tables at
 * schema version 12, MembershipStatusConverter is registered, and two abstract accessors expose
 * the DAOs that MembershipDatabase_Impl builds.
 */
package com.pririnor.payapp.feature.membership.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.pririnor.payapp.feature.membership.core.data.local.widget.MembershipWidgetDao
import membership.MembershipAppWidgetIdModel
import membership.MembershipModel
import membership.MembershipStatusConverter
import membership.PartnerModel

@Database(
    entities = [
        MembershipModel::class,
        PartnerModel::class,
        MembershipAppWidgetIdModel::class,
    ],
    version = 12,
    exportSchema = true,
)
@TypeConverters(
    value = [
        MembershipStatusConverter::class,
    ],
)
internal abstract class MembershipDatabase : RoomDatabase() {
    abstract fun membershipDao(): MembershipDao

    abstract fun membershipWidgetDao(): MembershipWidgetDao
}
