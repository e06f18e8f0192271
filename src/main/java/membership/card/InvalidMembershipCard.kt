/*
 * Draws the card that stands in for a membership that failed to load, then offers one action
 * chosen by the error type. InvalidMembershipCard renders the header and error message and picks a
 * retry, delete or open-detail button. Retry asks MembershipViewModel to refresh the same
 * membership. Open-detail starts MembershipDetailActivity with the membership's partner
 * identifiers. Delete does not remove anything at once: showStatusDialog dispatches a confirmation
 * dialog to MembershipMainViewModel, and deleteMembership runs only when that dialog's listener is
 * invoked.
 */
package membership.card

import android.content.DialogInterface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.membership.error.showMembershipError
import app.ui.button.BoxButtonRes
import app.error.ui.ErrorState
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.resources.R
import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus
import com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel
import com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailActivity
import com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel
import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiState
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import feature.membership.model.MembershipAndPartnerUiModel

/**
 * Card shown in place of a membership card when [membershipError] occurred, with an action matching the error.
 */
@Composable
fun InvalidMembershipCard(
    membershipAndPartner: MembershipAndPartnerUiModel,
    membershipError: ErrorState,
    model: MembershipViewModel,
    screenViewModel: MembershipMainViewModel,
    onCardClick: () -> Unit
) {
    // The no-ripple click sits on the whole column, so a tap on the card's own area calls
    // onCardClick with no ripple feedback.
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(colorResource(R.color.card_background), RoundedCornerShape(12.dp))
        .padding(horizontal = 20.dp)
        .noRipple(onClick = { onCardClick.invoke() })
    ) {
        Spacer(modifier = Modifier.height(22.dp))
        // The last argument is true only for MaintenanceError, which lets the header tell the
        // maintenance case apart from the other errors.
        MembershipCardHeader(
            membershipAndPartner,
            model,
            membershipError is ErrorState.MaintenanceError
        )
        Spacer(modifier = Modifier.height(16.dp))
        showMembershipError(membershipError)
        Spacer(modifier = Modifier.height(16.dp))
        // TemporaryError and NetworkUnavailableError both get a retry button, and
        // InvalidMembershipError gets delete. Every other error, MaintenanceError included, falls
        // to the detail button.
        when (membershipError) {
            ErrorState.TemporaryError -> RetryButton(membershipAndPartner, model)
            ErrorState.NetworkUnavailableError -> RetryButton(membershipAndPartner, model)
            ErrorState.InvalidMembershipError -> DeleteButton(membershipAndPartner, model, screenViewModel)
            else -> OpenDetailButton(
                membershipAndPartner.membership.partnerId,
                membershipAndPartner.membership.partnerCode,
                membershipAndPartner.membership.partnerTypeCode
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Delete button; asks for confirmation for a dormant or withdrawn membership.
 */
@Composable
fun DeleteButton(membershipAndPartner: MembershipAndPartnerUiModel, model: MembershipViewModel, screenViewModel: MembershipMainViewModel) {
    // The click only goes through showStatusDialog. A membership with no partner, or with a status
    // other than DORMANT or WITHDRAWAL, gets no dialog, and the click has no visible effect.
    BoxButtonRes(
        modifier = Modifier.fillMaxWidth(),
        size = WelriTecBoxButtonSize.MEDIUM,
        text = R.string.delete,
        textColor = R.color.delete_text,
        backgroundColor = R.color.card_background,
        onClick = { showStatusDialog(membershipAndPartner, model, screenViewModel) }
    )
}

/**
 * Open detail button.
 */
@Composable
fun OpenDetailButton(partnerId: String, partnerCode: String, partnerTypeCode: String) {
    // The context is read during composition so the click lambda can still use it to start the
    // activity later.
    val context = LocalContext.current
    BoxButtonRes(
        modifier = Modifier.fillMaxWidth(),
        size = WelriTecBoxButtonSize.MEDIUM,
        style = WelriTecButtonStyle.TERTIARY,
        text = R.string.open_detail,
        onClick = { MembershipDetailActivity.start(context, partnerId, partnerCode, partnerTypeCode) }
    )
}

/**
 * Retry button, refreshes the membership on click
 */
@Composable
fun RetryButton(membershipAndPartner: MembershipAndPartnerUiModel, model: MembershipViewModel) {
    // The whole UI model is passed, so the refresh targets this card's membership and its points.
    BoxButtonRes(
        modifier = Modifier.fillMaxWidth(),
        size = WelriTecBoxButtonSize.MEDIUM,
        style = WelriTecButtonStyle.TERTIARY,
        text = R.string.retry,
        onClick = { model.refreshTargetMembershipWithPoint(membershipAndPartner) }
    )
}

/**
 * Shows the delete confirmation dialog for a dormant or withdrawn membership;
 * confirming deletes the membership of the partner.
 */
fun showStatusDialog(
    membershipAndPartner: MembershipAndPartnerUiModel,
    viewModel: MembershipViewModel,
    screenViewModel: MembershipMainViewModel
) {
    // Without a partner there is nothing to pass to deleteMembership, so no dialog is dispatched.
    val partner = membershipAndPartner.partner ?: return

    // The handler ignores both dialog and which, so any click the dialog delivers to this listener
    // starts the deletion.
    fun handleDialogClick(dialog: DialogInterface?, which: Int) {
        // The trailing lambda passed to deleteMembership dispatches TemporaryError to the
        // screen.
        viewModel.deleteMembership(partner) {
            screenViewModel
                .dispatchUiEvent(
                    MembershipUiState.DialogState.TemporaryError
                )
        }
    }

    // One listener instance serves both dialog variants below, so both confirm in the same way.
    val listener = DialogInterface.OnClickListener { dialog, which -> handleDialogClick(dialog, which) }
    val membershipStatus = membershipAndPartner.membershipStatus
    // Only DORMANT and WITHDRAWAL map to a dialog state. For any other status the function returns
    // before anything is dispatched.
    val dialog: MembershipUiState.DialogState = when (membershipStatus) {
        MembershipStatus.DORMANT -> MembershipUiState.DialogState.DeleteDormantMembership(listener)
        MembershipStatus.WITHDRAWAL -> MembershipUiState.DialogState.DeleteWithdrawalMembership(listener)
        else -> return
    }
    // Only the dialog state is sent here. deleteMembership, and any TemporaryError it leads to,
    // waits until the dispatched dialog calls the listener.
    screenViewModel.dispatchUiEvent(dialog)
}
