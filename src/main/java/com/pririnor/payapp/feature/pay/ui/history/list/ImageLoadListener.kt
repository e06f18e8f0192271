/*
 * Coil request listener that acts only on a successful image load. It points the binding's blur
 * overlay at the loaded icon image, so the blur is applied after the image is there.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import app.pay.binding.PayOverlayBlurBinding

class ImageLoadListener(private val binding: PayOverlayBlurBinding) : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {
        // NOOP
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // 로드 성공시 상품 이미지를 흐림 효과 대상으로 설정
        binding.blurOverlay.setOverlayTarget(binding.iconImage)
    }

    /**
     * On failure the overlay target is never set, so no blur is linked to the icon.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {
        // NOOP
    }

    override fun onCancel(request: ImageRequest) {
        // NOOP
    }
}
