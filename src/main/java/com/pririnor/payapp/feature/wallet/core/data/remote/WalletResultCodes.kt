/*
 * Holds result codes as internal String constants, so "00" differs from "0" when compared.
 */
package com.pririnor.payapp.feature.wallet.core.data.remote

internal object WalletResultCodes {

    const val RESULT_CODE_00 = "00"

    const val RESULT_CODE_10 = "10"

    const val RESULT_CODE_311 = "311"

    const val RESULT_CODE_314 = "314"

    const val RESULT_CODE_321 = "321"
}
