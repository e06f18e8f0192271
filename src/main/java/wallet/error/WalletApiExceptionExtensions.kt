/*
 * Extension checks that classify a Throwable by the result code of a WalletApiException.
 */
package wallet.error

import com.pririnor.payapp.feature.wallet.core.domain.exception.WalletApiException

/**
 * Non-numeric codes give false, "399" passes and "400" fails.
 */
fun Throwable.isRedirectCode(): Boolean = this is WalletApiException && resultCode.toIntOrNull()?.let { it in 300 until 400 } == true

fun Throwable.isResultCode321(): Boolean = this is WalletApiException && resultCode == "321"

fun Throwable.isResultCode314(): Boolean = this is WalletApiException && resultCode == "314"
