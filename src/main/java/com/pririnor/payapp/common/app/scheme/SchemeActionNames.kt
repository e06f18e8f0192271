package com.pririnor.payapp.common.app.scheme

/**
 * Action name constants. EXTRA_NCLICKS differs: it is named as an extra, not an action.
 */
object SchemeActionNames {
    /**
     * 바코드 보여주기
     */
    const val SHOW_BARCODE = "showBarcode"
    const val SHOW_QR_CODE = "showQRCode"

    /**
     * 카드 관리 화면 이동
     */
    const val SHOW_MANAGING_CARD = "showManagingCard"

    /**
     * 카드 등록 화면으로 이동
     */
    const val SHOW_ADDING_CARD = "showAddingCard"

    /**
     * 간편결제 활성화 화면 이동하기
     */
    const val ACTIVATE_SPAY = "activateSpay"

    /**
     * 간편결제 업데이트 화면 이동하기
     */
    const val UPDATE_SPAY = "updateSpay"

    /**
     * 포인트 상세 내역 화면으로 이동하기
     */
    const val SHOW_POINT_DETAILS = "showPointDetails"

    /**
     * scheme 상호작용 nclick
     */
    const val EXTRA_NCLICKS = "extra_scheme_nclicks"
}
