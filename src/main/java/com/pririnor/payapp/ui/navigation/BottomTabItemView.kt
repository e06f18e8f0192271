package com.pririnor.payapp.ui.navigation

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pririnor.payapp.R
import com.pririnor.welritec.design.WelriTecThemeProvider
import app.binding2.BottomTabItemViewBinding

class BottomTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.imageButtonStyle,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the row's views become children of this FrameLayout.
     */
    private val binding = BottomTabItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Views built in code pass null attrs and keep the inflated layout's backgrounds and
        // label.
        attrs?.let { applyAttributes(it) }
    }

    fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BottomTabItemView
        )
        with(binding) {
            // Both background attributes must be set; a missing one makes the !! throw during
            // construction.
            defaultImage.background =
                typedArray.getDrawable(R.styleable.BottomTabItemView_defaultImageBackground)!!
            selectImage.background =
                typedArray.getDrawable(R.styleable.BottomTabItemView_selectImageBackground)!!
            setTextLabel(
                runCatching {
                    typedArray.getString(R.styleable.BottomTabItemView_labelText)!!
                }.getOrElse { "" }
            )
        }
        typedArray.recycle()
    }

    /**
     * 주어진 선택 상태에 따라 탭 아이템의 이미지 표시와 텍스트 스타일을 전환합니다.
     * @param isSelected true이면 선택 상태로 간주하고 BOLD로 변경
     */
    fun updateSelection(isSelected: Boolean) {
        if (isSelected) showSelectedState() else showUnselectedState()
    }

    /**
     * 선택 상태(Select Mode) 시각적 표현으로 변경
     * - 선택 이미지(selectImage) 표시
     * - 기본 이미지(defaultImage) 숨김
     * - 텍스트 스타일 Bold
     */
    fun showSelectedState() {
        with(binding) {
            selectImage.visibility = VISIBLE
            defaultImage.visibility = GONE
            titleText.setTypeface(WelriTecThemeProvider.loadFont(context), Typeface.BOLD)
        }
    }

    /**
     * 비선택 상태(Default Mode) 시각적 표현으로 변경
     * - 선택 이미지(selectImage) 숨김
     * - 기본 이미지(defaultImage) 표시
     * - 텍스트 일반 스타일(Regular)
     */
    fun showUnselectedState() {
        with(binding) {
            selectImage.visibility = GONE
            defaultImage.visibility = VISIBLE
            titleText.setTypeface(WelriTecThemeProvider.loadFont(context), Typeface.NORMAL)
        }
    }

    override fun setSelected(isSelected: Boolean) {
        // The base call updates the View's selected and drawable state before the images and
        // typeface follow it.
        super.setSelected(isSelected)
        updateSelection(isSelected)
    }

    fun setTextLabel(text: String) {
        binding.titleText.text = text
    }
}
