/*
 * Builds a SyncThrottle over a SyncTimeStore that stores the sync time under the key
 * couponListSyncTime. That store lives in a user store named from coupon_list_sync_time and pref
 * and requested with clearOnLogout set, and 600000L is passed as the throttle's second argument.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import com.pririnor.payapp.common.support.BuildFileNames
import com.pririnor.payapp.core.storage.userstore.UserStoreFactory
import com.pririnor.payapp.core.support.SyncThrottle
import com.pririnor.payapp.core.support.SyncTimeStore
import javax.inject.Inject

class CouponListSyncTimeStore @Inject constructor(
    userDataStoreProvider: UserStoreFactory,
) : SyncThrottle(
    SyncTimeStore(
        userDataStoreProvider.getUserStore(
            BuildFileNames.formatFileName(
                "coupon_list_sync_time",
                "pref",
                true
            ),
            clearOnLogout = true
        ), "couponListSyncTime"
    ),
    600000L
)
