/*
 * Sealed scan-state hierarchy whose single state, Idle, is one shared object.
 */
package com.pririnor.payapp.thirdparty.mss.antivirus

sealed class ScanState {
    object Idle : ScanState()
}
