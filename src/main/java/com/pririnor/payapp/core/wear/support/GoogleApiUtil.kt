/*
 * Reports whether the Wearable capability API is available, logging any failure of the check and
 * returning false for it.
 */
package com.pririnor.payapp.core.wear.support

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.tasks.await
import logging.Logger

object GoogleApiUtil {
    suspend fun isApiAvailable(appContext: Context): Boolean {
        return runCatching {
            val capabilityClient = Wearable.getCapabilityClient(appContext)
            // await suspends until the availability task ends and throws if it failed, which leads
            // to onFailure.
            GoogleApiAvailability.getInstance().checkApiAvailability(capabilityClient).await()
        }.fold(
            onSuccess = { true },
            onFailure = {
                Logger.e("Google Api is unavailable. $it")
                false
            }
        )
    }
}
