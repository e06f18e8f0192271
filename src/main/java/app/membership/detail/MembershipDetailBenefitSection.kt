/*
 * Draws the benefit block of a membership detail screen from a UiDataState, picking what to show
 * by its sync state. An idle state renders the loaded detail through Content, an in-progress state
 * renders skeleton placeholders through Loading, and any other state draws nothing. Content and
 * Loading both draw SectionDivider first, so the divider appears only when something is shown
 * below it. Content passes each of four benefit categories to BenefitItem, which turns stored HTML
 * into plain text and skips categories with no text.
 */
package app.membership.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import androidx.core.text.HtmlCompat
import membership3.MembershipBenefit
import membership3.MembershipDetail
import membershipres.R
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

@Composable
private fun Content(membershipDetail: MembershipDetail) {
    val benefitMapValue = membershipDetail.benefitMap
    // A missing benefit map and one equal to MembershipBenefit.EMPTY both count as nothing to
    // show, and returning here also skips the divider.
    if (benefitMapValue == null || benefitMapValue == MembershipBenefit.EMPTY) {
        return
    }
    SectionDivider()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The call order sets the on-screen order. The 20.dp spacing falls only between items that
        // actually emit something, because BenefitItem emits nothing for empty HTML.
        BenefitItem(title = stringResource(R.string.benefit_charge), benefitMapValue.chargeBenefit)
        BenefitItem(title = stringResource(R.string.benefit_use), benefitMapValue.useBenefit)
        BenefitItem(title = stringResource(R.string.benefit_discharge), benefitMapValue.dischargeBenefit)
        BenefitItem(title = stringResource(R.string.benefit_etc), benefitMapValue.etcBenefit)
    }
}

@Composable
private fun Loading() {
    SectionDivider()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The explicit 20.dp spacers give the placeholders the same gap that Content puts between
        // real items.
        BenefitSkeletonItem()
        Spacer(modifier = Modifier.height(20.dp))
        BenefitSkeletonItem()
        Spacer(modifier = Modifier.height(20.dp))
        BenefitSkeletonItem()
    }
}

@Composable
private fun BenefitItem(title: String, html: String) {
    // An empty string hides the whole category, title included. HTML that holds only whitespace or
    // tags is not caught here.
    if (html.isEmpty()) {
        return
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            text = title,
            style = payTextStyle16(
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            text = HtmlCompat.fromHtml(html, 63).trim('\n').toString(),
            style = payTextStyle14(
                color = colorResource(R.color.benefit_text),
                textAlign = TextAlign.Start
            )
        )
    }
}

@Composable
private fun BenefitSkeletonItem() {
    // Emits straight into the caller's layout with no container of its own, so the vertical
    // stacking depends on the enclosing Column.
    RoundedCornerSkeletonBasic(width = 80.dp, height = 26.dp, radius = 4.dp)
    Spacer(modifier = Modifier.height(10.dp))
    RoundedCornerSkeletonBasic(width = Dp.Unspecified, height = 40.dp, radius = 4.dp)
}

@Preview(showBackground = true)
@Composable
private fun LoadingPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Loading()
    }
}

@Preview(showBackground = true)
@Composable
private fun ContentPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // If DEFAULT carries a null or EMPTY benefit map, this preview renders blank.
        Content(MembershipDetail.DEFAULT)
    }
}

@Composable
fun MembershipDetailBenefitSection(
    membershipDetail: UiDataState<MembershipDetail>,
) {
    // currentData is read only in the idle branch. Loading shows skeletons, and every other state
    // leaves the section empty.
    when (membershipDetail.currentSyncState) {
        is SyncState.Idle -> Content(membershipDetail.currentData)
        is SyncState.InProgress -> Loading()
        else -> Unit
    }
}
