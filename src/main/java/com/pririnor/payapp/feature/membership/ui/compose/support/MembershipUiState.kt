/*
 * Models the membership screen's transient UI states as three sealed families: retry prompts with
 * one retry callback, title-only errors, and full dialogs with icon, button colors and listeners.
 * Each family's base class declares every field as open with a default of 0 or null, and each
 * concrete case overrides only what it shows, so a renderer can read any case of a family through
 * the same properties.
 */
package com.pririnor.payapp.feature.membership.ui.compose.support

import androidx.annotation.StringRes
import androidx.annotation.ColorRes
import android.content.DialogInterface
import resources.R

sealed interface MembershipUiState {

    /**
     * The defaults of 0 mark an unset resource, since Android never assigns 0 as a resource id,
     * and positiveClick stays null unless a case supplies a callback.
     */
    sealed class RetryState : MembershipUiState {
        @StringRes open val titleResId: Int = 0
        @StringRes open val messageResId: Int = 0
        open val positiveClick: (() -> Unit)? = null

        /** 멤버십 리스트 로딩 에러 */
        data class ListLoadError(
            val onRetryClick: () -> Unit
        ) : RetryState() {
            /**
             * These ids are declared in the class body, so the generated equals, hashCode and copy
             * use only onRetryClick, and two instances with different lambdas are unequal even
             * though they show the same text.
             */
            override val titleResId: Int = R.string.listLoadErrorTitle
            override val messageResId: Int = R.string.listLoadErrorMessage
            /**
             * Overriding with the non-null type is allowed because it is a subtype of the base's
             * nullable type, but code typed against RetryState still sees it as nullable.
             */
            override val positiveClick: () -> Unit = onRetryClick
        }

    }

    sealed class ErrorState : MembershipUiState {
        @StringRes open val titleResId: Int = 0

        /** API 호출 제한 */
        data object RequestLimitedError : ErrorState() {
            override val titleResId: Int = R.string.requestLimitedErrorTitle
        }

        /** 포인트 갱신 에러 */
        data object PointUpdateError : ErrorState() {
            override val titleResId: Int = R.string.pointUpdateErrorTitle
        }
    }

    sealed class DialogState : MembershipUiState {
        @StringRes open val titleResId: Int = 0
        @StringRes open val messageResId: Int = 0
        @StringRes open val iconResId: Int = 0
        open val positiveClick: DialogInterface.OnClickListener? = null
        @ColorRes open val primaryButtonResId: Int = 0
        @ColorRes open val secondaryButtonResId: Int = 0
        @StringRes open val secondaryResId: Int = 0
        open val negativeClick: DialogInterface.OnClickListener? = null

        /** 멤버십 삭제 confirm 다이얼로그 */
        data class DeleteWithdrawalMembership(
            val onDeleteClick: DialogInterface.OnClickListener
        ) : DialogState() {
            override val titleResId: Int = R.string.membershipDeleteTitle
            override val messageResId: Int = R.string.membershipDeleteWithdrawalMessage
            override val iconResId: Int = R.string.membershipDeleteIcon
            override val positiveClick: DialogInterface.OnClickListener = onDeleteClick
            override val primaryButtonResId: Int = R.color.membershipDeletePrimaryButton
            override val secondaryButtonResId: Int = R.color.membershipDeleteSecondaryButton
            override val secondaryResId: Int = R.string.membershipDeleteSecondary
            /**
             * Typing the override as Nothing? means null is the only value it can hold, so neither
             * delete dialog carries a negative listener.
             */
            override val negativeClick: Nothing? = null
        }

        /** 멤버십 삭제 confirm 다이얼로그 (휴면 멤버십 삭제) */
        data class DeleteDormantMembership(
            val onDeleteClick: DialogInterface.OnClickListener
        ) : DialogState() {
            override val titleResId: Int = R.string.membershipDeleteTitle
            override val messageResId: Int = R.string.membershipDeleteDormantMessage
            override val iconResId: Int = R.string.membershipDeleteIcon
            override val positiveClick: DialogInterface.OnClickListener = onDeleteClick
            override val primaryButtonResId: Int = R.color.membershipDeletePrimaryButton
            override val secondaryButtonResId: Int = R.color.membershipDeleteSecondaryButton
            override val secondaryResId: Int = R.string.membershipDeleteSecondary
            override val negativeClick: Nothing? = null
        }

        /** 멤버십 처리 에러 */
        data object TemporaryError : DialogState() {
            override val titleResId: Int = R.string.temporaryErrorTitle
            override val messageResId: Int = R.string.temporaryErrorMessage
            override val iconResId: Int = R.string.temporaryErrorIcon
            /**
             * No button colors or secondary text are overridden, so those stay 0 and both
             * listeners stay null, leaving this dialog with no action callback.
             */
            override val positiveClick: Nothing? = null
        }
    }
}
