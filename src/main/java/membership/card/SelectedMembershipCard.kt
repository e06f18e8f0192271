/*
 * Shows one selected membership card as a valid, loading or invalid card. The screen view model
 * maps the card model to a validation state. That state is held in composition so a barcode
 * failure can downgrade it without changing the model. The barcode bitmap comes from the main view
 * model's flow and goes only to the valid card. All three variants share one click callback.
 */
package membership.card

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pririnor.payapp.common.support.AsyncResult
import com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel
import com.pririnor.payapp.feature.membership.core.ui.model.MembershipPointRefreshStatus
import com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel
import com.pririnor.payapp.feature.membership.ui.compose.main.MembershipValidationState
import feature.membership.model.MembershipAndPartnerUiModel
import app.error.ui.ErrorState
import androidx.compose.ui.tooling.preview.Preview

/**
 * The callback defaults to a no-op, so callers that omit it pass down a click handler that does
 * nothing.
 */
@Composable
fun SelectedMembershipCard(
    membershipAndPartner: MembershipAndPartnerUiModel,
    mainViewModel: MembershipViewModel,
    screenViewModel: MembershipMainViewModel,
    cardRefreshStateMutator: () -> Unit = {},
) {
    // Evaluated on every composition; the result seeds the remembered state whenever its key changes.
    val initialMembershipState = screenViewModel.toMembershipState(membershipAndPartner)
    // Keyed remember keeps this state while the call stays in composition, and resets it when
    // membershipAndPartner changes.
    val membershipState =
        remember(membershipAndPartner) {
            mutableStateOf(
                initialMembershipState,
            )
        }
    // This is collected even while the state is Invalid. Collection pauses while the lifecycle is
    // below STARTED.
    val barcode by mainViewModel.barcodeFlow.collectAsStateWithLifecycle()

    when (val state = membershipState.value) {
        is MembershipValidationState.Valid -> {
            // A barcode that fails to generate switches the card to Invalid with TemporaryError;
            // nothing here switches it back to Valid.
            ValidMembershipCard(
                membershipAndPartner = membershipAndPartner,
                mainViewModel = mainViewModel,
                screenViewModel = screenViewModel,
                onCardClick = cardRefreshStateMutator,
                barcodeBitmap = barcode,
                onBarcodeGenerateFail = {
                    membershipState.value =
                        MembershipValidationState.Invalid(
                            error = ErrorState.TemporaryError,
                        )
                },
            )
        }

        is MembershipValidationState.Invalid -> {
            // An Invalid state still shows the loading card while the model reports REFRESHING.
            // For example, a TemporaryError set after a barcode failure stays hidden until
            // refreshStatus leaves REFRESHING.
            if (membershipAndPartner.refreshStatus == MembershipPointRefreshStatus.REFRESHING) {
                LoadingMembershipCard(
                    membershipAndPartner = membershipAndPartner,
                    onCardChangeClick = cardRefreshStateMutator,
                )
            } else {
                // The error comes from the held state, not the model, so it may be the locally set
                // TemporaryError rather than what toMembershipState returned.
                InvalidMembershipCard(
                    membershipAndPartner = membershipAndPartner,
                    membershipError = state.error,
                    model = mainViewModel,
                    screenViewModel = screenViewModel,
                    onCardClick = cardRefreshStateMutator,
                )
            }
        }
    }
}

@Preview
@Composable
fun SelectedMembershipCardPreView() {
    val membershipAndPartner = MembershipAndPartnerUiModel.NPAY_DEFAULT
    val model = hiltViewModel<MembershipViewModel>()

    val viewModel = hiltViewModel<MembershipMainViewModel>()

    // No callback is passed here, so the preview uses the no-op default.
    SelectedMembershipCard(
        membershipAndPartner = membershipAndPartner,
        mainViewModel = model,
        screenViewModel = viewModel,
    )
}
