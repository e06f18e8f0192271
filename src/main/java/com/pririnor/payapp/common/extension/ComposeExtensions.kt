package com.pririnor.payapp.common.extension

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.animation.buttonPressEasing
import app.resources7.ResourceIds
import app.util.resourceUri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * # 공통 적용 shimmer 효과 Modifier
 */
fun Modifier.shimmer(
    backgroundColor: Color
): Modifier = composed {
    val infiniteTransition = rememberInfiniteTransition(label = "infinite shimmer transition")
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(600, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "alpha animation"
    )

    // Alpha runs from 1 to 0.5, so the background alpha swings between 0.05 and 0.025, taking
    // 1200ms per round trip.
    this.background(
        color = backgroundColor.copy(alpha = alpha * 0.05f)
    )
}

/**
 * # @Composable function 에서 사용할 PX 2 DP
 */
@Composable
fun Int.toDp() = with(LocalDensity.current) { this@toDp.toDp() }

/**
 * # @Composable function 에서 사용할 DP 2 PX
 */
@Composable
fun Dp.toPx() = with(LocalDensity.current) { this@toPx.roundToPx() }

/**
 * # @Composable 에서 사용할 ResourceId 2 Uri
 */
@Composable
fun Int.toResourceUri() = resourceUri(context = LocalContext.current)

/**
 * # 리플 없는 클릭 Modifier
 */
fun Modifier.noRipple(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) {
        onClick()
    }
}

/**
 * # 리플 없는 클릭 Modifier
 * - intervalMillis 이내의 중복 클릭은 무시
 */
fun Modifier.noRippleWithSingleClick(
    intervalMillis: Long = 2000L,
    onClick: () -> Unit
): Modifier = composed {
    var lastClickTime by remember { mutableLongStateOf(0L) }
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) {
        val currentTimeMillis = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click always passes. A click exactly
        // intervalMillis later is still ignored. Because this uses the wall clock, a device time
        // change shifts the window.
        if (currentTimeMillis - lastClickTime > intervalMillis) {
            onClick()
            lastClickTime = currentTimeMillis
        }
    }
}

/**
 * # 버튼 누르기 효과 Modifier
 * 클릭하면 잠깐 줄어들었다가 돌아오는 클릭 이펙트
 * - onBgColorChanged 람다로 배경효과 처리
 *
 * @param shrinkDp 눌렀을 때 줄어드는 크기
 * @param bgColor 눌렀을 때는 pressedOverlayColor 를 덮은 색이 onBgColorChanged 에 전달됨
 * @param usePressedInteraction 누르기 동작 여부
 */
