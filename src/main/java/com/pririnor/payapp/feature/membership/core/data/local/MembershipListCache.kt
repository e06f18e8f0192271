/*
 * Sets up the membership list sync throttle. It keeps the last sync time under the key
 * membershipList in a per-user store file that is cleared on logout, and passes that store and
 * 3_600_000L to SyncThrottle.
 */
package com.pririnor.payapp.feature.membership.core.data.local

import com.pririnor.payapp.common.support.BuildFileNames
import com.pririnor.payapp.core.storage.userstore.UserStoreFactory
import com.pririnor.payapp.core.support.SyncThrottle
import com.pririnor.payapp.core.support.SyncTimeStore
import javax.inject.Inject

/**
 * Has no members of its own, so callers get all of its behavior from SyncThrottle.
 */
internal class MembershipListCache @Inject constructor(
    userDataStoreProvider: UserStoreFactory,
) : SyncThrottle(
    SyncTimeStore(
        userDataStoreProvider.getUserStore(
            BuildFileNames.formatFileName(
                name = "membership_list_sync_time",
                extension = "pref",
                buildFlavorBound = true,
            ),
            clearOnLogout = true,
        ),
        syncTimeKey = "membershipList",
    ),
    3_600_000L
)
