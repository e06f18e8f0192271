package com.naver.android.techfinlib.signature

/**
 * exportSignature throws this when the path is empty or the trimmed image is too small.
 */
enum class SignatureExportErrorCode {
    /**
     * 내보내기를 시도한 서명에 경로가 없거나 [SignatureCanvasView.setMinSignatureSize]에 대한 `너비` 및 `높이`보다 작은 경우 발생합니다.
     * 기본값 : 너비 [SignatureCanvasView.minWidth] / 높이 [SignatureCanvasView.minHeight]
     */
    SIGNATURE_SIZE_TOO_SMALL
}
