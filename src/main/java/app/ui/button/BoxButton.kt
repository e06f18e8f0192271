/*
 * Draws a rounded, bordered box button in Compose that shows either a centered text row with
 * optional icons or a looping Lottie progress animation. BoxButtonRes turns a string resource into
 * text and calls BoxButton, which splits a size object into font size, height and corner radius
 * for BoxButtonCore. BoxButtonCore does all the drawing. A color resource id of 0 means "not set",
 * so the style's color, or the disabled style's color, is used instead.
 */
package app.ui.button

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pririnor.payapp.common.compose.createTextStyle
import com.pririnor.payapp.common.extension.pressButtonInteraction
import com.pririnor.welritec.design.button.WelriTecButtonLoadingColor
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize

/**
 * The fixed height, press handling, border, clip and background are applied before the caller's
 * modifier, which is added last through then(modifier). A caller's modifier therefore cannot
 * change the clip or the background. Height, radius and fontSize are plain floats read as dp.
 * pressEffect defaults to false here, while both wrappers default it to true.
 */
@Composable
fun BoxButtonCore(
    modifier: Modifier = Modifier,
    fontSize: Float,
    height: Float,
    radius: Float,
    style: WelriTecButtonStyle = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
    text: String,
    enabled: Boolean = true, // 비활성화 옵션
    loading: Boolean = false, // 로딩 옵션

    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,

    // 누름 효과 사용 여부
    pressEffect: Boolean = false,

    @ColorRes backgroundColor: Int = 0,
    @ColorRes borderColor: Int = 0,
    @ColorRes textColor: Int = 0,
    fontWeight: FontWeight? = null,
    loadingColor: WelriTecButtonLoadingColor? = null,

    onClick: () -> Unit
) {
    // 진행바 Lottie 사용

    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(loadingColor?.loadingLottieResId ?: style.loadingLottieResId)
    )
    // The animation file comes from loadingColor when one is given and from style otherwise. The
    // composition and its endlessly repeating progress are set up on every call, whether or not
    // loading is true.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    // color 설정
    val resolvedBackgroundColor = colorResource(
        when {
            // An explicit backgroundColor wins even when the button is disabled. For example, with
            // backgroundColor = 0 and enabled = false, the DISABLED style's background is used.
            backgroundColor != 0 -> backgroundColor
            enabled -> style.backgroundColor
            else -> WelriTecButtonStyle.DISABLED.backgroundColor
        }
    )

    // 누름 상태에 따라 바뀌는 배경색
    val backgroundColorState: MutableState<Color> = remember {
        // Seeded once with the first resolved color, because remember has no key. Afterwards only
        // onBgColorChanged writes it, so a later change to enabled, style or backgroundColor reaches the
        // background only through a press.
        mutableStateOf(resolvedBackgroundColor)
    }

    // 컴포넌트 size 설정
    Box(
        modifier = Modifier
            .height(height.dp)
            .pressButtonInteraction(
                isEnabled = enabled && !loading,
                usePressedInteraction = pressEffect,
                onBgColorChanged = {
                    backgroundColorState.value = it
                },
                bgColor = resolvedBackgroundColor,
                onClick = onClick
            )
            .border(
                width = 1.dp,
                color = when {
                    // An explicit borderColor is drawn even when disabled. The style's border is
                    // used only when it is nonzero and the button is enabled. Otherwise the border
                    // color is Color.Unspecified.
                    borderColor != 0 -> colorResource(borderColor)
                    style.borderColor != 0 && enabled -> colorResource(style.borderColor)
                    else -> Color.Unspecified
                },
                shape = RoundedCornerShape(radius.dp)
            )
            .clip(RoundedCornerShape(radius.dp))
            .background(color = backgroundColorState.value)
            .then(modifier)
    ) {
        // While loading, the 36x15dp animation replaces the text and icons, and press handling is
        // off through isEnabled = enabled && !loading.
        if(loading){
            // The same composition that was loaded above is drawn, with progress read lazily
            // through the lambda.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(36.dp)
                    .height(15.dp),
            )
        }else{
            // The row is centered inside the box, and its children are centered vertically, so
            // icons line up with the text.
            Row(
                modifier = Modifier
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 2dp gap is added only when an icon is present, so a button with text only
                // has no extra offset.
                if (leadingIcon != null) {
                    leadingIcon()
                    Spacer(modifier = Modifier.width(2.dp))
                }
                // The text color follows the same precedence as the background: explicit
                // textColor, then the style when enabled, then the DISABLED style. fontSize is
                // converted from dp to sp with the current density, so the drawn size stays at
                // fontSize dp whatever the user's font scale is. fontWeight falls back to the
                // style's numeric weight.
                Text(
                    text = text,
                    style = createTextStyle(
                        color = colorResource(
                            when {
                                textColor != 0 -> textColor
                                enabled -> style.textColor
                                else -> WelriTecButtonStyle.DISABLED.textColor
                            }
                        ),
                        fontSize = with(LocalDensity.current) { fontSize.dp.toSp() },
                        fontWeight = fontWeight ?: FontWeight(style.fontWeight.weight),
                        textAlign = TextAlign.Center
                    )
                )
                // This mirrors the leading icon, with the gap placed before the trailing icon.
                if (trailingIcon != null) {
                    Spacer(modifier = Modifier.width(2.dp))
                    trailingIcon()
                }
            }
        }
    }
}

