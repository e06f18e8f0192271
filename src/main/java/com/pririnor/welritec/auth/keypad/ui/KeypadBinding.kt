/*
 * Builds the secure keypad views in code: a FrameLayout with a stretched image underneath a
 * three-column GridLayout. The container becomes the binding's root. JalsaNoMediator fills the
 * grid with tiles and never touches the image here.
 */
package com.pririnor.welritec.auth.keypad.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/**
 * Views of the secure keypad, built in code: keypadImage lies under keypadGrid (three columns),
 * which holds one view per key tile.
 */
class KeypadBinding(
    val keypadContainer: FrameLayout,
    val keypadImage: ImageView,
    val keypadGrid: GridLayout,
) : ViewBinding {

    /**
     * The container is the root that inflate attaches to the parent.
     */
    override fun getRoot(): View = keypadContainer

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): KeypadBinding {
            val context = inflater.context
            // FIT_XY stretches the image to the container's size without keeping its aspect ratio.
            val keypadImage = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
            // Tiles added in order wrap into rows of three.
            val keypadGrid = GridLayout(context).apply { columnCount = 3 }
            val keypadContainer = FrameLayout(context).apply {
                addView(keypadImage, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                // The grid wraps its content, so the container's height follows the grid and the
                // image is sized to match it.
                addView(keypadGrid, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            // Attached only when asked and when a parent is given; otherwise the caller adds the
            // root.
            if (attachToParent) parent?.addView(keypadContainer)
            return KeypadBinding(keypadContainer, keypadImage, keypadGrid)
        }

        private const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
