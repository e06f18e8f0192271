/*
 * Pairs a detected threat with an optional scan result, null by default.
 */
package antivirus.di

import com.pririnor.payapp.thirdparty.mss.MssThreat
import mobilesecurity.MssResult

data class DangerInfo(
    val mssThreat: MssThreat,
    val mssResult: MssResult? = null
)
