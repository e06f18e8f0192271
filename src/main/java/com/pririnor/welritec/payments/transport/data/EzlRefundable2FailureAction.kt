package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.EzlErrorResult
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundable2Response
import com.pririnor.welritec.payments.transport.exception.EzlApiException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

/**
 * Failure callback: always completes cont exceptionally, never with a value.
 */
private class EzlRefundable2FailureAction(
	private val responseMessage: String?,
	private val cont: CancellableContinuation<GetEzlRefundable2Response>,
	private val requestCode: Int,
	private val responseCode: Int,
	private val source: TransportRemoteDataSource,
): (Int, Int, String) -> Unit {
	// The callback's own arguments are ignored; the captured values are used instead
	override fun invoke(
		callbackRequestCode: Int,
		callbackResponseCode: Int,
		callbackMessage: String
	) {
		// Try to parse a structured error; null if the payload is missing or unparsable
		val errObj = try {
			// Decoding to a nullable type means a literal JSON null also takes the fallback
			// branch.
			defaultJson.decodeFromString<EzlErrorResult?>(responseMessage!!)
		} catch (e: Exception) {
			null
		}
		// A decoded error body yields the source-built exception with its code; otherwise
		// plain EzlApiException.
		if (errObj != null) {
			val ex = source.buildApiException(requestCode, responseCode, responseMessage!!, errObj.code)
			cont.resumeWithException(ex)
		} else {
			// Fallback if payload isn't structured
			val ex = EzlApiException(requestCode, responseCode, responseMessage!!)
			cont.resumeWithException(ex)
		}
	}
}
