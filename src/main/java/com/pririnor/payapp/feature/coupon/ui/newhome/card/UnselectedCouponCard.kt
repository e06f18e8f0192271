/*
 * Lays out an unselected coupon row. UnselectedCouponCard is a full-width, 98dp-high, horizontally
 * padded row that vertically centers whatever content it is given. UnselectedCouponCardContent
 * fills such a row with a thumbnail followed by a column of title, bold middle text and a
 * UseConditionsList. CouponUseConditionsText renders one condition line in a caller-chosen color
 * resource. The optional synchronizer is handed to UseConditionsList unchanged.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.sync.ContentChangeWithIndexSynchronizer

import conditions.UseConditionsList

import coupon.ui.R

/**
 * textColorId must be a color resource ID, since it is resolved with colorResource; long text is
 * cut to one line ending in an ellipsis rather than wrapping.
 */
@Composable
fun CouponUseConditionsText(text: String, textColorId: Int) {
    Text(
        text,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = payTextStyle14(
            color = colorResource(textColorId),
        )
    )
}

@Composable
fun UnselectedCouponCard(content: @Composable () -> Unit) {
    // The fixed 98dp height gives the card the same height whatever the content measures.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(98.dp)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
fun UnselectedCouponCardContent(
    couponThumbnailContent: @Composable () -> Unit,
    mainTitle: String?,
    middleText: String,
    useConditionsContents: List<@Composable () -> Unit>,
    expandAtEnd: Boolean,
    synchronizer: ContentChangeWithIndexSynchronizer? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        couponThumbnailContent()
        Spacer(modifier = Modifier.width(10.dp))

        Column(
            modifier = Modifier
                .padding(end = 10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null mainTitle falls back to the literal "COUPON".
            Text(
                mainTitle ?: "COUPON",
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = payTextStyle14(
                    color = colorResource(R.color.subTextColor)
                )
            )

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = middleText,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = payTextStyle16(
                    color = colorResource(R.color.mainTextColor),
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.height(2.dp))

            // expandAtEnd and synchronizer pass straight through; synchronizer is null when the
            // caller omits it.
            UseConditionsList(
                contents = useConditionsContents,
                expandAtEnd = expandAtEnd,
                synchronizer = synchronizer
            )

        }
    }
}
