/*
 * Configures sync timing for coupon brands: the last sync time is stored under the key
 * couponBrandSyncTime in a user store file obtained from the injected factory.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import com.pririnor.payapp.common.support.BuildFileNames
import com.pririnor.payapp.core.storage.userstore.UserStoreFactory
import com.pririnor.payapp.core.support.SyncThrottle
import com.pririnor.payapp.core.support.SyncTimeStore
import javax.inject.Inject
import kotlin.time.Duration.Companion.hours

/**
 * The minimum interval is passed as a plain millisecond count, so 6 hours becomes 21,600,000.
 */
class CouponBrandSyncTime @Inject constructor(
    userDataStoreProvider: UserStoreFactory,
) : SyncThrottle(
    syncTimeStore = SyncTimeStore(
        userDataStore = userDataStoreProvider.getUserStore(
            BuildFileNames.formatFileName("coupon_brand_sync_time", "pref", true)
        ),
        syncTimeKey = "couponBrandSyncTime"
    ), minSyncInterval = 6.hours.inWholeMilliseconds
)
