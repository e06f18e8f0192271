package com.pririnor.payapp.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Section labels of the balance detail sheet: payTextStyle14, start aligned.
 */
@Composable
fun labelTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W400,
): TextStyle = payTextStyle14(color = color, fontWeight = fontWeight, textAlign = TextAlign.Start)

/**
 * Amounts on the balance detail cards: payTextStyle16.
 */
@Composable
fun amountTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W700,
): TextStyle = payTextStyle16(color = color, fontWeight = fontWeight, textAlign = TextAlign.End)

/**
 * The total in the balance detail sheet's 34 dp row: payTextStyle24.
 */
@Composable
fun largeTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W700,
): TextStyle = payTextStyle24(color = color, fontWeight = fontWeight, textAlign = TextAlign.Start)

/**
 * The underlined account line: payTextStyle13.
 */
@Composable
fun linkTextStyle(color: Color): TextStyle = payTextStyle13(color = color, textAlign = TextAlign.Start)

/**
 * A shimmering block of the caller's size with rounded corners.
 */
@Composable
fun BalanceDetailRoundSkeleton(
    modifier: Modifier,
    cornerRadius: Dp,
) {
    RoundedCornerSkeletonModified(modifier = modifier, radius = cornerRadius)
}

/**
 * Stands where the sheet's total goes while the balance is read: the size of the skeleton sheet's
 * total row.
 */
@Composable
fun BottomSheetSkeleton() {
    RoundedCornerSkeletonBasic(width = 172.dp, height = 34.dp, radius = 6.dp)
}
