/*
 * Models each state of the mpm payment flow as a closed set. Singleton objects stand for states
 * that carry no data, and data classes carry the code, error, receipt, point draw or order form
 * that a state needs. Because the class is sealed, a when over MpmState can cover every case
 * without an else branch.
 */
package com.pririnor.welritec.payments.mpm.ui

import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.MpmPointDraw
import app.mpm.alipay.MpmReceipt

sealed class MpmState {
	object IdleState : MpmState()

	object StartState : MpmState()

	object WaitingState : MpmState()

	data class AcqpState(
		val partnerType: MpmPartnerType,
		val codeValue: String,
	) : MpmState()

	data class ErrorState(
		val throwable: Throwable,
	) : MpmState()

	data class FinishedState(
		val mpmReceipt: MpmReceipt,
	) : MpmState()

	data class PointDrawState(
		val mpmPointDraw: MpmPointDraw,
	) : MpmState()

	/**
	 * Same payload as PointDrawState; only the type tells them apart.
	 */
	data class PointDrawOneMoreState(
		val mpmPointDraw: MpmPointDraw,
	) : MpmState()

	data class InputAmountState(
		val mpmOrderForm: MpmOrderForm,
	) : MpmState()

	object CompletedState : MpmState()
}