/**
 * Same parameters as BoxButton, except that text is a string resource id. It is resolved with
 * stringResource in composition, so the shown text follows the current locale configuration.
 */
@Composable
fun BoxButtonRes(
    modifier: Modifier = Modifier,
    size: WelriTecBoxButtonSize,
    style: WelriTecButtonStyle = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
    @StringRes
    text: Int,
    enabled: Boolean = true, // 비활성화 옵션
    loading: Boolean = false, // 로딩 옵션

    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,

    // 누름 효과 사용 여부
    pressEffect: Boolean = true,

    @ColorRes backgroundColor: Int = 0,
    @ColorRes borderColor: Int = 0,
    @ColorRes textColor: Int = 0,
    fontWeight: FontWeight? = null,
    loadingColor: WelriTecButtonLoadingColor? = null,
    onClick: () -> Unit
) {
    // Every argument is passed on unchanged except text, which is now the resolved string.
    BoxButton(
        modifier = modifier,
        size = size,
        style = style,
        text = stringResource(text),
        enabled = enabled,
        loading = loading,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        pressEffect = pressEffect,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        textColor = textColor,
        fontWeight = fontWeight,
        loadingColor = loadingColor,
        onClick = onClick
    )
}

/**
 * Takes a WelriTecBoxButtonSize in place of raw dimensions, so callers choose from predefined
 * sizes. pressEffect defaults to true, unlike in BoxButtonCore.
 */
@Composable
fun BoxButton(
    modifier: Modifier = Modifier,
    size: WelriTecBoxButtonSize,
    style: WelriTecButtonStyle = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
    text: String,
    enabled: Boolean = true, // 비활성화 옵션
    loading: Boolean = false, // 로딩 옵션

    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,

    // 누름 효과 사용 여부
    pressEffect: Boolean = true,

    @ColorRes backgroundColor: Int = 0,
    @ColorRes borderColor: Int = 0,
    @ColorRes textColor: Int = 0,
    fontWeight: FontWeight? = null,
    loadingColor: WelriTecButtonLoadingColor? = null,

    onClick: () -> Unit
) {
    // The size is split into fontSize, height and radius. All other arguments pass through
    // unchanged.
    BoxButtonCore(
        modifier = modifier,
        fontSize = size.fontSize,
        height = size.height,
        radius = size.radius,
        style = style,
        text = text,
        enabled = enabled,
        loading = loading,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        pressEffect = pressEffect,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        textColor = textColor,
        fontWeight = fontWeight,
        loadingColor = loadingColor,
        onClick = onClick
    )
}
