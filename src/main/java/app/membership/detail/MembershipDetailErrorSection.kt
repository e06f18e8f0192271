/*
 * Shows the detail screen's load-failure block and lets the user retry. ErrorSection draws the
 * shared section divider, an 82dp gap, the small membership error for DetailLoadError and a small
 * gray button whose label comes from that same error state. The button calls reload, which asks
 * the view model for the membership again using the partner identifiers held in its current state.
 */
package app.membership.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel
import com.pririnor.payapp.feature.membership.ui.compose.membershipDetailViewModel
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import app.ui.button.BoxButtonRes
import app.error.ui.ErrorState
import app.membership.error.showSmallMembershipError

/**
 * Runs in the view model's scope, so reload(this@run) below receives the view model.
 */
@Composable
fun ErrorSection() = membershipDetailViewModel.run<MembershipDetailViewModel, Unit> {
    SectionDivider()
    Spacer(Modifier.height(82.dp))
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showSmallMembershipError(ErrorState.DetailLoadError)
        Spacer(Modifier.height(16.dp))
        // The click lambda reads membershipDetailState.value only when tapped, so the retry uses
        // the partner id, code and type code current at that moment, not the ones present during
        // composition.
        BoxButtonRes(
            modifier = Modifier.width(78.dp),
            size = WelriTecBoxButtonSize.SMALL,
            style = WelriTecButtonStyle.BASIC_GRAY,
            text = ErrorState.DetailLoadError.buttonLabelResId,
            onClick = { reload(this@run) }
        )
    }
}

// Loads the membership of the current state again
private fun reload(viewModel: MembershipDetailViewModel) = viewModel
    .membershipDetailState
    .value
    .currentData
    .run { viewModel.getMembership(partnerId, partnerCode, partnerTypeCode) }
