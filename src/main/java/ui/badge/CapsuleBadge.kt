/*
 * Adds capsule sizing to Badge: once Badge's init has applied the colors, text, icons and margins,
 * this init reads the size attribute from the same styleable and applies the matching capsule size
 * through applySize.
 */
package ui.badge

import android.content.Context
import android.util.AttributeSet

import com.pririnor.welritec.design.DesignResources.StyleableIds
import com.pririnor.welritec.design.badge.size.WelriTecCapsuleBadgeSize
import com.pririnor.welritec.design.R

/**
 * A badge component sized with [WelriTecCapsuleBadgeSize].
 */
class CapsuleBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Badge(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // The superclass init has already recycled its typed array, so a fresh one is obtained to
        // read the size.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.WelriTecBadge,
            defStyleAttr,
            defStyleRes
        ).apply {
            setSize(getInt(R.styleable.WelriTecBadge_size, 0))
            recycle()
        }
    }

    /**
     * Maps 0, 1 and 2 to LARGE, MEDIUM and SMALL; an unknown value, such as 9, falls back to
     * LARGE, the same as a missing attribute.
     */
    fun setSize(size: Int) = with(
        when (size) {
            0 -> WelriTecCapsuleBadgeSize.LARGE
            1 -> WelriTecCapsuleBadgeSize.MEDIUM
            2 -> WelriTecCapsuleBadgeSize.SMALL
            else -> WelriTecCapsuleBadgeSize.LARGE
        }
    ) {
        applySize(this)
    }
}
