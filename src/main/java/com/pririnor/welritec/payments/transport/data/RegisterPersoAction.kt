/*
 * Invoking this callback resumes the waiting coroutine with a CommonResponse of both codes and the
 * unparsed responseMessage.
 */
package com.pririnor.welritec.payments.transport.data

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import payment.request.CommonResponse

private class RegisterPersoAction(
	private val cont: CancellableContinuation<CommonResponse>,
	private val requestCode: Int,
	private val responseCode: Int,
	private val responseMessage: String
): () -> Unit {
	override fun invoke() {
		resume()
	}

	private fun resume() {
		// Construct response entity
		val entity = CommonResponse(
			requestCode,
			responseCode,
			responseMessage
		)

		// Invoking the action twice resumes cont twice, which throws IllegalStateException.
		cont.resume(entity)
	}
}
