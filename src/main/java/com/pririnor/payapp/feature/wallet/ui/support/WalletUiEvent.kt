/*
 * Defines the wallet screen's one-off UI events as a closed hierarchy with three branches: a
 * resource holder for simple dialogs, modal dialogs that draw themselves, and error states that
 * carry only a message string resource. Each ValvaTraDialog subclass takes its click callbacks as
 * constructor values. When its Content composable runs, it reads its strings and colours from
 * resources and builds a ValvaTra modal with a fixed button layout. A receiver can show any dialog
 * by calling Content without knowing which subclass it holds, and reads ErrorState values through
 * messageResId.
 */
package com.pririnor.payapp.feature.wallet.ui.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import valvatra.ValvaTra
import valvatra.ModalButtonSpec

import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.common.extension.formatLong
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.welritec.design.DesignResources
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecTextButtonSize

import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/**
 * Sealed, so its direct implementations must be in this package and module, which lets a when over
 * WalletUiEvent be exhaustive.
 */
sealed interface WalletUiEvent {
    /**
     * Abstract rather than sealed, so subclasses may be declared anywhere in the module. They
     * supply title, message and action either by overriding these open properties or by assigning
     * them through the protected setters.
     */
    abstract class DialogResources : WalletUiEvent {
        /**
         * Stays 0 until a subclass sets or overrides it; 0 is not a valid Android resource ID, so
         * it marks that no title was assigned.
         */
        open var titleResId: Int = 0
            protected set
        open var messageResId: Int = 0
            protected set
        /**
         * Null means no action was supplied, so readers must null-check before invoking it.
         */
        open var onAction: (() -> Unit)? = null
            protected set
    }

    /**
     * Each subclass renders itself, so the code holding the event only needs to call Content from
     * inside a composition.
     */
    sealed class ValvaTraDialog : WalletUiEvent {

