package com.pririnor.payapp.common.feature

import android.content.Context
import com.pririnor.welritec.payments.mst.MstAvailabilityChecker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Whether paying by MST works on this device, as the MST check last recorded it.
 */
class FeatureAvailabilityChecker @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun isAvailable(): Boolean = MstAvailabilityChecker().isAvailableInCache(context)
}
