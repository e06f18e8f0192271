package com.pririnor.payapp.feature.pay.ui.help

object HelpUrls {

    /** 연락처 정보 확인 페이지 URL */
    const val contactInfoUrl = "https://" +
            "nid.example/" +
            "user2/" +
            "help/" +
            "contactInfo?" +
            "m=viewPhoneInfo&" +
            "selected=new&url=exampleapp%3A%2F%2Fclosewindow"

    /** 결제 도움말 FAQ URL */
    const val paymentHelpUrl = "https://help.pay.example/faq/alias/payusim.help"
}
