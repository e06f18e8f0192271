/*
 * Turns a CardIssueResult from the card SDK into a TransportIssuanceError whose button callbacks
 * act on the hosting activity. The lambdas capture the given context, activity, browser and
 * launcher, but they run only when a button is clicked, so those objects must still be valid at
 * that point.
 */
package com.pririnor.welritec.payments.transport.ui.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.browser.InAppBrowser
import ai.ezl.card.CardIssueResult

internal object TransportIssuanceErrorMapper {
    fun map(
        error: CardIssueResult,
        context: Context,
        activity: Activity,
        inAppBrowserProxy: InAppBrowser,
        parentAgreementResultContract: ActivityResultLauncher<Intent>,
    ): TransportIssuanceError {
        // Any CardIssueResult not matched below, whatever its subtype, falls to else and becomes
        // EzlSdkError.
        return when (error) {
            is CardIssueResult.NeedCiUpdateError -> {
                // Registering opens error.url in the in-app browser and then finishes the
                // activity. Cancelling only finishes it, so both buttons end this screen.
                TransportIssuanceError.NeedCiUpdateError(
                    onRegister = {
                        inAppBrowserProxy.open(context, error.url)
                        activity.finish()
                    },
                    onFinish = {
                        activity.finish()
                    },
                )
            }
            is CardIssueResult.PayMemberStatusError -> {
                TransportIssuanceError.PayMemberStatusError(
                    onFinish = {
                        activity.finish()
                    },
                )
            }
            is CardIssueResult.PayMemberNotFoundError -> {
                TransportIssuanceError.PayMemberNotFoundError(
                    onFinish = {
                        activity.finish()
                    },
                )
            }
            is CardIssueResult.ParentAgreementRequiredError -> {
                // Agreeing is the only action here that does not finish the activity. It opens the
                // URL for a result through parentAgreementResultContract, so the outcome comes
                // back to the still-running screen. Cancelling finishes the activity.
                TransportIssuanceError.ParentAgreementRequiredError(
                    onParentAgree = {
                        inAppBrowserProxy.openForResult(
                            url = error.url,
                            activityResultLauncher = parentAgreementResultContract,
                        )
                    },
                    onFinish = {
                        activity.finish()
                    },
                )
            }
            is CardIssueResult.AlreadyIssuedError -> {
                TransportIssuanceError.AlreadyIssuedError(
                    onFinish = {
                        activity.finish()
                    },
                )
            }
            else -> {
                TransportIssuanceError.EzlSdkError(
                    onFinish = {
                        activity.finish()
                    },
                )
            }
        }
    }
}
