/*
 * Describes a fixed set of bottom sheet presets, each holding the settings a sheet needs: start
 * state, dragging, fit-to-contents, skip-collapsed, an optional show hook, and optional
 * Context-based providers for peek height and expanded offset. Because the providers take a
 * Context, pixel values are read from dimension resources rather than fixed in the type. Some
 * presets override createBehaviorCallback to return a callback that calls the given dismissAction
 * once the slide offset passes a threshold. Presets that do not override it return null.
 */
package com.pririnor.welritec.common.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import welritec.build.AppResources

sealed class WelriTecBottomSheetType(
    val state: Int = BottomSheetBehavior.STATE_COLLAPSED,
    val isDraggable: Boolean = true,
    val isFitToContents: Boolean = true,
    val skipCollapsed: Boolean = false,
    val peekHeightProvider: ((Context) -> Int)? = null,
    val expandedOffsetProvider: ((Context) -> Int)? = null,
    val onShowListener: (BottomSheetDialog.(FrameLayout) -> Unit)? = null,
) {
    data object Default : WelriTecBottomSheetType()

    /**
     * Offset 0 lets the expanded sheet reach the very top. The start state stays at the default,
     * collapsed.
     */
    data object Expanded : WelriTecBottomSheetType(
        isDraggable = false,
        isFitToContents = false,
        expandedOffsetProvider = { 0 }
    )

    /**
     * The show hook runs with the dialog as receiver and gets the sheet's FrameLayout, so it can
     * read the sheet's height as laid out.
     */
    data object Expandable : WelriTecBottomSheetType(
        isFitToContents = true,
        skipCollapsed = false,
        onShowListener = { bottomSheet ->
            val layoutParam = bottomSheet.layoutParams
            val bottomSheetHeight = bottomSheet.height

            val threeQuartersHeight =
                this.context.resources.getDimensionPixelSize(R.dimen.expandableThresholdHeight)

            this.behavior.setDraggable(true)

            if (bottomSheetHeight >= threeQuartersHeight) {
                // Only tall content is reshaped. With a 600px threshold, a 900px sheet peeks at
                // 600, expands to full height at offset 0, and starts collapsed. A 400px sheet
                // keeps the fit-to-contents defaults untouched.
                this.behavior.setPeekHeight(threeQuartersHeight)
                this.behavior.setFitToContents(false)
                this.behavior.setExpandedOffset(0)
                this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                layoutParam?.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning layoutParams back makes the view apply the MATCH_PARENT height. If
                // layoutParams is null, the height change is skipped.
                bottomSheet.layoutParams = layoutParam
            }
        }
    ) {
        override fun createBehaviorCallback(
            behavior: BottomSheetBehavior<FrameLayout>, dismissAction: () -> Unit
        ): BottomSheetBehavior.BottomSheetCallback {
            return object : BottomSheetBehavior.BottomSheetCallback() {
                /**
                 * These fields belong to one callback instance, so the drag history lives only as
                 * long as that callback.
                 */
                private var wasFullyExpanded = false
                private var dismissEnabled = true
                private val threshold = 0.1f
                private var lastSlideOffset: Float = 0f

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    lastSlideOffset = slideOffset
                    // In BottomSheetBehavior the slide offset is 1 when expanded, 0 at the
                    // collapsed position, and negative between collapsed and hidden.
                    if (slideOffset == 1.0f) {
                        wasFullyExpanded = true
                        dismissEnabled = false
                    } else {
                        // Dismiss when dragged down after a full expansion, or below the collapsed position
                        val isCompletelyCollapsed = wasFullyExpanded && (1 - slideOffset) > threshold
                        // After full expansion, an offset of 0.85 gives 1 - 0.85 = 0.15 > 0.1, so
                        // the sheet dismisses. Before any full expansion, an offset of -0.05
                        // dismisses while dismissEnabled is true.
                        val isPartiallyCollapsed = dismissEnabled && slideOffset < 0.0f

                        if (isCompletelyCollapsed || isPartiallyCollapsed) {
                            dismissAction()
                        }
                    }

                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Reaching collapsed re-enables dismissal below the collapsed position.
                    // wasFullyExpanded is never cleared, so after one full expansion, any offset
                    // under 0.9 dismisses.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismissEnabled = true
                    }
                }
            }
        }
    }

    data object Wrap : WelriTecBottomSheetType(
        state = BottomSheetBehavior.STATE_EXPANDED,
        isDraggable = true,
        isFitToContents = true,
    ) {
        override fun createBehaviorCallback(
            behavior: BottomSheetBehavior<FrameLayout>, dismissAction: () -> Unit
        ): BottomSheetBehavior.BottomSheetCallback {
            return object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Dismisses once the sheet is dragged more than a tenth of the way from
                    // collapsed toward hidden, for example at an offset of -0.15.
                    if (slideOffset < -0.1f) {
                        dismissAction()
                    }
                }

                /**
                 * State changes are ignored; only the slide offset decides dismissal.
                 */
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                }
            }
        }
    }

    /**
     * Same layout as Wrap, but with dragging off and no dismiss callback.
     */
    data object WrapNonDraggable : WelriTecBottomSheetType(
        state = BottomSheetBehavior.STATE_EXPANDED,
        isDraggable = false,
        isFitToContents = true,
    )

    data object NonDismissibleExpandedFull : WelriTecBottomSheetType(
        state = BottomSheetBehavior.STATE_EXPANDED,
        isDraggable = false,
        isFitToContents = false,
        expandedOffsetProvider = { 0 },
    )

    data object DismissibleExpandedFull : WelriTecBottomSheetType(
        state = BottomSheetBehavior.STATE_EXPANDED,
        isDraggable = true,
        isFitToContents = false,
        skipCollapsed = true,
        expandedOffsetProvider = { 0 },
    ) {
        override fun createBehaviorCallback(
            behavior: BottomSheetBehavior<FrameLayout>, dismissAction: () -> Unit
        ): BottomSheetBehavior.BottomSheetCallback {
            return object : BottomSheetBehavior.BottomSheetCallback() {
                private val threshold = 0.1f

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Any offset below 0.9 dismisses. For example, 0.95 keeps the sheet open and
                    // 0.85 closes it. With skipCollapsed set, there is no resting collapsed state
                    // in between.
                    val isCompletelyCollapsed = 1 - slideOffset > threshold

                    if (isCompletelyCollapsed) {
                        dismissAction()
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {

                }
            }
        }
    }

    /**
     * The expanded offset comes from a dimension, so the expanded sheet stops below the top by
     * that amount.
     */
    data object Terms : WelriTecBottomSheetType(
        state = BottomSheetBehavior.STATE_EXPANDED,
        isDraggable = false,
        isFitToContents = false,
        expandedOffsetProvider = { context ->
            context.resources.getDimensionPixelSize(R.dimen.termsExpandedOffset)
        }
    )

    /**
     * Keeps the default collapsed start and dragging, and adds only a resource-based expanded
     * offset.
     */
    data object MstPosition : WelriTecBottomSheetType(
        isFitToContents = true,
        expandedOffsetProvider = { context ->
            context.resources.getDimensionPixelSize(R.dimen.mstPositionExpandedOffset)
        }
    )

    data object Keypad : WelriTecBottomSheetType(
        state = BottomSheetBehavior.STATE_EXPANDED,
        isDraggable = false,
        isFitToContents = false,
        expandedOffsetProvider = { ctx ->
            val minTopPadding = ctx.resources.getDimensionPixelSize(R.dimen.keypadMinTopPadding)
            val screenHeight = ctx.resources.displayMetrics.heightPixels
            val displaySafety = ctx.resources.getDimensionPixelSize(R.dimen.keypadDisplaySafety)
            (minTopPadding.coerceAtMost(screenHeight - displaySafety)).coerceAtLeast(0)
        }
    )

    /**
     * Returns null unless a preset overrides it. Only Expandable, Wrap and DismissibleExpandedFull
     * do.
     */
    open fun createBehaviorCallback(
        behavior: BottomSheetBehavior<FrameLayout>, dismissAction: () -> Unit
    ): BottomSheetBehavior.BottomSheetCallback? = null
}
