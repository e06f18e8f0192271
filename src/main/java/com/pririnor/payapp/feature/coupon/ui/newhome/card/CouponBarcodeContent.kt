/*
 * Shows a coupon's barcodes as a swipeable pager, with each page holding a barcode image above its
 * formatted number and dot indicators when the coupon has more than one barcode.
 * CouponBarcodePager collects the index, bitmap and number flows from CouponNewHomeViewModel. It
 * writes the number for the current page back through setBarcodeNum and hands the collected values
 * to CouponBarcodeContent. While the bitmap is Loading, CouponBarcodeContent reserves an 80dp slot
 * and passes its measured pixel size to refreshBarcode. Page changes send next or previous
 * analytics events, decided by comparing with the last page seen.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics2.Analytics
import com.pririnor.payapp.common.code.core.BarcodeChunker
import com.pririnor.payapp.common.code.core.BarcodeNumberFormatter
import com.pririnor.payapp.common.compose.payTextStyle13
import com.pririnor.payapp.common.extension.collectAsLaunchedEffectWithLifecycle
import com.pririnor.payapp.common.support.AsyncResult
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel
import coupon.ui.model.CouponUiModel
import coupon.ui.model.getBarcodeAt
import coupon.ui.model.getBarcodeAtOrNull
import coupon.ui.model.barcodeCount
import res.R

/**
 * Draws one barcode page: the image, or a placeholder, chosen by the state of barcodeBitmap, then
 * the number formatted with barcodeDisplayFormat; both fade together when isDimmed is true.
 */
@Composable
fun CouponBarcodeContent(
    barcode: String,
    barcodeDisplayFormat: String,
    barcodeBitmap: AsyncResult<Bitmap>,
    couponViewModel: CouponNewHomeViewModel,
    isDimmed: Boolean,
) {
    // Not remembered, so a new formatter is built on every recomposition.
    val numberFormatter = BarcodeNumberFormatter()
    // One alpha is shared by image and text, so a dimmed coupon fades as a whole to 20% opacity.
    val alphaValue = if (isDimmed) 0.2f else 1f

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Failure draws nothing in the image slot, leaving only the spacer and the number text.
        when (barcodeBitmap) {
            is AsyncResult.Loading -> {
                // The empty box has the same 80dp height as the loaded image, so the layout does
                // not jump. onSizeChanged reports pixels, so a full-width 1080px slot at density 3
                // asks for 1080 x 240, and it fires again whenever the size changes.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .onSizeChanged {
                            couponViewModel.refreshBarcode(barcode, it.width, it.height)
                        },
                )
            }

            is AsyncResult.Failure -> {}

            is AsyncResult.Success -> {
                // ContentScale.Fit keeps the bitmap's aspect ratio inside the full-width 80dp box
                // instead of stretching it.
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .alpha(alphaValue),
                    bitmap = barcodeBitmap.value.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        // The number is still shown when the image failed or is loading.
        Text(
            text = numberFormatter.formatWithGroupPattern(
                barcode,
                barcodeDisplayFormat,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alphaValue),
            textAlign = TextAlign.Center,
            style = payTextStyle13(colorResource(R.color.barcode_number)),
        )
    }
}

/**
 * Hosts one page per barcode and keeps the view model's current barcode number in step with the
 * visible page.
 */
@Composable
fun CouponBarcodePager(
    modifier: Modifier = Modifier,
    couponUiModel: CouponUiModel,
    couponViewModel: CouponNewHomeViewModel,
) {
    val barcodeIndex by couponViewModel.barcodeIndexStateFlow.collectAsStateWithLifecycle()
    // initialPage is read from barcodeIndex only when the state is first created; later index
    // changes do not move the pager. pageCount is a lambda, so barcodeCount is read when needed.
    val pagerState = rememberPagerState(
        initialPage = barcodeIndex,
        pageCount = { couponUiModel.barcodeCount },
    )
    // Used or expired coupons are shown dimmed.
    val isDimmed = couponUiModel.isUsed() || couponUiModel.isExpired()
    val barcodeBitmapValue by couponViewModel.barcodeBitmapStateFlow.collectAsStateWithLifecycle()
    val barcodeTextValue by couponViewModel.barcodeNumStateFlow.collectAsStateWithLifecycle()

    // Every emission of the barcode number calls resetBarcodeIndex through the lifecycle-aware
    // collector.
    couponViewModel.barcodeNumStateFlow.collectAsLaunchedEffectWithLifecycle {
        couponViewModel.resetBarcodeIndex()
    }

    // Starts at the pager's first page, so the first run of the effect below sends no event.
    var previousPage by remember { mutableIntStateOf(pagerState.currentPage) }
    // Keyed on currentPage, so it reruns on each page change: going from page 0 to 1 sends the
    // next event, from 1 to 0 the previous event, and an unchanged page sends nothing.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage > previousPage) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.barcodenext")
        } else if (pagerState.currentPage < previousPage) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.barcodeprev")
        }
        previousPage = pagerState.currentPage
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            state = pagerState,
        ) { index ->
            couponUiModel.getBarcodeAt(pagerState.currentPage).also {
                // An absent barcode is written as an empty string.
                couponViewModel.setBarcodeNum(it ?: "")
            }
            // When the coupon has no entry at index 0, the display format is built from the
            // current number with groupWithCommas in groups of 4.
            CouponBarcodeContent(
                barcode = barcodeTextValue,
                barcodeDisplayFormat = couponUiModel.getBarcodeAtOrNull(0)
                    ?: BarcodeChunker.groupWithCommas(barcodeTextValue, 4),
                barcodeBitmap = barcodeBitmapValue,
                couponViewModel = couponViewModel,
                isDimmed = isDimmed,
            )
        }

        // Indicator dots appear only for two or more barcodes.
        if (couponUiModel.barcodeCount > 1) {
            Spacer(Modifier.height(10.dp))
            // Page indicator
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One 8dp circle per barcode, each with 6dp trailing padding; only the dot equal
                // to currentPage gets the selected color.
                repeat(couponUiModel.barcodeCount) { iteration ->
                    val color = if (pagerState.currentPage == iteration) {
                        R.color.indicator_selected
                    } else {
                        R.color.indicator_unselected
                    }

                    Box(
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .clip(CircleShape)
                            .background(color = colorResource(color))
                            .size(8.dp),
                    )
                }
            }
        }
    }
}
