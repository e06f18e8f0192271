/*
 * Lays out the content of a constraint layout for choosing a message: a top spacer, an editable
 * message field, an edit label while the keyboard is hidden, and, unless the field height is being
 * computed, an image, loading or animation area above a bottom spacer. Each pass resets the scope,
 * creates six refs and places each child with constrainAs against the ref above it. The text,
 * keyboard-visibility and height-computing states are shared by the field, its listeners and the
 * constraint objects. After composition a side effect clones the built constraints and either
 * seeds start and end with the clone or sends it on channel.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.pririnor.payapp.common.compose.LoadingIndicator
import com.pririnor.payapp.common.compose.payTextStyle12
import com.pririnor.payapp.common.compose.payTextStyle24
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroStillImage
import app.velsatro.VelsaTroGlobalScreenActions
import app.velsatro.VelsaTroSelectMessageActions
import velsatro.VelsaTroMessage
import kotlinx.coroutines.channels.Channel

/**
 * Each constructor value is read during invoke; the MutableState values are handed on to listeners
 * and constraint objects so they all see the same state.
 */
class VelsaTroSelectMessageScreenContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val focusRequester: FocusRequester,
    private val velsaTroSelectMessageActions: VelsaTroSelectMessageActions,
    private val velsaTroGlobalScreenActions: VelsaTroGlobalScreenActions,
    private val localFocusManager: FocusManager,
    private val lottieResult: LottieCompositionResult,
    private val currentMessage: VelsaTroMessage,
    private val textFieldStateDelegate: MutableState<TextFieldValue>,
    private val isKeyboardVisibleDelegate: MutableState<Boolean>,
    private val isFieldHeightComputingDelegate: MutableState<Boolean>,
    private val lottieCompositionDelegate: LottieCompositionResult,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the whole
        // group is skipped and the earlier output stays in place.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace events are recorded only while a system trace is running; the matching
        // traceEventEnd runs at the end of invoke.
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)",
            )
        }
        contentTracker.value = Unit
        // Only an Unknown source becomes Content; a source that was already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs makes each pass rebuild its refs and constraints from
        // scratch rather than adding to the previous pass's set.
        scope.reset()
        val main = scope
        composer.startReplaceGroup(1197859827)
        // The six refs map to the children in order: button is the top spacer, wrapContent the
        // field, lottieError the spacer under the field, inputTextDesc the edit label, buttonInput
        // the image or animation area and Input the bottom spacer.
        val flowRow2 = main.createRefs()
        val button = flowRow2.component1()
        val wrapContent = flowRow2.component2()
        val lottieError = flowRow2.component3()
        val inputTextDesc = flowRow2.component4()
        val buttonInput = flowRow2.component5()
        val Input = flowRow2.component6()

        // Top spacer
        val case123 = Modifier.height(40.dp)
        // With a false key the cached value is built once and kept for the life of this
        // composition.
        val topSpacerConstraints = composer.cache(false) { TopSpacerConstraints }
        Spacer(main.constrainAs(case123, button, topSpacerConstraints), composer, 0)

        // Message input field, read-only while the keyboard is hidden
        val history = getTextFieldState(textFieldStateDelegate)
        val VelsaTroStylesItem21 = payTextStyle24(
            colorResource(R.color.dutch_pay_message_text, composer, 0),
            FontWeight.W600,
            0,
            0L,
            g5.m_2.b.d(),
            false,
            composer,
            24624,
            44,
        )
        val case2 = SolidColor(colorResource(R.color.dutch_pay_message_cursor, composer, 0))
        // This is true while the keyboard flag is false, and it is passed in BasicTextField's
        // read-only position, so the field cannot be edited while the keyboard is hidden.
        val intProvider = !isKeyboardVisible(isKeyboardVisibleDelegate)
        val dutchColumn1 = Modifier.fillMaxWidth()
        // The value 20 is reused for the field's side padding and the bottom spacer's padding,
        // which keeps the two aligned.
        val horizontalPadding = 20
        val dpRequester7 = dutchColumn1.padding(horizontal = horizontalPadding.dp)
        // The same focusRequester is given to EditButtonClickModifier, so the edit label and this
        // field share one focus target.
        val case32 = dpRequester7.focusRequester(focusRequester)
        // The listener is rebuilt only when either actions object changes; the state delegates are
        // not part of the key, so the cached listener keeps the delegates it was first given.
        val stickerImages = composer.cache(
            composer.changed(velsaTroSelectMessageActions) or composer.changed(velsaTroGlobalScreenActions),
        ) {
            MessageFieldFocusChangedListener(
                velsaTroSelectMessageActions,
                velsaTroGlobalScreenActions,
                isKeyboardVisibleDelegate,
                textFieldStateDelegate,
            )
        }
        val case1234 = case32.onFocusChanged(stickerImages)
        // The key is the identity of localFocusManager, so a new manager instance produces a new
        // listener.
        val keyEventListener = composer.cache(composer.changedInstance(localFocusManager)) {
            MessageFieldKeyEventListener(localFocusManager)
        }
        // Preview key events reach this listener before the text field itself sees them.
        val keyEventModifier = case1234.onPreviewKeyEvent(keyEventListener)
        // The field's constraints refer to the top spacer's ref and are rebuilt when that ref
        // changes.
        val messageFieldConstraints = composer.cache(composer.changed(button)) {
            MessageFieldConstraints(button)
        }
        val messageFieldModifier = main.constrainAs(keyEventModifier, wrapContent, messageFieldConstraints)
        // Created once and bound to textFieldStateDelegate, so edits made in the field go through
        // this one listener.
        val valueChangeListener = composer.cache(false) {
            MessageFieldValueChangeListener(textFieldStateDelegate)
        }
        // rememberComposableLambda keeps one decoration lambda instance across passes, which
        // receives the current message and both states.
        BasicTextField(
            history,
            valueChangeListener,
            messageFieldModifier,
            false,
            intProvider,
            VelsaTroStylesItem21,
            null,
            null,
            false,
            0,
            0,
            null,
            null,
            null,
            case2,
            rememberComposableLambda(
                342825247,
                true,
                MessageFieldDecorationBox(currentMessage, textFieldStateDelegate, isKeyboardVisibleDelegate),
                composer,
                54,
            ),
            composer,
            48,
            196608,
            16328,
        )

        // Spacer below the input field
        val componentSize13 = 14
        // The value 14 sets both this spacer's height and the edit label's horizontal padding.
        val fieldSpacerModifier = Modifier.height(componentSize13.dp)
        val fieldSpacerConstraints = composer.cache(composer.changed(wrapContent)) {
            MessageFieldSpacerConstraints(wrapContent)
        }
        Spacer(main.constrainAs(fieldSpacerModifier, lottieError, fieldSpacerConstraints), composer, 0)

        // Edit button, shown only while the keyboard is hidden
        if (!isKeyboardVisible(isKeyboardVisibleDelegate)) {
            // Each branch of the condition gets its own replace group, and the empty else group
            // keeps the group structure matched when the label is absent.
            composer.startReplaceGroup(1202528519)
            val images2 = stringResource(R.string.dutch_pay_message_edit, composer, 0)
            val StylesKt1 = payTextStyle12(
                colorResource(R.color.dutch_pay_message_text, composer, 0),
                FontWeight.W500,
                0,
                0L,
                null,
                false,
                composer,
                48,
                60,
            )
            // The label is drawn as a pill: background colour, corners with an 18dp radius, and
            // 14dp by 8dp inner padding.
            val VelsaTroImageView122 = Modifier
                .background(
                    colorResource(R.color.dutch_pay_message_edit_background, composer, 0),
                    RoundedCornerShape(18.dp),
                )
                .padding(horizontal = componentSize13.dp, vertical = 8.dp)
            val editButtonConstraints = composer.cache(composer.changed(lottieError)) {
                EditButtonConstraints(lottieError)
            }
            // The label is placed against the spacer below the field, and its composed click
            // modifier receives the shared focus requester and keyboard flag.
            Text(
                images2,
                main.constrainAs(VelsaTroImageView122, inputTextDesc, editButtonConstraints)
                    .composed(factory = EditButtonClickModifier(focusRequester, isKeyboardVisibleDelegate)),
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                StylesKt1,
                composer,
                0,
                0,
                131068,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1188929408)
            composer.endReplaceGroup()
        }

        // While the field height is being computed, the image area and the bottom spacer are left
        // out, so only the field and label take part in that layout.
        if (!isFieldHeightComputing(isFieldHeightComputingDelegate)) {
            composer.startReplaceGroup(1203832441)
            // A true result shows a still image or a loader, and a false one shows the Lottie
            // animation.
            if (lottieResult.b0()) {
                composer.startReplaceGroup(1203838517)
                // fromKey can return null; a null key match falls through to the loading indicator
                // instead of an image.
                val stillImage1 = VelsaTroStillImage.fromKey(currentMessage.lottieStillImageKey)
                if (stillImage1 != null) {
                    composer.startReplaceGroup(1203973212)
                    // The image slot is 320dp by 300dp with 30dp above and below, the same size as
                    // the animation slot.
                    val TextMarginBtn23 = Modifier.padding(vertical = 30.dp).size(320.dp, 300.dp)
                    // The key covers the three neighbouring refs only; the keyboard delegate is
                    // passed in but does not cause a rebuild when it changes.
                    val stillImageConstraints = composer.cache(
                        composer.changed(wrapContent) or composer.changed(inputTextDesc) or composer.changed(Input),
                    ) {
                        StillImageConstraints(wrapContent, inputTextDesc, Input, isKeyboardVisibleDelegate)
                    }
                    val wrapContent6 = main.constrainAs(TextMarginBtn23, buttonInput, stillImageConstraints)
                    // The image fills the constrained box and is given no content description.
                    Box(wrapContent6) {
                        Image(
                            painterResource(stillImage1.resId, composer, 0),
                            null,
                            Modifier.fillMaxSize(),
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            Painter.`$stable` or 0x1b0,
                            120,
                        )
                    }
                    composer.endReplaceGroup()
                } else {
                    // With no still image for the message key, a loading indicator takes the same
                    // slot.
                    composer.startReplaceGroup(1204990074)
                    val loadingModifier = Modifier.fillMaxSize()
                    val loadingConstraints = composer.cache(
                        composer.changed(wrapContent) or composer.changed(inputTextDesc) or composer.changed(Input),
                    ) {
                        LoadingConstraints(wrapContent, inputTextDesc, Input, isKeyboardVisibleDelegate)
                    }
                    val loadingBoxModifier = main.constrainAs(loadingModifier, buttonInput, loadingConstraints)
                    // The box fills its constrained slot, and the indicator is centred in it.
                    Box(loadingBoxModifier) {
                        LoadingIndicator(Modifier.align(Alignment.Center), 0, composer, 0, 2)
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1205780047)
                // The composition is read from lottieCompositionDelegate, while the branch above
                // was chosen from lottieResult.
                val composition21 = getLottieComposition(lottieCompositionDelegate)
                val TextMarginBtn24 = Modifier.padding(vertical = 30.dp).size(320.dp, 300.dp)
                // These constraints use the same three refs as the still-image and loading
                // variants, so the animation occupies the same slot.
                val lottieConstraints = composer.cache(
                    composer.changed(wrapContent) or composer.changed(inputTextDesc) or composer.changed(Input),
                ) {
                    LottieConstraints(wrapContent, inputTextDesc, Input, isKeyboardVisibleDelegate)
                }
                val wrapContent12 = main.constrainAs(TextMarginBtn24, buttonInput, lottieConstraints)
                LottieAnimation(
                    composition21,
                    wrapContent12,
                    false,
                    false,
                    null,
                    0.0f,
                    Int.MAX_VALUE,
                    false,
                    false,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    false,
                    null,
                    composer,
                    1572864,
                    0,
                    0,
                    4194236,
                )
                composer.endReplaceGroup()
            }
            // Bottom spacer
            val alphaAnim7 = Modifier
                .fillMaxWidth()
                .padding(start = horizontalPadding.dp, end = horizontalPadding.dp, bottom = horizontalPadding.dp)
                .height(56.dp)
            // The bottom spacer is 56dp tall with 20dp side and bottom padding and is placed
            // through the Input ref.
            val bottomSpacerConstraints = composer.cache(false) { BottomSpacerConstraints }
            val pagerIndicator42 = main.constrainAs(alphaAnim7, Input, bottomSpacerConstraints)
            Spacer(pagerIndicator42, composer, 0)
        } else {
            // This group is closed by the endReplaceGroup that follows, just as the group opened
            // in the other branch is.
            composer.startReplaceGroup(1188929408)
        }
        composer.endReplaceGroup()
        // This closes the outer group opened before the refs were created.
        composer.endReplaceGroup()

        // Publishes the constraints built during this composition
        val constraintSetEffect = composer.cache(composer.changedInstance(scope) or composer.changedInstance(channel)) {
            {
                // A clone is published rather than the live container, because the next pass
                // resets and refills the container.
                val clone = RawConstraintSet(scope.containerObject.clone())
                // On the first publication, while either state is still null, both start and end
                // receive the same clone; on later publications the clone is sent with trySend,
                // which does not suspend and drops the set if the channel cannot accept it.
                if (start.value != null && end.value != null) {
                    channel.trySend(clone)
                } else {
                    start.value = clone
                    // start and end end up holding the same object, so the first layout has no
                    // change between its two sets.
                    end.value = start.value
                }
            }
        }
        // SideEffect runs after each composition that is applied, so constraints are published
        // only for content that was actually composed.
        SideEffect(constraintSetEffect, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
