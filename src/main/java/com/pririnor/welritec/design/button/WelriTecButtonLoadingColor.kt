package com.pririnor.welritec.design.button

import androidx.annotation.RawRes
import com.pririnor.welritec.design.R

/**
 * Colour of the loading animation shown in place of the button text.
 */
enum class WelriTecButtonLoadingColor(@RawRes val loadingLottieResId: Int) {
    BLACK(R.raw.lottie_spinner),
    WHITE(R.raw.lottie_spinner),
    GREEN(R.raw.lottie_spinner),
}