        /**
         * As a data class its equality includes both lambdas, which compare by instance. Two
         * events for the same amount built with different lambda instances are therefore not
         * equal.
         */
        data class SplitAmountIsDifferent(
            val totalSplitAmount: Long,
            val onClickProceed: () -> Unit,
            val onClickClose: () -> Unit,
        ) : ValvaTraDialog() {
            @Composable
            override fun Content(onDismiss: () -> Unit) {
                // The amount text is built twice from the same expression: once as the title's
                // format argument and once as titleAnnotation with a bold highlight colour. Change
                // both together so the two strings stay identical. Close and proceed go straight
                // to the caller's lambdas, with nothing wrapped around them here.
                ValvaTra.showTitle(
                    onDismissRequest = onDismiss,
                    title = stringResource(
                        R.string.splitAmountIsDifferentTitle,
                        totalSplitAmount.formatLong() + "원"
                    ),
                    titleAnnotation = totalSplitAmount.formatLong() + "원",
                    titleAnnotationStyle = payTextStyle18(colorResource(R.color.splitAmountHighlight), FontWeight.Bold),
                    buttonType = ModalButtonSpec.TwoButton(
                        leftButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.TERTIARY,
                            text = stringResource(R.string.closeButton),
                            onClick = onClickClose
                        ),
                        rightButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                            text = stringResource(R.string.confirmButton),
                            onClick = onClickProceed
                        )
                    )
                )
            }
        }

        data class DeleteVelsaTro(
            val onClickProceed: () -> Unit,
            val onClickClose: () -> Unit
        ) : ValvaTraDialog() {
            @Composable
            override fun Content(onDismiss: () -> Unit) {
                // Uses the title-plus-body modal with fixed strings. The right button is labelled
                // delete but keeps the same green primary style as the plain confirmations.
                ValvaTra.showTitleBody(
                    onDismissRequest = onDismiss,
                    title = stringResource(R.string.deleteVelsaTroTitle),
                    bodyText = stringResource(R.string.deleteVelsaTroMessage),
                    buttonType = ModalButtonSpec.TwoButton(
                        leftButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.TERTIARY,
                            text = stringResource(R.string.closeButton),
                            onClick = onClickClose
                        ),
                        rightButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                            text = stringResource(R.string.deleteButton),
                            onClick = onClickProceed
                        )
                    )
                )
            }
        }

        /**
         * A data object because it holds no callbacks, so one shared instance serves every
         * emission.
         */
        data object NeedAccountForVelsaTro : ValvaTraDialog() {
            @Composable
            override fun Content(onDismiss: () -> Unit) {
                // A single button with no onClick argument, so what a tap does is left to
                // ModalButtonSpec's default for that parameter.
                ValvaTra.showTitleBody(
                    onDismissRequest = onDismiss,
                    title = stringResource(R.string.needAccountForVelsaTroTitle),
                    bodyText = stringResource(R.string.needAccountForVelsaTroMessage),
                    buttonType = ModalButtonSpec.OneButton(
                        style = WelriTecButtonStyle.TERTIARY,
                        text = stringResource(R.string.confirmButton)
                    )
                )
            }
        }

        /**
         * Only the right button carries a caller callback. The left dismiss button omits onClick
         * and falls back to ModalButtonSpec's default.
         */
        data class VirtualAccountGuide(
            val onGuideClick: () -> Unit
        ) : ValvaTraDialog() {
            @Composable
            override fun Content(onDismiss: () -> Unit) {
                ValvaTra.showTitleBody(
                    onDismissRequest = onDismiss,
                    title = stringResource(R.string.virtualAccountGuideTitle),
                    bodyText = stringResource(R.string.virtualAccountGuideMessage),
                    buttonType = ModalButtonSpec.TwoButton(
                        leftButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.TERTIARY,
                            text = stringResource(R.string.dismissButton)
                        ),
                        rightButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                            text = stringResource(R.string.virtualAccountGuideButton),
                            onClick = onGuideClick
                        )
                    )
                )
            }
        }

        /**
         * Same button layout as VirtualAccountGuide, plus an extra option text button.
         * onGuideClick is bound to that option, and onIssueClick to the right button.
         */
        data class IssueVirtualAccount(
            val onGuideClick: () -> Unit,
            val onIssueClick: () -> Unit
        ) : ValvaTraDialog() {
            @Composable
            override fun Content(onDismiss: () -> Unit) {
                // The option is a medium text button coloured from R.color.textButtonColor,
                // explicitly clickable and not underlined. The left button again has no onClick.
                ValvaTra.showTitleBodyOption(
                    onDismissRequest = onDismiss,
                    title = stringResource(R.string.issueVirtualAccountTitle),
                    bodyText = stringResource(R.string.issueVirtualAccountMessage),
                    optionTextButton = ModalButtonSpec.TextButton(
                        size = WelriTecTextButtonSize.MEDIUM,
                        text = stringResource(R.string.issueVirtualAccountGuideButton),
                        textColorRes = R.color.textButtonColor,
                        clickable = true,
                        isUnderlined = false,
                        onClick = onGuideClick
                    ),
                    buttonType = ModalButtonSpec.TwoButton(
                        leftButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.TERTIARY,
                            text = stringResource(R.string.dismissButton)
                        ),
                        rightButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                            text = stringResource(R.string.issueVirtualAccountButton),
                            onClick = onIssueClick
                        )
                    )
                )
            }
        }

        /**
         * The only dialog here whose confirm button uses PRIMARY_RED, setting the suspend action
         * apart from the green confirmations.
         */
        data class SuspendVirtualAccount(
            val onSuspendClick: () -> Unit
        ) : ValvaTraDialog() {
            @Composable
            override fun Content(onDismiss: () -> Unit) {
                ValvaTra.showTitleBody(
                    onDismissRequest = onDismiss,
                    title = stringResource(R.string.suspendVirtualAccountTitle),
                    bodyText = stringResource(R.string.suspendVirtualAccountMessage),
                    buttonType = ModalButtonSpec.TwoButton(
                        leftButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.TERTIARY,
                            text = stringResource(R.string.closeButton)
                        ),
                        rightButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.PRIMARY_RED,
                            text = stringResource(R.string.suspendButton),
                            onClick = onSuspendClick
                        )
                    )
                )
            }
        }

        data class ResumeVirtualAccount(
            val onResumeClick: () -> Unit
        ) : ValvaTraDialog() {
            @Composable
            override fun Content(onDismiss: () -> Unit) {
                // Mirrors SuspendVirtualAccount with resume strings and the green style. Keep the
                // two layouts in step when changing either.
                ValvaTra.showTitleBody(
                    onDismissRequest = onDismiss,
                    title = stringResource(R.string.resumeVirtualAccountTitle),
                    bodyText = stringResource(R.string.resumeVirtualAccountMessage),
                    buttonType = ModalButtonSpec.TwoButton(
                        leftButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.TERTIARY,
                            text = stringResource(R.string.closeButton)
                        ),
                        rightButton = ModalButtonSpec.OneButton(
                            style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                            text = stringResource(R.string.resumeButton),
                            onClick = onResumeClick
                        )
                    )
                )
            }
        }

        /**
         * onDismiss is passed straight through to ValvaTra by every dialog here.
         */
        @Composable
        abstract fun Content(
            onDismiss: () -> Unit
        )
    }

    /**
     * Error events carry only a message resource ID and no callbacks, which is why both shown
     * subclasses are data objects.
     */
    sealed class ErrorState : WalletUiEvent {
        data object VirtualAccountSuspended : ErrorState() {
            /**
             * Property reads are virtual, so callers get this ID rather than the base default of
             * 0.
             */
            override val messageResId: Int = R.string.virtualAccountSuspendedMessage
        }

        data object TemporaryError : ErrorState() {
            /**
             * Overrides the base default the same way VirtualAccountSuspended does, with its own
             * message ID.
             */
            override val messageResId: Int = R.string.temporaryErrorMessage
        }


        /**
         * The default of 0 is seen only by a subclass that does not override it; both objects
         * above override it.
         */
        open val messageResId: Int = 0
    }
}
