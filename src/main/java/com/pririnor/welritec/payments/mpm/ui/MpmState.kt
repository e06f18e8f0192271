package com.pririnor.welritec.payments.mpm.ui

import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.MpmPointDraw
import app.mpm.alipay.MpmReceipt

/**
 * Sealed, so an exhaustive when must handle every subtype, and adding a state forces each such
 * when to change.
 */
sealed class MpmState {
	object IdleState : MpmState()

	object StartState : MpmState()

	object WaitingState : MpmState()

	data class Acqp(
		val partnerType: MpmPartnerType,
		val codeValue: String,
	) : MpmState()

	data class Error(
		val throwable: Throwable,
	) : MpmState()

	data class Finished(
		val mpmReceipt: MpmReceipt,
	) : MpmState()

	data class PointDraw(
		val mpmPointDraw: MpmPointDraw,
	) : MpmState()

	/**
	 * Same payload as PointDraw; only the type tells them apart.
	 */
	data class PointDrawOneMore(
		val mpmPointDraw: MpmPointDraw,
	) : MpmState()

	data class InputAmount(
		val mpmOrderForm: MpmOrderForm,
	) : MpmState()

	object CompletedState : MpmState()
}
