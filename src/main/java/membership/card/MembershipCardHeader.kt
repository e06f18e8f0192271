/*
 * Renders the header of a membership card: the logo and badge always, then, when details are
 * enabled, one line whose content depends on the membership type. Point memberships show text
 * chosen by the refresh status next to a refresh button, and grade memberships show the card grade
 * name. Tapping refresh goes through refreshMembershipPoints, which asks the view model to reload
 * points for this membership and logs a click event. The header holds no state of its own, so the
 * shown status changes only when the caller passes a model with a new refreshStatus.
 */
package membership.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics2.Analytics
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.membership.core.domain.entity.MembershipType
import com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel
import com.pririnor.payapp.feature.membership.core.ui.model.MembershipPointRefreshStatus
import feature.membership.model.MembershipAndPartnerUiModel
import membership.ui.refresh.RotatingRefreshButton

@Composable
fun MembershipCardHeader(
    membershipAndPartner: MembershipAndPartnerUiModel,
    mainViewModel: MembershipViewModel,
    showDetails:Boolean = true
) {
    Column {
        MembershipLogoAndBadge(membershipAndPartner)

        // Column is inline, so this return leaves MembershipCardHeader itself; with showDetails
        // false only the logo and badge are emitted.
        if (!showDetails) return

        Spacer(Modifier.height(2.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            when (membershipAndPartner.membershipType) {
                MembershipType.POINT -> {
                    // The point value appears only in the DATA state, and a null point there shows
                    // as an empty string; while refreshing or after a failure a fixed message
                    // takes its place.
                    val pointText = when (membershipAndPartner.refreshStatus) {
                        MembershipPointRefreshStatus.REFRESHING -> stringResource(R.string.membership_point_refreshing)
                        MembershipPointRefreshStatus.FAILING -> stringResource(R.string.membership_point_refresh_failed)
                        MembershipPointRefreshStatus.DATA -> membershipAndPartner.membership.point.orEmpty()
                    }
                    Text(
                        text = pointText,
                        style = payTextStyle16(
                            color = colorResource(R.color.membership_header_text),
                            fontWeight = FontWeight.W700
                        )
                    )
                    // The click lambda is remembered with the view model and the model as keys, so
                    // the same instance is reused across recompositions until either changes, and
                    // a new model always gets a lambda that refreshes that model.
                    RotatingRefreshButton(
                        isRefreshing = membershipAndPartner.refreshStatus == MembershipPointRefreshStatus.REFRESHING,
                        size = 16.dp,
                        onClick = remember(mainViewModel, membershipAndPartner) {
                            {
                                refreshMembershipPoints(
                                    mainViewModel = mainViewModel,
                                    membershipAndPartner = membershipAndPartner
                                )
                            }
                        }
                    )
                }

                MembershipType.GRADE -> {
                    // A missing grade name renders as empty text; types other than POINT and GRADE
                    // leave the row empty.
                    Text(
                        text = membershipAndPartner.membership.cardGradeName ?: "",
                        style = payTextStyle16(
                            color = colorResource(R.color.membership_header_text),
                            fontWeight = FontWeight.W700
                        )
                    )
                }

                else -> {}
            }
        }
    }
}

private fun refreshMembershipPoints(
    mainViewModel: MembershipViewModel,
    membershipAndPartner: MembershipAndPartnerUiModel
) {
    // The refresh is requested before the analytics event, and nothing here waits on its result,
    // so the event is sent however the refresh ends.
    mainViewModel.refreshMembershipPoint(membershipAndPartner)
    Analytics.sendSimpleNClickEvent("Mpayapp.pay/membership.refresh")
}

@Preview
@Composable
fun MembershipCardHeaderPreview() {
    // showDetails keeps its default of true, so the detail row is drawn for whatever type the
    // EMPTY model carries.
    MembershipCardHeader(
        membershipAndPartner = MembershipAndPartnerUiModel.EMPTY,
        mainViewModel = viewModel(), // 실제 ViewModel 연결
    )
}
