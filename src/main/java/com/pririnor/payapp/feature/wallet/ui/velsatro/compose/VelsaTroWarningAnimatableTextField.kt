/*
 * Gives the split-bill amount fields and their underline one shared sideways shake.
 * rememberWarningShake returns an Animatable offset, and each composable applies it as an x offset
 * after the caller's modifier, so a field and its line shake together when given the same warning
 * flag and trigger. The two text fields differ only in value type (plain String or TextFieldValue
 * with its own selection), in whether readOnly is passed through, and in the decorationBox each
 * takes. Both are always single-line.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The split-bill amount field: a plain text field that shakes sideways while [isWarning] holds,
 * once more each time [animationTrigger] changes (the screens count their key presses into it).
 */
@Composable
internal fun VelsaTroWarningAnimatableTextField(
    isWarning: Boolean,
    animationTrigger: Int,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    cursorBrush: Brush,
) {
    // Reading shake.value here, in composition, recomposes the field on each animation frame so
    // the offset follows the shake.
    val shake = rememberWarningShake(isWarning, animationTrigger)
    // The caller's readOnly is passed through here; the TextFieldValue variant below never sets
    // it.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.offset(x = shake.value.dp),
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = VelsaTroWarningAnimatableSingletons.Function0Unit,
    )
}

/**
 * The split amount's row field: as [VelsaTroWarningAnimatableTextField], on a value with its own
 * selection, never read-only.
 */
@Composable
internal fun WarningAnimatableTextField(
    isWarning: Boolean,
    animationTrigger: Int,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    cursorBrush: Brush,
) {
    // The same shake as the String field above, so a row field and its warningLine move in step
    // for the same inputs.
    val shake = rememberWarningShake(isWarning, animationTrigger)
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.offset(x = shake.value.dp),
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = VelsaTroWarningAnimatableSingletons.SecondInnerTextFieldDecoration,
    )
}

/**
 * The underline below a split amount: a [strikeHeight] line in [strikeColor] that shakes with its
 * field while [isVisibleStrike] holds.
 */
@Composable
internal fun warningLine(
    isVisibleStrike: Boolean,
    animationTrigger: Int,
    strikeColor: Color,
    strikeHeight: Dp,
    modifier: Modifier = Modifier,
) {
    // The line is drawn whether or not isVisibleStrike holds; the flag only decides whether it
    // shakes or snaps back to zero.
    val shake = rememberWarningShake(isVisibleStrike, animationTrigger)
    Box(
        modifier = modifier
            .offset(x = shake.value.dp)
            .height(strikeHeight)
            .background(strikeColor)
    )
}

/**
 * A sideways offset in dp that runs one short shake while [isWarning] holds, again each time
 * [animationTrigger] changes.
 */
@Composable
private fun rememberWarningShake(isWarning: Boolean, animationTrigger: Int): Animatable<Float, AnimationVector1D> {
    // Remembered so the offset survives recompositions; it starts at 0, so a field never warned
    // stays in place.
    val shake = remember { Animatable(0f) }
    // Keyed on both inputs: a change to either cancels a running shake and starts over. Pressing a
    // key while the warning holds changes only the trigger, and that alone restarts the shake.
    LaunchedEffect(isWarning, animationTrigger) {
        if (isWarning) {
            // Over 300ms the offset goes 0 to -8dp at 50ms, 8dp at 100ms, -6dp at 150ms, 6dp at
            // 200ms, -3dp at 250ms, and ends at the target 0, so each shake leaves the field where
            // it began.
            shake.animateTo(0f, keyframes {
                durationMillis = 300
                -8f at 50
                8f at 100
                -6f at 150
                6f at 200
                -3f at 250
            })
        } else {
            // Snaps without animating, so clearing the warning mid-shake puts the field back in
            // place at once.
            shake.snapTo(0f)
        }
    }
    // The Animatable itself is returned, not its value, so callers read the current offset on
    // every frame.
    return shake
}
