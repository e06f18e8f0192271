/*
 * Wraps either a hardware MstState or an environment MstAvailabilityState, so both can travel as
 * one MstStatus type.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.welritec.payments.mst.MstAvailabilityState
import com.pririnor.welritec.payments.mst.MstState

/**
 * MST의 상태
 */
sealed class MstStatus {

    data class MstHardwareStatus(val mstHardwareStatus: MstState) : MstStatus()

    data class MstEnvironmentStatus(val mstEnvironmentStatus: MstAvailabilityState) : MstStatus()
}
