/*
 * Keeps one label per WalletApi call, each written as the HTTP verb in brackets followed by the
 * path with a leading slash. Nothing links these strings to the Retrofit annotations, so a path
 * changed in WalletApi stays stale here until someone edits it by hand. Being internal, they are
 * visible only inside this module.
 */
package com.pririnor.payapp.feature.wallet.core.data.remote

/**
 * 지갑 API의 메서드와 경로를 나타내는 문자열 목록입니다.
 */
internal object WalletApiEndpoints {
    const val YOUTH_CONNECTED_ACCOUNT_POST = "[POST] /payment/youth/connected-account"

    const val VIRTUAL_ACCOUNT_GET = "[GET] /payment/virtual-account/youth"

    const val VIRTUAL_ACCOUNT_POST = "[POST] /payment/virtual-account/youth"

    const val VIRTUAL_ACCOUNT_RESUME_PATCH = "[PATCH] /payment/virtual-account/youth-resume"

    const val VIRTUAL_ACCOUNT_SUSPEND_PATCH = "[PATCH] /payment/virtual-account/youth-suspend"

    /**
     * Unlike the others, this label names the service in parentheses after the path, since the
     * bare /resource/get path does not tell template lookups apart.
     */
    const val YOUTH_POINT_MONEY_TEMPLATE_GET = "[GET] /resource/get(payapp-youth-branorel-template)"

    const val PAY_PET_CHARACTER_GET = "[GET] /pay-pet/character"

    const val DUTCH_PAY_STATEMENTS_GET = "[GET] /payment/youth/dutch-pay/statements"

    const val SELECTED_FRIENDS_GET = "[GET] /friends/selected"

    const val DUTCH_PAY_MESSAGE_CARDS_GET = "[GET] /payment/youth/dutch-pay/message-cards"

    const val DUTCH_PAY_REQUEST_POST = "[POST] /payment/youth/dutch-pay/request"

    /**
     * Keeps the {remitRequestKey} placeholder literally, so this label and the DELETE label name
     * the route, not one request.
     */
    const val DUTCH_PAY_REQUEST_GET = "[GET] /payment/youth/dutch-pay/request/{remitRequestKey}"

    const val DUTCH_PAY_REQUEST_DELETE = "[DELETE] /payment/youth/dutch-pay/request/{remitRequestKey}"

    const val DUTCH_PAY_REQUESTS_GET = "[GET] /payment/youth/dutch-pay/requests"

    const val RECEIVED_LIST_GET = "[GET] /remit/received-list"

    const val PREPAID_CARD_STATUS_GET = "[GET] /payment/youth/prepaid-card/status"

    const val YOUTH_MY_WALLET_BANNERS_GET = "[GET] /engage/youth-my-wallet-banners"

    const val FAVORITE_FRIENDS_GET = "[GET] /friends/favorite-friends"

    const val FAVORITE_FRIEND_REMIT_REQUEST_POST = "[POST] /friends/remit/request"

    const val FAVORITE_FRIEND_TALKTALK_REQUEST_POST = "[POST] /friends/talktalk/request"

    const val PFMS_DATE_GET = "[GET] /myasset/pfms/date"

    const val FAMILY_PAY_USER_INFO_GET = "[GET] /payment/youth/family-pay/user-info"

    const val WALLET_EVENT_BANNER_GET = "[GET] /engage/wallet-event-banner"

    const val USER_CHECK_GET = "[GET] /wallet/user/check"

    const val WALLET_ARTS_GET = "[GET] /wallet/arts"
}
