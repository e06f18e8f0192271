/*
 * Shows a blurred copy of whatever part of a target view lies under this overlay's container,
 * covered by a rounded tint layer. The constructor reads the blur radius, per-corner radii and
 * tint from XML, then puts rounded backgrounds on the container and divider. setOverlayTarget
 * waits for the icon view's next pre-draw, captures the target, crops the region under the
 * container by screen position, and blurs it. On API 31+ the blur uses RenderEffect, and below
 * that it uses RenderScript.
 */
package com.pririnor.welritec.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap
import ui.binding.ImageOverlayBinding
import res.R

/**
 * 지정된 타겟 뷰 뒤를 블러 처리해 오버레이 배경을 제공하는 뷰.
 */
internal class WelriTecOverlayBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToParent true, so the layout's views are children of this FrameLayout
     * before init runs.
     */
    private val binding: ImageOverlayBinding =
        ImageOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    // 커스텀 속성에서 읽어오는 블러 반경 값(px).
    private var overlayBlurRadius: Float = 25f

    init {
        // 이미지 모서리를 라운드 형태로 유지한다.
        binding.containerFrame.clipToOutline = true

        // XML에서 전달한 모서리/색상 설정을 읽어 적용한다.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.WelriTecOverlayBlurView,
            defStyleAttr,
            defStyleRes,
        ).apply {
            // Passes the current value as the default, so without the attribute the radius stays
            // 25.
            setOverlayBlurRadius(
                getFloat(R.styleable.WelriTecOverlayBlurView_overlay_blur_radius, overlayBlurRadius)
            )
            // 단일 radius fallback 값
            val cornerRadiusFallback = getDimension(R.styleable.WelriTecOverlayBlurView_bgOverlayCornerRadius, 0f)

            // 모서리별 반경, 지정되지 않으면 fallback 값을 사용한다.
            val topLeftRadius = getDimension(R.styleable.WelriTecOverlayBlurView_bgOverlayCornerRadiusTopLeft, cornerRadiusFallback)
            val topRightRadius = getDimension(R.styleable.WelriTecOverlayBlurView_bgOverlayCornerRadiusTopRight, cornerRadiusFallback)
            val bottomLeftRadius = getDimension(R.styleable.WelriTecOverlayBlurView_bgOverlayCornerRadiusBottomLeft, cornerRadiusFallback)
            val bottomRightRadius = getDimension(R.styleable.WelriTecOverlayBlurView_bgOverlayCornerRadiusBottomRight, cornerRadiusFallback)

            // Defaults to transparent, so without a tint the divider layer adds no color.
            val tintColor = getColor(
                R.styleable.WelriTecOverlayBlurView_bgOverlayTint,
                context.getColor(android.R.color.transparent),
            )
            applyCornerBackgrounds(
                topLeftRadius,
                topRightRadius,
                bottomLeftRadius,
                bottomRightRadius,
                tintColor,
            )
            // Recycled only after every value has been read, because a recycled TypedArray must
            // not be read again.
            recycle()
        }
    }

    /** 지정한 모서리 반경을 갖는 둥근 사각형 배경 생성 */
    private fun createRoundedDrawable(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomLeftRadius: Float,
        bottomRightRadius: Float,
        @ColorInt color: Int = Color.TRANSPARENT,
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // GradientDrawable takes x,y radius pairs clockwise from top-left, so bottom-right
            // comes before bottom-left, and each corner uses one radius on both axes.
            cornerRadii = floatArrayOf(
                topLeftRadius, topLeftRadius, 
                topRightRadius, topRightRadius, 
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius,
            )
            setColor(color)
        }
    }

    /**
     * 타겟 뷰에서 현재 위젯 위치만큼 비트맵을 잘라낸다. 실패하면 null을 반환한다.
     */
    private fun captureTargetBitmap(targetView: View): Bitmap? {
        // Any failure becomes null and callers skip the blur, for example drawToBitmap on a view
        // not yet laid out, or a crop rectangle outside the captured bitmap.
        return runCatching {
            val targetBitmap = targetView.drawToBitmap()
            val targetLocation = IntArray(2)
            val overlayLocation = IntArray(2)

            targetView.getLocationOnScreen(targetLocation)
            binding.containerFrame.getLocationOnScreen(overlayLocation)

            // Offsets are the container's screen position minus the target's. For example, a
            // container at (40, 300) over a target at (0, 100) crops from x 40, y 200.
            val localTop = overlayLocation[1] - targetLocation[1]
            Bitmap.createBitmap(
                targetBitmap,
                overlayLocation[0] - targetLocation[0],
                localTop,
                binding.containerFrame.width,
                binding.containerFrame.height,
            )
        }.getOrNull()
    }

    /** 블러 구현 분기점: 가능하면 RenderEffect를 쓰고, 아니면 RenderScript를 사용한다. */
    private fun applyBlur(targetView: View, blurImageView: ImageView, blurRadius: Float) {
        // VERSION_CODES.S is API 31, the first level where View.setRenderEffect exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blurWithRenderEffect(targetView, blurImageView, blurRadius)
        } else {
            blurWithRenderScript(targetView, blurImageView, blurRadius)
        }
    }

    /**
     * Android 12+ 블러 경로.
     *
     * RenderEffect를 ImageView에 적용해 오버레이 자체를 흐리게 만든다.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun blurWithRenderEffect(targetView: View, blurImageView: ImageView, blurRadius: Float) {
        val croppedBitmap = captureTargetBitmap(targetView) ?: return
        // The crop is shown unblurred and blurred at draw time. MIRROR tiling samples reflected
        // pixels past the edges instead of transparent ones.
        val blurEffect = RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.MIRROR)
        blurImageView.setImageBitmap(croppedBitmap)
        blurImageView.setRenderEffect(blurEffect)
    }

    /**
     * Android 12 미만 블러 경로.
     *
     *  RenderScript로 블러 처리한 비트맵을 ImageView에 설정한다.
     */
    private fun blurWithRenderScript(targetView: View, blurImageView: ImageView, blurRadius: Float) {
        val croppedBitmap = captureTargetBitmap(targetView) ?: return
        // The output matches the crop's size and config, so both allocations share the element the
        // blur script is created with.
        val blurredBitmap = Bitmap.createBitmap(
            croppedBitmap.width,
            croppedBitmap.height,
            croppedBitmap.config!!,
        )

        // A RenderScript context is created on each call, and it and the three objects built on it
        // are destroyed after the copy, so nothing is kept between blurs.
        val renderScript = RenderScript.create(context)
        val input = Allocation.createFromBitmap(renderScript, croppedBitmap)
        val output = Allocation.createFromBitmap(renderScript, blurredBitmap)
        val blurScript = ScriptIntrinsicBlur.create(renderScript, input.element)

        // ScriptIntrinsicBlur accepts radii above 0 up to 25, so the default 25 is the largest
        // value it takes.
        blurScript.setRadius(blurRadius)
        blurScript.setInput(input)
        // The blurred result is written into a separate allocation, then copied out into the
        // separate output bitmap.
        blurScript.forEach(output)
        output.copyTo(blurredBitmap)
        blurScript.destroy()
        input.destroy()
        output.destroy()
        renderScript.destroy()

        blurImageView.setImageBitmap(blurredBitmap)
    }

    /** 컨테이너와 틴트 배경에 모서리별 반경을 적용한다. */
    private fun applyCornerBackgrounds(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomLeftRadius: Float,
        bottomRightRadius: Float,
        @ColorInt blurColor: Int,
    ) {
        binding.containerFrame.background = createRoundedDrawable(
            topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius,
        )
        // The container's shape is uncolored, and together with clipToOutline from init it defines
        // the rounded clip. The divider repeats the same corners filled with the tint.
        binding.dividerView.background = createRoundedDrawable(
            topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, blurColor,
        )
    }

    /**
     * Only stores the value, which is read when the next pending blur runs, not one that has
     * already been applied.
     */
    fun setOverlayBlurRadius(radius: Float) {
        overlayBlurRadius = radius
    }

    /**
     * 호스트 화면에서 이 오버레이가 덮을 타겟 뷰를 제공하면, 다음 그리기 직전에 한 번 블러를 적용.
     */
    fun setOverlayTarget(view: View) {
        val blurTarget = binding.iconView
        // doOnPreDraw removes its listener after one run, so each setOverlayTarget call blurs
        // exactly once into iconView. The radius is read at that moment, not when this method is
        // called.
        blurTarget.doOnPreDraw {
            applyBlur(view, blurTarget, overlayBlurRadius)
        }
    }
}
