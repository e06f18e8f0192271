/*
 * A frame that shows either a text label or a Lottie loading indicator inside the inflated
 * loading-button layout. The label comes from the XML text attribute when the view is inflated,
 * and setText can replace it later. setLoading swaps the label for the indicator and turns clicks
 * off while loading. bindLifecycle passes the host's lifecycle to the indicator wrapper.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.feature.pay.ui.R
import app.ui.binding.LoadingButtonBinding

class CommonPayAgreementButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: LoadingButtonBinding = LoadingButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val loadingIndicator = LifecycleBoundLottieAnimationView(binding.loadingIconView)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.attrIds055,
        )
        // getString returns null when the attribute is absent, which leaves the label empty.
        binding.buttonText.text = typedArray.getString(R.styleable.attrIds055_text)
        typedArray.recycle()
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        loadingIndicator.attachLifecycle(lifecycle)
    }

    /**
     * 로딩 상태 변경.
     * 변경 시 메시지/로딩아이콘 visibility 변경, 클릭 여부 설정
     */
    fun setLoading(loadingVisible: Boolean) {
        binding.buttonText.visibility = if (!loadingVisible) VISIBLE else GONE
        loadingIndicator.setVisible(loadingVisible)
        // setLoading(true) hides the label, shows the indicator and blocks clicks;
        // setLoading(false) reverses all three.
        isClickable = !loadingVisible
    }

    fun setText(@StringRes resId: Int) {
        binding.buttonText.setText(resId)
    }
}
