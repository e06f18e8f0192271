package com.pririnor.payapp

/**
 * 동적 테마 적용기의 onResume을 호출한다.
 */
internal class DynamicThemeResumeAction(
    private val fragment: WalletFragment,
) : () -> Unit {

    override fun invoke() {
        // Reads dynamicThemeApplier at call time and forwards only the resume callback.
        fragment.dynamicThemeApplier.onResume()
    }
}
