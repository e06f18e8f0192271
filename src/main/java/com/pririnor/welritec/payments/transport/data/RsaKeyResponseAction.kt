package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.GetRsaKeyResponse
import com.pririnor.welritec.payments.transport.data.model.GetRsaKeyResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

/**
 * Result behaviour for RSA key responses (GetRsaKeyResponse type).
 */
private class RsaKeyResponseAction(
	private val cont: CancellableContinuation<GetRsaKeyResponse>,
	private val requestCode: Int,
	private val responseCode: Int,
	private val responseMessage: String,
): () -> Unit {
	override fun invoke() {
		resume()
	}

	/**
	 * A malformed payload throws from decodeFromString before cont is resumed, and the exception
	 * reaches the caller of invoke.
	 */
	private fun resume() {
		// Parse the JSON payload into the typed result model
		val batchObj: GetRsaKeyResult = defaultJson.decodeFromString(responseMessage)

		// Construct response entity
		val entity = GetRsaKeyResponse(
			requestCode,
			responseCode,
			batchObj
		)

		// Invoke at most once; a second resume throws IllegalStateException.
		cont.resume(entity)
	}
}
