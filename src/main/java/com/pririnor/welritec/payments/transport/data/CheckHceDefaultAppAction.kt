/*
 * Turns a successful reply into a zero-argument callback: invoking it decodes responseMessage as
 * JSON and resumes the waiting coroutine with a CheckHceDefaultAppResponse holding both codes and
 * the decoded result.
 */
package com.pririnor.welritec.payments.transport.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.transport.data.model.CheckHceDefaultAppResponse
import com.pririnor.welritec.payments.transport.data.model.CheckHceDefaultAppResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.decodeFromString

private class CheckHceDefaultAppAction(
	private val cont: CancellableContinuation<CheckHceDefaultAppResponse>,
	private val requestCode: Int,
	private val responseCode: Int,
	private val responseMessage: String,
): () -> Unit {
	override fun invoke() {
		resume()
	}

	/**
	 * Malformed JSON makes decodeFromString throw here, out of invoke, leaving cont unresumed.
	 */
	private fun resume() {
		// Parse the JSON payload into the strongly typed model
		val batchObj: CheckHceDefaultAppResult = defaultJson.decodeFromString(responseMessage)

		// Construct response entity
		val entity = CheckHceDefaultAppResponse(
			requestCode,
			responseCode,
			batchObj
		)

		// A second invocation would resume cont again, which throws IllegalStateException.
		cont.resume(entity)
	}
}
