package com.pririnor.payapp.feature.pay.ui.widget.remoteviews

import com.pririnor.payapp.core.extension.urlEncode

/**
 * 결제 위젯에서 여는 딥링크 모음
 */
object CalvoRiaLinker {

    const val QR_LINK = "naverpayapp://showservicemenu?menuName=payment&subMenuName=qr"
    const val MST_LINK = "naverpayapp://showservicemenu?menuName=payment&subMenuName=mst"
    const val WALLET_ART_URL = "https://wallet.example/home/art"
    const val DEFAULT_PAY_QR_LINK =
        "naverpayapp://showservicemenu?menuName=payment&subMenuName=qr&payType=defaultPay&action=showQRCode"
    const val NPAY_QR_LINK =
        "naverpayapp://showservicemenu?menuName=payment&subMenuName=qr&payType=npay&action=showQRCode"
    /**
     * Appended to a base link and filled by String.format. For example, mstLink("") yields
     * MST_LINK followed by "&modelId=point".
     */
    const val MODEL_ID_QUERY = "&modelId=%s"

    /**
     * 인앱 브라우저로 wallet 페이지를 여는 링크
     */
    fun walletArtLink() = "naverpayapp://inappbrowser?url=${"https://wallet.example/home/art".urlEncode()}"

    /**
     * mst 메뉴 링크
     * @param cid 선택된 카드의 modelId, 비어 있으면 point를 사용한다
     */
    fun mstLink(cid: String): String = String.format(MST_LINK + MODEL_ID_QUERY, if (cid.isEmpty()) "point" else cid)

    /**
     * npay QR 코드 표시 링크, cid가 비어 있거나 point면 기본페이 링크를 돌려준다
     * @param cid 선택된 카드의 modelId
     */
    fun npayQrLink(cid: String): String {
        // An empty id and "point" both mean no npay card, so they get the default pay link, which
        // itself carries modelId=point.
        if (cid.isEmpty() || cid == "point") {
            return defaultPayQrLink()
        }
        // For cid "abc" this gives NPAY_QR_LINK + "&modelId=abc". The id is inserted as given.
        return String.format(NPAY_QR_LINK + MODEL_ID_QUERY, cid)
    }

    /**
     * 기본페이 QR 코드 표시 링크
     */
    fun defaultPayQrLink(): String = String.format(DEFAULT_PAY_QR_LINK + MODEL_ID_QUERY, "point")
}
