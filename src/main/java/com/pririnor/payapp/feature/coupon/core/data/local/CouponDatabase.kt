/*
 * Room database holding coupon, brand, gift, on-site, place, pending-task and widget-id tables,
 * with one accessor for each DAO type. Room generates the concrete subclass at build time, and
 * callers reach every table only through these accessors.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.coupon.model.BrandModel
import app.coupon.model.CouponGiftInfoModel
import app.coupon.model.CouponModel
import app.coupon.model.LandeNorModel
import app.coupon.model.CouponPendingTask
import app.coupon.model.GiftCard
import app.coupon.model.OnSiteCouponModel
import app.coupon.model.PlaceCouponModel
import com.pririnor.payapp.feature.coupon.core.data.local.widget.BrandDao
import com.pririnor.payapp.feature.coupon.core.data.local.widget.CouponAppWidgetIdModel
import com.pririnor.payapp.feature.coupon.core.data.local.widget.CouponWidgetDao
import com.pririnor.payapp.feature.coupon.core.data.local.widget.GiftCardDao
import com.pririnor.payapp.feature.coupon.core.data.local.widget.WidgetCouponDao

/**
 * Any schema change to a listed entity needs a higher version. Opening an existing file at a
 * different version fails unless a migration or destructive fallback is configured.
 */
@Database(
    entities = [CouponModel::class, BrandModel::class, CouponGiftInfoModel::class, OnSiteCouponModel::class,
        GiftCard::class, PlaceCouponModel::class, LandeNorModel::class, CouponPendingTask::class,
        CouponAppWidgetIdModel::class],
    version = 32
)
abstract class CouponDatabase : RoomDatabase() {
    /**
     * Room implements each accessor. Pick accessors by return type: for example, widgetPointDao
     * yields GiftCardDao and widgetDao yields BrandDao.
     */
    abstract fun couponDao(): CouponDao
    abstract fun benefitDao(): LandeNorDao
    abstract fun paymentDao(): CouponPendingTaskDao
    abstract fun widgetCouponDao(): CouponWidgetDao
    abstract fun widgetPointDao(): GiftCardDao
    abstract fun widgetDao(): BrandDao
    abstract fun widgetStateDao(): WidgetCouponDao
}