@Composable
fun Modifier.pressButtonInteraction(
    isEnabled: Boolean,
    usePressedInteraction: Boolean,
    shrinkDp: Dp = 10.dp,
    onClick: () -> Unit,
    onBgColorChanged: (Color) -> Unit,
    bgColor: Color,
    pressedOverlayColor: Color = colorResource(id = ResourceIds.DimenIds.yl)
) = composed {
    var isPressed by remember { mutableStateOf(false) }
    var indentSize by remember { mutableFloatStateOf(0f) }

    /** 스케일링 계산 (dp를 px 로 변환) */
    val shrinkPx = shrinkDp.toPx()

    // 눌렸을 때 축소 비율 (누르기 / 놓기)
    val targetScale = remember(isPressed, indentSize, shrinkPx) {
        // Before onSizeChanged reports a width, indentSize is 0. Returning 1.0 here avoids
        // dividing by zero and leaves the button unscaled.
        if( !isPressed || indentSize <= 0f ) return@remember 1.0f
        // Shrinks the width by shrinkPx and scales both axes by that ratio. For example, a
        // 200px-wide button with a 30px shrink gives (200 - 30) / 200 = 0.85, while a 40px-wide
        // one gives 0.25, which is clamped up to 0.5.
        var targetScale = (indentSize - shrinkPx) / indentSize

        // 스케일 이상값 Clamping 조절
        targetScale.coerceAtLeast(0.5f).coerceAtMost(1.0f)
    }

    // 스케일 애니메이션
    val animatedScale = animateFloatAsState(
        targetValue = targetScale, animationSpec = tween(
            durationMillis = 130,
            easing = buttonPressEasing
        ), label = "pressButtonShrinkScale"
    )

    val resultBgColor = if (isPressed) {
        pressedOverlayColor.compositeOver(bgColor)
    } else bgColor

    // Keyed on the color itself, so the callback runs on first composition and again only when the
    // pressed state changes the result.
    LaunchedEffect(resultBgColor) {
        onBgColorChanged(resultBgColor)
    }

    // Keying on both flags restarts gesture detection when they change, so the lambdas read their
    // current values.
    this.pointerInput(isEnabled, usePressedInteraction) {
        detectTapGestures(
            onPress = {
                if (usePressedInteraction && isEnabled) {
                    isPressed = true
                    // Suspends until the pointer lifts, so isPressed stays true for the whole
                    // hold.
                    awaitRelease()
                    isPressed = false
                }
            },
            onTap = {
                if (isEnabled) {
                    onClick()
                }
            }
        )
    }.onSizeChanged {
        // Only the width is measured, so a tall, narrow button shrinks by the same ratio
        // vertically.
        indentSize = it.width.toFloat()
    }.graphicsLayer {
        scaleX = animatedScale.value
        scaleY = animatedScale.value
    }
}

/**
 * Compose LifecycleAware Collect
 * 화면 Active 에 따른 Flow Collect
 * ---
 * - minActiveState 는 기본적으로 Lifecycle.State.STARTED
 * - context 가 EmptyCoroutineContext 가 아니면 해당 context 에서 collect
 */
@Composable
fun <T> Flow<T>.collectAsLaunchedEffectWithLifecycle(
    context: CoroutineContext = EmptyCoroutineContext,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: (T) -> Unit
) {
    // The Unit key starts this effect once, and it keeps the lifecycleOwner, context and block
    // from the first composition.
    LaunchedEffect(Unit) {
        // Collection is cancelled below minActiveState and restarts from the beginning of the flow
        // each time the state is reached again.
        lifecycleOwner.repeatOnLifecycle(minActiveState) {
            if( context == EmptyCoroutineContext ) {
                this@collectAsLaunchedEffectWithLifecycle.collect { block(it) }
            }else{
                withContext(context){
                    this@collectAsLaunchedEffectWithLifecycle.collect { block(it) }
                }
            }
        }
    }
}


/**
 * instance 확장함수 특정조건 shorthand 해법
 * - ifTrue / ifFalse 로 만든 Modifier 를 뒤에 이어 붙임
 *
 * 사용예
 *  Box( modifier = Modifier.conditional(
 *      condition = isSelected,
 *      ifTrue = { background(Color.Green) },
 *      ifFalse = { background(Color.Gray) }
 * )
 */
@Composable
fun Modifier.conditional(
    condition : Boolean, ifTrue : @Composable Modifier.() -> Modifier, ifFalse : (@Composable Modifier.() -> Modifier)? = null
) : Modifier {
    return when {
        // ifTrue is applied to an empty Modifier and its result is appended, so it does not see
        // the existing chain.
        condition -> then(Modifier.ifTrue())
        ifFalse != null -> then(Modifier.ifFalse())
        else -> this
    }
}

/**
 * # @Composable function 에서 사용할 폰트사이즈
 */
val Float.textDp: TextUnit
    /**
     * Dividing out the font scale keeps the text at this dp size whatever the user's font scale
     * is.
     */
    @Composable
    @JvmName("getTextDp")
    get() = with(LocalDensity.current) { this@textDp.dp.toSp() }

/**
 * # @Composable function 에서 사용할 폰트사이즈
 */
val Int.textDp: TextUnit
    @Composable
    @JvmName("getTextDp")
    get() = with(LocalDensity.current) { this@textDp.dp.toSp() }
