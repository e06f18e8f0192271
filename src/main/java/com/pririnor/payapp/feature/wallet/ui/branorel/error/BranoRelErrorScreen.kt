/*
 * Draws an error card from a single BranoRelError: an optional close icon, an optional animated or
 * static visual, a title, a description and a full-width action button. The close icon and the
 * button each send an analytics click event when their code is non-null, then call the close
 * callback or the error's own onButtonClick. A local loading flag is switched on by a button tap
 * and cleared only when a different error value arrives, so the button's spinner stays until the
 * caller supplies a new error. The two previews place the screen inside the same card frame, using
 * listeners that override nothing.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.analytics2.Analytics
import app.resources7.ResourceIds
import app.ui.button.BoxButton

import com.pririnor.payapp.common.compose.InfiniteLottieAnimation
import com.pririnor.payapp.common.compose.payTextStyle15
import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize

@Composable
fun BranoRelErrorScreen(
    error: BranoRelError,
    onCloseClick: () -> Unit
) {
    // The remember has no key, so the flag survives recomposition and changes to error; only the
    // tap handler and the effect below write it.
    val isLoading = remember { mutableStateOf(false) }

    // 에러가 변경되면 버튼 로딩 상태 초기화
    LaunchedEffect(error) {
        // The effect runs on first composition, which is a no-op because the flag is already
        // false, and again whenever error changes by equals. An equal error passed again leaves
        // the flag true.
        isLoading.value = false
    }

    // The card height is fixed at 380dp, and the Box lets the close icon overlay the content
    // column instead of pushing it down.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(380.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.errorCardBackground)),
        contentAlignment = Alignment.Center
    ) {
        // 닫기 버튼 (우측 상단)
        if (error.showCloseButton) {
            // Because clickable comes after padding, the tap area is the icon's own bounds, not
            // the 18dp margin around it. A null indication removes the ripple.
            Icon(
                painter = painterResource(R.drawable.close_icon),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(18.dp)
                    .align(Alignment.TopEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // nClick 클릭 이벤트 (닫기 버튼)
                        error.closeClickCode?.let { code ->
                            Analytics.sendSimpleNClickEvent(code)
                        }

                        // This runs even when closeClickCode is null; in that case only the
                        // analytics event is skipped. It does not touch the loading flag.
                        onCloseClick()
                    },
                tint = colorResource(R.color.icon_tint)
            )
        }

        // The outer column fills the card height, so the weighted inner column takes all space
        // left above the button area.
        Column(
            modifier = Modifier.fillMaxHeight()
        ) {
            // 콘텐츠 영역
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Any visual that is neither Lottie nor Drawable draws nothing, but the spacer
                // below is still emitted, leaving a 16dp gap above the title.
                when (val visual = error.visual) {
                    is BranoRelError.Visual.Lottie -> {
                        InfiniteLottieAnimation(
                            rawRes = visual.resId,
                            modifier = Modifier.height(60.dp)
                        )
                    }

                    is BranoRelError.Visual.Drawable -> {
                        Image(
                            painter = painterResource(visual.resId),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp),
                            contentScale = ContentScale.Fit
                        )
                    }

                    else -> {}
                }

                Spacer(Modifier.height(16.dp))

                // 타이틀
                val title = stringResource(error.titleResId)
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = payTextStyle18(
                        color = colorResource(R.color.errorTitle),
                        fontWeight = FontWeight.Normal
                    )
                )

                Spacer(Modifier.height(8.dp))

                // 설명
                val subtitle = if (error.descriptionResId != 0) {
                    stringResource(error.descriptionResId)
                } else {
                    error.description
                }
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    style = payTextStyle15(color = colorResource(R.color.errorDescription))
                )
            }

            // 버튼 영역
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, end = 18.dp, bottom = 18.dp),
                contentAlignment = Alignment.Center
            ) {
                // loading reads the state value, so setting isLoading recomposes the button into
                // its loading look.
                BoxButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = WelriTecBoxButtonSize.LARGE,
                    text = stringResource(error.buttonTextResId),
                    loading = isLoading.value,
                    leadingIcon = {
                        if (error.buttonIconResId != 0) {
                            // When buttonIconResId is 0 the leading-icon slot is still passed but
                            // draws nothing.
                            Icon(
                                painter = painterResource(error.buttonIconResId),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    },
                    onClick = remember(error) {
                        {
                            // The handler is remembered per error so it always calls the current
                            // error's action; a keyless remember would keep calling the first
                            // error's onButtonClick. The flag is set before the action runs, so
                            // the spinner shows for whatever the action starts.
                            isLoading.value = true

                            // nClick 클릭 이벤트 (버튼)
                            error.buttonClickCode?.let { code ->
                                Analytics.sendSimpleNClickEvent(code)
                            }

                            // This is called on every tap; the handler does not check isLoading
                            // first.
                            error.onButtonClick.invoke()
                        }
                    }
                )
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun VirtualAccountErrorPreview() {
    // BranoRelErrorScreen already draws its own 380dp rounded card, so the preview shows it on an
    // identical backdrop.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(380.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.errorCardBackground)),
        contentAlignment = Alignment.Center
    ) {
        // An object with no overrides compiles only if every OnActionClickListener member has a
        // default body, so the preview's button actions do whatever those defaults do.
        val error = BranoRelError.VirtualAccountIssuanceError(
            object : BranoRelError.OnActionClickListener {}
        )
        BranoRelErrorScreen(error = error, onCloseClick = {})
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun TemporaryErrorPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(380.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.errorCardBackground)),
        contentAlignment = Alignment.Center
    ) {
        // Same empty listener as above, showing how the TemporaryError variant renders.
        val error = BranoRelError.TemporaryError(
            object : BranoRelError.OnActionClickListener {}
        )
        BranoRelErrorScreen(error = error, onCloseClick = {})
    }
}
