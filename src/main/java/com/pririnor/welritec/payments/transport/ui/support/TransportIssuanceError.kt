/*
 * Describes each failure the transport card issuance flow can show as a dialog: a title, an
 * optional description, up to two button labels and the actions those buttons run. Each subclass
 * fixes its own string resources and takes only callbacks, which it passes up as the positive and
 * negative listeners. Callers choose the case and supply the behaviour, while the text stays fixed
 * per case. TransportIssuanceErrorMapper builds these instances from SDK results.
 */
package com.pririnor.welritec.payments.transport.ui.support

import androidx.annotation.StringRes
import resources.R

/**
 * 교통카드 발급과정에서 발생하는 오류의 정보가 담긴 객체
 *
 * [titleRes]    제목
 * [descRes]     설명문
 * [positiveButtonLabel] 버튼의 Label
 * [negativeButtonLabel] 버튼의 Label
 * [positiveButtonClickListener] 버튼의 클릭 리스너
 * [negativeButtonClickListener] 버튼의 클릭 리스너
 */
sealed class TransportIssuanceError(
    @StringRes val titleRes: Int,
    @StringRes val descRes: Int = 0,
    @StringRes val positiveButtonLabel: Int = 0,
    @StringRes val negativeButtonLabel: Int = 0,
    val positiveButtonClickListener: () -> Unit = {},
    val negativeButtonClickListener: () -> Unit = {},
) {

    // Two-button case: the positive button runs onRegister and the negative runs onFinish. It has
    // no description, so descRes stays 0, Android's null resource ID.
    data class NeedCiUpdateError(
        val onRegister: () -> Unit,
        val onFinish: () -> Unit,
    ) : TransportIssuanceError(
        titleRes = R.string.payments_transport_error_title_update_ci,
        positiveButtonLabel = R.string.payments_transport_issuance_update_ci,
        negativeButtonLabel = R.string.payments_transport_error_cancel,
        positiveButtonClickListener = onRegister,
        negativeButtonClickListener = onFinish,
    )

    // Single-button case: negativeButtonLabel stays 0 and the negative listener stays the empty
    // default, so only the confirm action has an effect.
    data class PayMemberStatusError(
        val onFinish: () -> Unit,
    ) : TransportIssuanceError(
        titleRes = R.string.payments_transport_error_please_check_payment_account_title,
        descRes = R.string.payments_transport_error_please_check_payment_account_desc,
        positiveButtonLabel = R.string.payments_transport_error_confirm,
        positiveButtonClickListener = onFinish,
    )

    data class PayMemberNotFoundError(
        val onFinish: () -> Unit,
    ) : TransportIssuanceError(
        titleRes = R.string.payments_transport_please_pay_member_registration_title,
        descRes = R.string.payments_transport_please_pay_member_registration_desc,
        positiveButtonLabel = R.string.payments_transport_error_confirm,
        positiveButtonClickListener = onFinish,
    )

    // Like NeedCiUpdateError, this case has two buttons and no description. Agreeing runs
    // onParentAgree and cancelling runs onFinish.
    data class ParentAgreementRequiredError(
        val onParentAgree: () -> Unit,
        val onFinish: () -> Unit,
    ) : TransportIssuanceError(
        titleRes = R.string.payments_transport_request_parent_please_agree_confirm_desc,
        positiveButtonLabel = R.string.payments_transport_request_parent_please_agree,
        negativeButtonLabel = R.string.payments_transport_error_cancel,
        positiveButtonClickListener = onParentAgree,
        negativeButtonClickListener = onFinish,
    )

    data class AlreadyIssuedError(
        val onFinish: () -> Unit,
    ) : TransportIssuanceError(
        titleRes = R.string.payments_transport_already_issued_title,
        descRes = R.string.payments_transport_already_issued_desc,
        positiveButtonLabel = R.string.payments_transport_error_confirm,
        positiveButtonClickListener = onFinish,
    )

    // Fallback case with only a title and a confirm button. The mapper uses it for every result it
    // does not match explicitly.
    data class EzlSdkError(
        val onFinish: () -> Unit,
    ) : TransportIssuanceError(
        titleRes = R.string.payments_transport_error_ezl_sdk,
        positiveButtonLabel = R.string.payments_transport_error_confirm,
        positiveButtonClickListener = onFinish,
    )
}
