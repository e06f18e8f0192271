package com.pririnor.payapp.feature.pay.ui.mpm

/**
 * Cancels the running crawling work and clears the recognized value.
 */
internal class ForceClearCrawling(private val fragment: MpmCameraFragment) {
  operator fun invoke() {
    // Disposed first so the cancelled work cannot write a value after it is cleared.
    fragment.viewModel.crawlingDisposable?.dispose()
    fragment.viewModel.recognizedValue.value = ""
    fragment.updateCrawlingState()
  }
}
