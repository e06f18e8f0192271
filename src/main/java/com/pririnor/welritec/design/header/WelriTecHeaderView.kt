/*
 * Builds a header bar from CardGridBinding whose slots, named by HeaderElement, each show text, an
 * image or a caller-supplied custom view. The constructor reads the XML attributes once and passes
 * each resource reference through applyStyledResource into setHeaderElementContent. It then sets
 * end margins on the left and middle icons. After construction, callers change a slot through the
 * public setters, each of which switches on HeaderElement; several throw IllegalArgumentException
 * for slots they do not handle. The content and custom-view setters hide a slot's other views when
 * they show one.
 */
package com.pririnor.welritec.design.header

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.CardGridBinding
import com.pririnor.welritec.core.extension.setThrottledClickListener
import com.pririnor.welritec.design.R

/**
 * 페이라이브 디자인 시스템 가이드 - 헤더 정의
 */
public class WelriTecHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child during
     * construction. It is declared before the init block so that binding is ready when init runs.
     */
    private val binding = CardGridBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fallback in dp for both icon margin attributes, so the left and middle icons get 18 dp end
     * margins even when the XML sets neither.
     */
    private val defaultMarginDp = 18f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.WelriTecHeaderView, defStyleAttr, 0).apply {
            applyStyledResource(this, HeaderElement.TITLE_LEFT, R.styleable.WelriTecHeaderView_titleLeft)
            applyStyledResource(this, HeaderElement.TITLE_MIDDLE, R.styleable.WelriTecHeaderView_titleMiddle)
            applyStyledResource(this, HeaderElement.ICON_LEFT, R.styleable.WelriTecHeaderView_iconLeft)
            applyStyledResource(this, HeaderElement.ICON_MIDDLE, R.styleable.WelriTecHeaderView_iconMiddle)
            applyStyledResource(this, HeaderElement.ICON_RIGHT, R.styleable.WelriTecHeaderView_iconRight)

            // getFloat returns the 18 dp default when the attribute is absent. The value is
            // treated as dp, not pixels, and is converted in setHeaderElementMarginEnd.
            val middleIconMargin = getFloat(R.styleable.WelriTecHeaderView_iconMiddleMarginEnd, defaultMarginDp)
            val leftIconMargin = getFloat(R.styleable.WelriTecHeaderView_iconLeftMarginEnd, defaultMarginDp)

            // Runs on every construction, so these margins replace whatever end margins the
            // inflated layout gave iconMiddle and iconLeft.
            setHeaderElementMarginEnd(HeaderElement.ICON_MIDDLE, middleIconMargin)
            setHeaderElementMarginEnd(HeaderElement.ICON_LEFT, leftIconMargin)

            // Must come after every read above, because the TypedArray cannot be used once
            // recycled.
            recycle()
        }
    }

    /**
     * 헤더 아이템의 색상 수정
     */
    fun setHeaderElementTint(headerElement: HeaderElement, @ColorRes colorRes: Int) {
        // Only the slot's ImageView is tinted. Its text view and custom view are left unchanged,
        // and TITLE_MIDDLE, which has no image, falls into the throwing branch.
        with(binding) {
            when (headerElement) {
                // ContextCompat.getColor turns the @ColorRes id into a color int before
                // setColorFilter. An invalid id fails here rather than being ignored.
                HeaderElement.TITLE_LEFT -> titleLeftImg.setColorFilter(ContextCompat.getColor(context, colorRes))
                HeaderElement.ICON_LEFT -> iconLeftImg.setColorFilter((ContextCompat.getColor(context, colorRes)))
                HeaderElement.ICON_MIDDLE -> iconMiddleImg.setColorFilter(ContextCompat.getColor(context, colorRes))
                HeaderElement.ICON_RIGHT -> iconRightImg.setColorFilter(ContextCompat.getColor(context, colorRes))
                else -> throw IllegalArgumentException("WelriTecHeaderView: $headerElement is not supported image type.")
            }
        }
    }

    /**
     * Lets one attribute hold either a string or a drawable reference. The resource type name
     * decides which setHeaderElementContent argument it fills, and any other type is silently
     * ignored.
     */
    private fun applyStyledResource(typedArray: TypedArray, headerElement: HeaderElement, styleableId: Int) {
        // getResourceId gives the default 0 when the attribute is missing or is a literal rather
        // than a reference, so a plain text value in XML is skipped.
        val resourceId = typedArray.getResourceId(styleableId, 0)
        if (resourceId != 0) {
            // For example, @string/x yields "string" and becomes text; @drawable/y yields
            // "drawable" and becomes image. A drawable given to TITLE_MIDDLE, or a string given to
            // ICON_MIDDLE or ICON_RIGHT, reaches setHeaderElementContent but shows nothing.
            when (typedArray.resources.getResourceTypeName(resourceId)) {
                "string" -> setHeaderElementContent(headerElement, text = typedArray.resources.getString(resourceId))
                "drawable" -> setHeaderElementContent(headerElement, image = resourceId)
            }
        }
    }

    /**
     * 헤더 아이템의 타이틀/이미지 추가
     */
    fun setHeaderElementContent(headerElement: HeaderElement, text: String = "", image: Int = 0) {
        // Non-empty text takes priority over image when both are passed. With empty text and image
        // 0, the call changes nothing, which is how init's skipped attributes stay invisible.
        with(binding) {
            when (headerElement) {
                HeaderElement.TITLE_LEFT -> {
                    // Showing text hides the image and any custom view previously set through
                    // setHeaderElementCustomView.
                    if (text.isNotEmpty()) {
                        titleLeftText.text = text
                        titleLeftImg.isGone = true
                        titleLeftText.isVisible = true
                        titleLeftCustomView.isGone = true
                    } else if (image != 0) {
                        titleLeftImg.setImageResource(image)
                        titleLeftImg.isVisible = true
                        titleLeftText.isGone = true
                        titleLeftCustomView.isGone = true
                    }
                }

                // Only text is handled here, and nothing is hidden, because this slot has a single
                // text view.
                HeaderElement.TITLE_MIDDLE -> {
                    if (text.isNotEmpty()) {
                        titleMiddleText.text = text
                        titleMiddleText.isVisible = true
                    }
                }

                HeaderElement.ICON_LEFT -> {
                    if (text.isNotEmpty()) {
                        iconLeftText.text = text
                        iconLeftText.isVisible = true
                        iconLeftImg.isGone = true
                        iconLeftCustomView.isGone = true
                    } else if (image != 0) {
                        iconLeftImg.setImageResource(image)
                        iconLeftText.isGone = true
                        iconLeftImg.isVisible = true
                        iconLeftCustomView.isGone = true
                    }
                }

                // Text is ignored for this slot. An image hides the custom view but does not
                // remove the child views it holds.
                HeaderElement.ICON_MIDDLE -> {
                    if (image != 0) {
                        iconMiddleImg.setImageResource(image)
                        iconMiddleImg.isVisible = true
                        iconMiddleCustomView.isGone = true
                    }
                }

                HeaderElement.ICON_RIGHT -> {
                    if (image != 0) {
                        iconRightImg.setImageResource(image)
                        iconRightImg.isVisible = true
                        iconRightCustomView.isGone = true
                    }
                }
            }
        }
    }

    /**
     * 헤더 아이템의 사용자 지정 View 추가
     */
    fun setHeaderElementCustomView(headerElement: HeaderElement, view: View) {
        // removeAllViews runs before addView, so a slot holds at most one custom view; a later
        // call replaces the earlier one.
        with(binding) {
            when (headerElement) {
                HeaderElement.TITLE_LEFT -> {
                    titleLeftCustomView.removeAllViews()
                    titleLeftCustomView.addView(view)
                    titleLeftImg.isGone = true
                    titleLeftText.isGone = true
                    titleLeftCustomView.isVisible = true
                }

                HeaderElement.ICON_LEFT -> {
                    iconLeftCustomView.removeAllViews()
                    iconLeftCustomView.addView(view)
                    iconLeftImg.isGone = true
                    iconLeftText.isGone = true
                    iconLeftCustomView.isVisible = true
                }

                // The middle and right icon slots have no text view, so only the image is hidden.
                HeaderElement.ICON_MIDDLE -> {
                    iconMiddleCustomView.removeAllViews()
                    iconMiddleCustomView.addView(view)
                    iconMiddleImg.isGone = true
                    iconMiddleCustomView.isVisible = true
                }

                HeaderElement.ICON_RIGHT -> {
                    iconRightCustomView.removeAllViews()
                    iconRightCustomView.addView(view)
                    iconRightImg.isGone = true
                    iconRightCustomView.isVisible = true
                }

                else -> { throw IllegalArgumentException("WelriTecHeaderView: $headerElement is not supported view type.") }
            }
        }
    }

    /**
     * 헤더 아이템의 클릭 리스너 설정
     */
    fun setHeaderElementOnClickListener(headerElement: HeaderElement, onClickListener: () -> Unit) {
        // The listener is attached to the slot's container for TITLE_LEFT, ICON_LEFT and
        // ICON_MIDDLE. TITLE_MIDDLE attaches it to its text view.
        with(binding) {
            when (headerElement) {
                HeaderElement.TITLE_LEFT -> { titleLeft.setThrottledClickListener { onClickListener() } }
                HeaderElement.TITLE_MIDDLE -> { titleMiddleText.setThrottledClickListener { onClickListener() } }
                HeaderElement.ICON_LEFT -> { iconLeft.setThrottledClickListener { onClickListener() } }
                HeaderElement.ICON_MIDDLE -> { iconMiddle.setThrottledClickListener { onClickListener() } }
                // The right slot has no container here, so the same callback is registered on both
                // the image and the custom-view holder.
                HeaderElement.ICON_RIGHT -> {
                    iconRightImg.setThrottledClickListener { onClickListener() }
                    iconRightCustomView.setThrottledClickListener { onClickListener() }
                }
            }
        }
    }

    /**
     * Only slots with a text view are accepted; ICON_MIDDLE and ICON_RIGHT throw.
     */
    fun setHeaderElementTextColor(headerElement: HeaderElement, @ColorRes colorRes: Int) {
        with(binding) {
            when (headerElement) {
                HeaderElement.TITLE_LEFT -> titleLeftText.setTextColor(ContextCompat.getColor(context, colorRes))
                HeaderElement.TITLE_MIDDLE -> titleMiddleText.setTextColor(ContextCompat.getColor(context, colorRes))
                HeaderElement.ICON_LEFT -> iconLeftText.setTextColor(ContextCompat.getColor(context, colorRes))
                else -> throw IllegalArgumentException("WelriTecHeaderView: $headerElement is not supported text type.")
            }
        }
    }

    /**
     * 헤더 아이템 간 마진 설정 (Left, End)
     */
    fun setHeaderElementMarginEnd(headerElement: HeaderElement, marginEndDp: Float) {
        // The pixel value is truncated, not rounded; for example, 18 dp at density 2.625 gives
        // 47.25, stored as 47 px.
        val marginEndPx = (marginEndDp * resources.displayMetrics.density).toInt()

        with(binding) {
            when (headerElement) {
                HeaderElement.ICON_LEFT -> {
                    (iconLeft.layoutParams as LayoutParams).apply {
                        // The cast to ConstraintLayout.LayoutParams requires iconLeft's parent to
                        // be a ConstraintLayout, or a ClassCastException is thrown.
                        marginEnd = marginEndPx
                        // The params are assigned back so the view requests a new layout; changing
                        // the field alone does not trigger one.
                        iconLeft.layoutParams = this
                    }
                }

                HeaderElement.ICON_MIDDLE -> {
                    (iconMiddle.layoutParams as LayoutParams).apply {
                        marginEnd = marginEndPx
                        iconMiddle.layoutParams = this
                    }
                }

                else -> { throw IllegalArgumentException("WelriTecHeaderView: $headerElement does not support margin setting.") }
            }
        }
    }

    /**
     * 헤더 아이템 간 마진 설정 (Right, Start)
     */
    fun setHeaderElementMarginStart(headerElement: HeaderElement, marginStartDp: Float) {
        // Uses the same dp-to-pixel truncation as setHeaderElementMarginEnd. No attribute sets
        // start margins, so they change only through this call.
        val marginStartPx = (marginStartDp * resources.displayMetrics.density).toInt()

        with(binding) {
            when (headerElement) {
                HeaderElement.ICON_LEFT -> {
                    (iconLeft.layoutParams as LayoutParams).apply {
                        marginStart = marginStartPx
                        // The params are reassigned so the new start margin triggers a layout
                        // pass.
                        iconLeft.layoutParams = this
                    }
                }

                HeaderElement.ICON_MIDDLE -> {
                    (iconMiddle.layoutParams as LayoutParams).apply {
                        marginStart = marginStartPx
                        iconMiddle.layoutParams = this
                    }
                }

                else -> { throw IllegalArgumentException("WelriTecHeaderView: $headerElement does not support margin setting.") }
            }
        }
    }

    /**
     * 헤더 레이아웃 배경색 설정
     */
    fun setHeaderBackgroundColor(@ColorInt colorInt: Int) {
        // Takes a color int, not a @ColorRes id, and replaces any background set earlier on panel.
        binding.panel.setBackgroundColor(colorInt)
    }

    /**
     * 헤더 레이아웃 배경 drawable 설정
     */
    fun setHeaderBackgroundResource(@DrawableRes resId: Int) {
        // Replaces the panel background with the drawable, including any color set through
        // setHeaderBackgroundColor.
        binding.panel.setBackgroundResource(resId)
    }
}
