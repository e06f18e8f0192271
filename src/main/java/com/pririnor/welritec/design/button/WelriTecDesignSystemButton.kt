/*
 * A FrameLayout button that inflates a layout holding text, left and right icon containers and a
 * loading animation view, and paints its root with one shared GradientDrawable whose fill, stroke
 * and corner radius the setters change in place. The init block reads XML attributes in a fixed
 * order: style first, then text and icons, then the enabled and loading flags, then explicit
 * colour overrides, so any override wins over the style's colours. The enabled and loading flags
 * are combined in updateEnabledState into isEnabled and isClickable. When pressed interaction is
 * on, a touch listener swaps in a layered pressed background and shrinks the view through a single
 * ValueAnimator, then restores both on release or cancel.
 */
package com.pririnor.welritec.design.button

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.binding.LottieBinding
import androidx.core.content.ContextCompat
import com.pririnor.welritec.core.support.DensityConverter
import com.pririnor.welritec.core.support.WelriTecPaymentsLifecycleBoundLottieAnimationView
import com.pririnor.welritec.design.DesignResources
import com.pririnor.welritec.design.WelriTecDimens
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.design.button.size.WelriTecCapsuleButtonSize
import com.pririnor.welritec.design.R

open class WelriTecDesignSystemButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this with attachToRoot true adds the inflated layout as a child of this FrameLayout;
     * every child view is then reached through binding.
     */
    private val binding = LottieBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * setLoading and bindLifecycle reach the loading animation only through this wrapper.
     */
    private val loadingLifecycleView = WelriTecPaymentsLifecycleBoundLottieAnimationView(binding.loadingAnimationView)
    /**
     * Every colour, stroke and radius setter mutates this one drawable instead of building a new
     * one, so changes show at once wherever it is the current background.
     */
    private val backgroundDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
    }

    /**
     * Remembered so that setButtonEnable(true) can repaint with this style's colours after a
     * disabled period.
     */
    private var style: WelriTecButtonStyle = WelriTecButtonStyle.PRIMARY_NEW_GREEN
    private var buttonEnabled = true
    private var loading: Boolean = false
    private var cornerRadius: Float = 0f
    private var borderColor: Int = 0
    private var pressedInteraction: Boolean = true
    /**
     * Fill and stroke colour of the overlay layer drawn while the button is pressed.
     */
    private val defaultColor = context.resources.getColor(R.color.DEFAULT_COLOR, context.theme)

    /**
     * True only while the pressed LayerDrawable is installed; it stops applyPressedBackground from
     * stacking layers and makes restoreBackground do nothing otherwise.
     */
    private var backgroundApplied = false
    private var originalBackground: Drawable? = null
    /**
     * These shadow the View width and height properties inside this class, which is why
     * captureSize calls getWidth() and getHeight() explicitly; -1 means no size has been captured
     * yet.
     */
    private var width: Int = -1
    private var height: Int = -1
    /**
     * Translation saved at the first capture and written back when the restore animation ends.
     */
    private var savedTranslationX: Float = 0f
    private var savedTranslationY: Float = 0f
    /**
     * Amount the press animation tries to take off the button's width.
     */
    private val minMargin: Int = DensityConverter.dpToPx(context,10f)
    /**
     * At most one scale animation runs at a time; animateScale cancels the previous one and
     * onDetachedFromWindow cancels the current one.
     */
    private var scaleAnimator: ValueAnimator? = null
    /**
     * Both durations are in milliseconds.
     */
    private val animDuration = 130L
    private val restoreDuration = 130L

    init {
        // The attribute array must stay open until every read below is done; it is recycled just
        // before the touch listener is set up.
        val typeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.WelriTecDesignSystemButton,
            defStyleAttr,
            defStyleRes,
        )

        // 기본 버튼 정보 설정
        setStyle(typeArray.getInteger(R.styleable.WelriTecDesignSystemButton_style, 0))
        // A missing text attribute gives an empty label.
        setText(typeArray.getString(R.styleable.WelriTecDesignSystemButton_text) ?: "")
        // Without a leftIcon attribute the resource id is 0 and addLeftIcon returns early; size
        // defaults to WRAP_CONTENT and the margin to the ICON_MARGIN dimension.
        addLeftIcon(
            typeArray.getResourceId(R.styleable.WelriTecDesignSystemButton_leftIcon, 0),
            typeArray.getDimensionPixelSize(R.styleable.WelriTecDesignSystemButton_leftIconWidth, ViewGroup.LayoutParams.WRAP_CONTENT),
            typeArray.getDimensionPixelSize(R.styleable.WelriTecDesignSystemButton_leftIconHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
            typeArray.getDimensionPixelSize(R.styleable.WelriTecDesignSystemButton_leftIconMargin,
                typeArray.resources.getDimensionPixelSize(R.dimen.ICON_MARGIN)),
        )
        addRightIcon(
            typeArray.getResourceId(R.styleable.WelriTecDesignSystemButton_rightIcon, 0),
            typeArray.getDimensionPixelSize(R.styleable.WelriTecDesignSystemButton_rightIconWidth, ViewGroup.LayoutParams.WRAP_CONTENT),
            typeArray.getDimensionPixelSize(R.styleable.WelriTecDesignSystemButton_rightIconHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
            typeArray.getDimensionPixelSize(R.styleable.WelriTecDesignSystemButton_rightIconMargin,
                typeArray.resources.getDimensionPixelSize(R.dimen.ICON_MARGIN)),
        )


        // 버튼 커스터마이징을 위한 속성 설정
        setButtonEnable(typeArray.getBoolean(R.styleable.WelriTecDesignSystemButton_enabled, true))
        // Both calls end in updateEnabledState, so loading=true makes the button unclickable even
        // when enabled is true.
        setLoading(typeArray.getBoolean(R.styleable.WelriTecDesignSystemButton_loading, false))

        // Overrides run only when the attribute is present and after setButtonEnable, so with
        // enabled=false and a backgroundColor set, the disabled fill painted above is replaced by
        // the given colour.
        when {
            typeArray.hasValue(R.styleable.WelriTecDesignSystemButton_backgroundColor) ->
                setButtonBackgroundColorRes(
                    typeArray.getResourceId(R.styleable.WelriTecDesignSystemButton_backgroundColor, 0)
                )
        }

        when {
            typeArray.hasValue(R.styleable.WelriTecDesignSystemButton_borderColor) ->
                setButtonBorderRes(
                    typeArray.getResourceId(R.styleable.WelriTecDesignSystemButton_borderColor, 0)
                )

        }

        when {
            typeArray.hasValue(R.styleable.WelriTecDesignSystemButton_textColor) ->
                setButtonTextColorRes(
                    typeArray.getResourceId(R.styleable.WelriTecDesignSystemButton_textColor, 0)
                )
        }

        when {
            // The default weight is never used, since hasValue has already confirmed the
            // attribute; the integer is mapped through fromWeight.
            typeArray.hasValue(R.styleable.WelriTecDesignSystemButton_fontWeight) ->
                setButtonFontWeight(
                    WelriTecFontWeight.fromWeight(
                        typeArray.getInteger(
                            R.styleable.WelriTecDesignSystemButton_fontWeight,
                            WelriTecFontWeight.REGULAR.weight
                        )
                    )
                )
        }

        when {
            // Runs after setStyle set the style's loading animation, so 0, 1 and 2 replace it with
            // the black, white or green animation; any other value falls back to black.
            typeArray.hasValue(R.styleable.WelriTecDesignSystemButton_loadingColor) ->
                setButtonLoadingLottieColor(
                    typeArray.getInteger(R.styleable.WelriTecDesignSystemButton_loadingColor, 0)
                )
        }

        when {
            // When present, the attribute replaces the field's default of true.
            typeArray.hasValue(R.styleable.WelriTecDesignSystemButton_pressedInteraction) ->
                pressedInteraction = typeArray.getBoolean(
                    R.styleable.WelriTecDesignSystemButton_pressedInteraction,
                    false
                )
        }


        typeArray.recycle()
        // The touch listener is first decided here, and setPressedInteraction changes it later; it
        // relies on setButtonEnable and setLoading above having set isEnabled and isClickable.
        if (pressedInteraction && isEnabled && isClickable) {
            // handleTouch consumes DOWN, UP and CANCEL, so the view's own onTouchEvent never sees
            // them and clicks come only from the performClick call on ACTION_UP.
            setOnTouchListener { v, event -> handleTouch(v, event) }
        }
        // Runs last so originalBackground records the shared drawable after all the colour and
        // stroke setters above.
        applyBackground()
    }

    /**
     * 사이즈 조절
     */
    private fun captureSize() {
        // Only fills the cache while it is empty; if the view is not laid out yet, both values
        // stay 0 and the next call tries again.
        if (width <= 0 || height <= 0) {
            width = getWidth()
            height = getHeight()
            savedTranslationX = translationX
            savedTranslationY = translationY

            if (width > 0 && height > 0) {
                // A centre pivot makes the scale shrink toward the middle instead of the top-left
                // corner.
                pivotX = width / 2f
                pivotY = height / 2f
            }
        }
    }

    /**
     * Scales from the current scaleX back to 1, then puts the translation saved at capture time
     * back.
     */
    private fun animateRestore() {
        captureSize()
        animateScale(scaleX, 1f, restoreDuration) {
            translationX = savedTranslationX
            translationY = savedTranslationY
        }
    }
    private fun animateScale(
        start: Float,
        end: Float,
        duration: Long,
        endAction: (() -> Unit)? = null,
    ) {
        // With nothing to animate, endAction still runs, so a release at scale 1 restores
        // translation at once.
        if (start == end) {
            endAction?.invoke()
            return
        }
        // Cancelling also delivers onAnimationEnd to the old animator's listener, so an
        // interrupted restore still snaps to scale 1 and runs its endAction before the new
        // animation starts.
        scaleAnimator?.cancel()
        scaleAnimator = ValueAnimator.ofFloat(start, end).apply {
            this.duration = duration
            interpolator = PathInterpolator(0.33f, 0f, 0.2f, 1f)
            addUpdateListener {
                // X and Y get the same value, so height shrinks by the same ratio as width.
                val value = it.animatedValue as Float
                scaleX = value
                scaleY = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Forces an exact 1 after a restore so no fractional scale is left behind.
                    if (end == 1f) {
                        scaleX = 1f
                        scaleY = 1f
                    }
                    endAction?.invoke()
                }
            })
            start()
        }
    }
    private fun animateToFitWidth() {
        captureSize()
        // Before layout the width is unknown; posting retries on the message queue, after the
        // pending layout pass.
        if (width <= 0) {
            post { animateToFitWidth() }
            return
        }
        // 너비를 minMargin 만큼 줄이되, 절반보다 작아지지는 않도록 함
        val targetWidth = (width - minMargin).coerceAtLeast(width / 2)
        val targetScale = targetWidth.toFloat() / width.toFloat()
        animateScale(scaleX, targetScale, animDuration)
    }

    /**
     * 버튼에 적용중이였던 눌림 효과를
     * 취소하고 원래의 버튼 배경으로 되돌림
     */
    private fun restoreBackground() {
        if (backgroundApplied) {
            // Falls back to the shared drawable if applyBackground never ran.
            binding.root.background = originalBackground ?: backgroundDrawable
            backgroundApplied = false
        }
    }

    /**
     * 특정 뷰를 눌렀을 때 동작의 결과를 처리하는 메서드
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // DOWN shows the pressed state, UP restores it and clicks, CANCEL restores without
        // clicking.
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                applyPressedBackground()
                animateToFitWidth()
                isPressed = true
                return true
            }
            MotionEvent.ACTION_UP ->{
                restoreBackground()
                animateRestore()
                // Coordinates are relative to the view, and the edges count as inside: for a
                // 200x60 view, releasing at x=200, y=0 still clicks, while x=201 does not.
                if (event.x >= 0f && event.x <= view.width && event.y >= 0f && event.y <= view.height) {
                    performClick()
                }
                isPressed = false
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                restoreBackground()
                animateRestore()
                isPressed = false
                return true
            }
        }
        // MOVE and other actions are not consumed, and the pressed look stays until UP or CANCEL.
        return false
    }
    /**
     * Icons are appended to any already present; sizes in the list are passed through dpToPx, and
     * each icon gets a fixed 2dp end margin.
     */
    fun addLeftIcons(leftIconList: List<WelriTecButtonSideIcon>) {
        leftIconList.forEach { iconSize ->
            val icon = ImageView(context).apply {
                setImageResource(iconSize.iconResId)
                val w = DensityConverter.dpToPx(context, iconSize.widthPx.toFloat())
                val h = DensityConverter.dpToPx(context, iconSize.heightPx.toFloat())
                layoutParams = FrameLayout.LayoutParams(w, h).apply {
                    marginEnd = DensityConverter.dpToPx(context,2f)
                }
            }
            binding.leftIconLayout.addView(icon)
        }
        // An empty list hides the container even if earlier calls left icons in it.
        binding.leftIconLayout.isVisible = leftIconList.isNotEmpty()
    }
    /**
     * Unlike addLeftIcons, width, height and margin are used as pixel values with no conversion,
     * and the container is always made visible.
     */
    fun addLeftIcon(
        @DrawableRes leftIconRes: Int,
        width: Int,
        height: Int,
        endMargin: Int
    ) {
        // A resource id of 0 means no icon and leaves the layout untouched.
        if (leftIconRes == 0) return

        val iconView = ImageView(context).apply {
            setImageResource(leftIconRes)
            layoutParams = FrameLayout.LayoutParams(width, height).apply {
                marginEnd = endMargin
            }
        }
        binding.leftIconLayout.apply {
            addView(iconView)
            isVisible = true
        }
    }

    /**
     * 버튼 우측 부근에
     * 아이콘을 추가하는 메소드
     */
    fun addRightIcon(
        @DrawableRes rightIconRes: Int,
        width: Int,
        height: Int,
        startMargin: Int
    ) {
        // Mirrors addLeftIcon: a resource id of 0 is ignored, sizes are in pixels, and the margin
        // is on the start side, away from the text.
        if (rightIconRes == 0) return

        val iconView = ImageView(context).apply {
            setImageResource(rightIconRes)
            layoutParams = FrameLayout.LayoutParams(width, height).apply {
                marginStart = startMargin
            }
        }
        binding.rightIconLayout.apply {
            addView(iconView)
            isVisible = true
        }
    }
    /**
     * Mirrors addLeftIcons with a 2dp start margin, and an empty list hides the right container.
     */
    fun addRightIcons(rightIconList: List<WelriTecButtonSideIcon>) {
        rightIconList.forEach { iconSize ->
            val icon = ImageView(context).apply {
                setImageResource(iconSize.iconResId)
                val w = DensityConverter.dpToPx(context, iconSize.widthPx.toFloat())
                val h = DensityConverter.dpToPx(context, iconSize.heightPx.toFloat())
                layoutParams = FrameLayout.LayoutParams(w, h).apply {
                    marginStart = DensityConverter.dpToPx(context,2f)
                }
            }
            binding.rightIconLayout.addView(icon)
        }
        binding.rightIconLayout.isVisible = rightIconList.isNotEmpty()
    }

    /**
     * 버튼에 약간의 렌더 효과를 주입하는 메소드
     */
    private fun applyPressedBackground() {
        // Guards against stacking another overlay on a repeated ACTION_DOWN before a release.
        if (backgroundApplied) return
        val base = backgroundDrawable.mutate()
        val stroke = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The radius is copied at press time, so a later applySize or setButtonRadius shows in
            // the overlay on the next press.
            cornerRadius = this@WelriTecDesignSystemButton.cornerRadius
            setStroke(1, defaultColor)
            setColor(defaultColor)
        }
        // The overlay sits above the shared drawable, covering its fill with defaultColor.
        binding.root.background = LayerDrawable(arrayOf(base, stroke))
        backgroundApplied = true
    }

    /**
     * 버튼의 테두리를 제거하는 메소드
     */
    private fun clearBorder() {
        // Zero width removes the stroke, and the stored borderColor is left as it was.
        backgroundDrawable.setStroke(0, 0)
    }

    /**
     * 버튼 사이즈에 맞춰 height, 글자 크기, radius, padding 제어
     */
    fun applySize(size: WelriTecDimens) {
        val layoutParams = binding.root.layoutParams
        // Height is converted from dp, while the font size is passed directly in dip units.
        layoutParams.height = DensityConverter.dpToPx(context,size.height.toFloat())
        binding.root.layoutParams = layoutParams
        binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.fontSize)
        // Stored in the field as well, so the pressed overlay uses the same rounding.
        cornerRadius = DensityConverter.dpToPx(context,size.radius.toFloat()).toFloat()
        backgroundDrawable.cornerRadius = cornerRadius

        // Only capsule sizes set horizontal padding; other sizes keep the current padding.
        if (size is WelriTecCapsuleButtonSize) {
            val padding = DensityConverter.dpToPx(context,(size as WelriTecCapsuleButtonSize).horizontalPadding.toFloat())
            binding.root.setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * 버튼에 적용될 기본 스타일 설정
     */
    fun setStyle(style: Int){
        // Unknown integers fall back to PRIMARY_NEW_GREEN, the same as the attribute default 0.
        this.style = when(style){
            0 -> WelriTecButtonStyle.PRIMARY_NEW_GREEN
            1 -> WelriTecButtonStyle.PRIMARY_BLACK
            2 -> WelriTecButtonStyle.SECONDARY
            3 -> WelriTecButtonStyle.TERTIARY
            4 -> WelriTecButtonStyle.BASIC_GRAY
            5 -> WelriTecButtonStyle.BASIC_NEW_GREEN
            6 -> WelriTecButtonStyle.PRIMARY_RED
            else -> WelriTecButtonStyle.PRIMARY_NEW_GREEN
        }
        // Colours are applied whatever the enabled state is, so calling setStyle on a disabled
        // button repaints style colours while clicks stay off; it also replaces any loading colour
        // set earlier.
        setButtonBackgroundColorRes(this.style.backgroundColor)
        setButtonTextColorRes(this.style.textColor)
        setButtonBorderRes(this.style.borderColor)
        setButtonFontWeight(this.style.fontWeight)
        binding.loadingAnimationView.setAnimation(this.style.loadingLottieResId)
    }

    private fun applyBackground() {
        binding.root.background = backgroundDrawable
        // This is the background restoreBackground falls back to after a press.
        originalBackground = binding.root.background
    }

    private fun updateEnabledState() {
        // E.g. enabled=true with loading=true gives false, so the button takes no clicks while
        // loading.
        val clickable = buttonEnabled && !loading
        isClickable = clickable
        isEnabled = clickable
    }

    /**
     * 버튼의 배경 색을 설정하는 메소드
     */
    fun setButtonBackgroundColor(@ColorInt backgroundColor: Int){
        backgroundDrawable.setColor(backgroundColor)
    }
    fun setButtonBackgroundColorRes(@ColorRes backgroundColor: Int){
        // A colour resource of 0 is ignored, here and in the other Res setters.
        if(backgroundColor != 0) backgroundDrawable.setColor(
            ContextCompat.getColor(context, backgroundColor))
    }

    /**
     * 버튼의 테두리 색을 설정하는 메소드
     */
    fun setButtonBorder(@ColorInt borderColor: Int){
        this.borderColor = borderColor
        // The stroke is always 1 pixel wide.
        backgroundDrawable.setStroke(1, borderColor)
    }
    fun setButtonBorderRes(@ColorRes borderColor: Int){
        if(borderColor != 0) {
            this.borderColor = ContextCompat.getColor(context,
                borderColor)
            backgroundDrawable.setStroke(1, this.borderColor)
        }
    }

    /**
     * 버튼에 적용된 현재 Enable 상태를 변경하고
     * 현재 상태에 맞는 UI 변경을 수행하는 메소드
     */
    fun setButtonEnable(isEnabled: Boolean) {
        if (isEnabled) {
            setButtonBackgroundColorRes(style.backgroundColor)
            setButtonTextColorRes(style.textColor)
            setButtonBorderRes(style.borderColor)
        } else {
            // The disabled look uses DISABLED colours and removes the border instead of giving it
            // a disabled colour.
            val disabled = WelriTecButtonStyle.DISABLED
            setButtonBackgroundColorRes(disabled.backgroundColor)
            setButtonTextColorRes(disabled.textColor)
            clearBorder()
        }

        // The flag is stored after repainting, and updateEnabledState then combines it with the
        // loading flag.
        this@WelriTecDesignSystemButton.buttonEnabled = isEnabled
        updateEnabledState()
    }

    /**
     * 버튼의 폰트 무게 수정
     */
    fun setButtonFontWeight(fontWeight: WelriTecFontWeight){
        binding.buttonText.setFontWeight(fontWeight)
    }
    fun setButtonLoadingLottieColor(loadingColor: Int){
        // Same mapping as the loadingColor attribute: 0, 1 and 2 pick black, white and green, and
        // anything else picks black.
        binding.loadingAnimationView.setAnimation(
            when(loadingColor) {
                0 -> WelriTecButtonLoadingColor.BLACK.loadingLottieResId
                1 -> WelriTecButtonLoadingColor.WHITE.loadingLottieResId
                2 -> WelriTecButtonLoadingColor.GREEN.loadingLottieResId
                else -> WelriTecButtonLoadingColor.BLACK.loadingLottieResId
            }
        )
    }

    fun setButtonRadius(radius: Float) {
        // The radius is given in dp and stored in pixels so the pressed overlay can reuse it.
        cornerRadius = DensityConverter.dpToPx(context, radius).toFloat()
        backgroundDrawable.cornerRadius = cornerRadius
    }

    /**
     * 버튼의 텍스트 색 변경
     */
    fun setButtonTextColor(@ColorInt textColor: Int){
        binding.buttonText.setTextColor(textColor)
    }
    fun setButtonTextColorRes(@ColorRes textColor: Int){
        if(textColor != 0) {
            binding.buttonText.setTextColor(ContextCompat.getColor(context,textColor))
        }
    }
    fun setText(text: String){
        binding.buttonText.text = text
    }

    /**
     * 버튼의 로딩 효과 추가 또는 초기화
     */
    fun setLoading(loading: Boolean){
        // The text is hidden while the animation is shown, and the enabled state is recomputed so
        // loading blocks clicks.
        binding.buttonText.isVisible = !loading
        loadingLifecycleView.setVisibleAndPlay(loading)
        this@WelriTecDesignSystemButton.loading = loading
        updateEnabledState()
    }
    /**
     * Unlike the setup in init, this does not check isEnabled or isClickable before installing the
     * listener.
     */
    fun setPressedInteraction(usePressedInteraction: Boolean){
        pressedInteraction = usePressedInteraction
        if (usePressedInteraction) {
            setOnTouchListener { v, event -> handleTouch(v, event) }
        } else {
            setOnTouchListener(null)
        }
    }


    override fun onDetachedFromWindow() {
        // Cancelling delivers onAnimationEnd, so a pending restore still resets the scale and
        // translation before the view leaves the window.
        scaleAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Passes the lifecycle to the loading animation wrapper.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        loadingLifecycleView.bindLifecycle(lifecycle)
    }
}
