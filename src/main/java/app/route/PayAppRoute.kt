/*
 * Builds a tree of compile-time string constants by nesting objects and interpolating each
 * parent's constant into its children. SCHEME feeds PAY_PATH, PAY_PATH feeds each screen's base
 * path after a slash, and each action appends a dotted suffix to that base. BalanceRoute is the
 * exception, with bare words and no prefix. Because every value is a const val, they can appear in
 * annotation arguments and when branches, and nothing here holds state or runs at call time.
 */
package app.route

object PayAppRoute {
    /**
     * Root of every prefixed value below, so changing it changes all of them except
     * BalanceRoute's, which never reference it.
     */
    const val SCHEME: String = "Mpayapp"

    object PayRoute {
        /**
         * Joined to SCHEME by a dot, giving "Mpayapp.pay".
         */
        const val PAY_PATH: String = "$SCHEME.pay"

        /**
         * Many suffixes here repeat in OverseasMpmRoute, but the different PATH keeps each full
         * string distinct.
         */
        object DynamicMpmRoute {
            /**
             * The screen level joins with a slash rather than a dot, giving
             * "Mpayapp.pay/dynamicmpm".
             */
            const val PATH: String = "$PAY_PATH/dynamicmpm"
            /**
             * Actions append a dotted suffix to PATH, for example
             * "Mpayapp.pay/dynamicmpm.openaccountlist".
             */
            const val OPEN_ACCOUNT_LIST: String = "$PATH.openaccountlist"
            const val SELECT_ACCOUNT: String = "$PATH.selectaccount"
            const val CLOSE_BALANCE: String = "$PATH.closebalance"
            const val COMPLETE_DETAIL: String = "$PATH.completedetail"
            const val MORE_DRAW: String = "$PATH.moredraw"
            const val STOP_DRAW: String = "$PATH.stopdraw"
            const val SHOW_DRAW: String = "$PATH.showdraw"
            const val COMPLETE_DRAW: String = "$PATH.completedraw"
            const val PAYMENT: String = "$PATH.payment"
            const val STOP_PAYMENT: String = "$PATH.stoppayment"
            const val SHOW_BALANCE_DETAILS: String = "$PATH.showbalancedetails"
            const val UNCHECK_PASSWORD_SKIP: String = "$PATH.uncheckpasswordskip"
            const val CHECK_PASSWORD_SKIP: String = "$PATH.checkpasswordskip"
            const val SHOW_TOOLTIP: String = "$PATH.showtooltip"
            const val ADD_NEW_CARD: String = "$PATH.addnewcard"
            const val MANAGE_CARD: String = "$PATH.managecard"
            const val NO_ACCOUNT_ADD_NEW: String = "$PATH.noaccountaddnew"
            const val COMPLETE_CAMPAIGN: String = "$PATH.completecampaign"
            const val COMPLETE_CONFIRM: String = "$PATH.completeconfirm"
            const val COMPLETE_SHOW_DRAW: String = "$PATH.completeshowdraw"
        }

        object ManageCardsRoute {
            /**
             * This object names its base MANAGE_CARDS instead of PATH, and its value is
             * "Mpayapp.pay/managecards".
             */
            const val MANAGE_CARDS: String = "$PAY_PATH/managecards"
            /**
             * Each action is MANAGE_CARDS plus a dotted suffix, for example
             * "Mpayapp.pay/managecards.remove".
             */
            const val REMOVE: String = "$MANAGE_CARDS.remove"
            const val EDIT_NAME: String = "$MANAGE_CARDS.editname"
            const val REORDER: String = "$MANAGE_CARDS.reorder"
            const val BACK: String = "$MANAGE_CARDS.back"
            const val ADD_CARDS: String = "$MANAGE_CARDS.addcards"
            const val SAVE_NAME: String = "$MANAGE_CARDS.savename"
            const val CANCEL_EDIT_NAME: String = "$MANAGE_CARDS.canceleditname"
            const val REMOVE_CANCEL: String = "$MANAGE_CARDS.removecancel"
            const val REMOVE_CONFIRM: String = "$MANAGE_CARDS.removeconfirm"
            const val REMOVE_INVALID_GOTO_SERVICE: String = "$MANAGE_CARDS.removeinvalidgotoservice"
            const val REMOVE_INVALID_CONFIRM: String = "$MANAGE_CARDS.removeinvalidconfirm"
        }

        object OverseasMpmRoute {
            /**
             * Its SELECT_ACCOUNT resolves to "Mpayapp.pay/overseasmpm.selectaccount", so it never
             * equals the same-named constant in DynamicMpmRoute.
             */
            const val PATH: String = "$PAY_PATH/overseasmpm"
            const val SELECT_ACCOUNT: String = "$PATH.selectaccount"
            const val CLOSE_BALANCE: String = "$PATH.closebalance"
            const val COMPLETE_DETAIL: String = "$PATH.completedetail"
            const val KYC: String = "$PATH.kyc"
            const val COMPLETE_MERCHANT: String = "$PATH.completemerchant"
            const val COMPLETE_MERCHANT_CLOSE_TAP: String = "$PATH.completemerchantclosetap"
            const val COMPLETE_MERCHANT_CLOSE_TILT: String = "$PATH.completemerchantclosetilt"
            const val MORE_DRAW: String = "$PATH.moredraw"
            const val STOP_DRAW: String = "$PATH.stopdraw"
            const val SHOW_DRAW: String = "$PATH.showdraw"
            const val COMPLETE_DRAW: String = "$PATH.completedraw"
            const val TRANSLATE_ON: String = "$PATH.translateon"
            const val TRANSLATE_OFF: String = "$PATH.translateoff"
            /**
             * Terms actions come in close, detail and agree triples per provider prefix, all under
             * the same PATH.
             */
            const val ALIPAY_TERMS_CLOSE: String = "$PATH.alipaytermsclose"
            const val ALIPAY_TERMS_DETAIL: String = "$PATH.alipaytermsdetail"
            const val ALIPAY_TERMS_AGREE: String = "$PATH.alipaytermsagree"
            const val UNIONPAY_TERMS_CLOSE: String = "$PATH.unionpaytermsclose"
            const val UNIONPAY_TERMS_DETAIL: String = "$PATH.unionpaytermsdetail"
            const val UNIONPAY_TERMS_AGREE: String = "$PATH.unionpaytermsagree"
            const val GLN_TERMS_CLOSE: String = "$PATH.glntermsclose"
            const val GLN_TERMS_DETAIL: String = "$PATH.glntermsdetail"
            const val GLN_TERMS_AGREE: String = "$PATH.glntermsagree"
            const val PAYMENT: String = "$PATH.payment"
            const val STOP_PAYMENT: String = "$PATH.stoppayment"
            const val SHOW_BALANCE_DETAILS: String = "$PATH.showbalancedetails"
            const val UNCHECK_PASSWORD_SKIP: String = "$PATH.uncheckpasswordskip"
            const val CHECK_PASSWORD_SKIP: String = "$PATH.checkpasswordskip"
            const val SHOW_TOOLTIP: String = "$PATH.showtooltip"
            const val NO_ACCOUNT_ADD_NEW: String = "$PATH.noaccountaddnew"
            const val GO_TO_PREVIOUS_PAGE: String = "$PATH.gotopreviouspage"
            const val COMPLETE_CAMPAIGN: String = "$PATH.completecampaign"
            const val COMPLETE_CONFIRM: String = "$PATH.completeconfirm"
            const val COMPLETE_SHOW_DRAW: String = "$PATH.completeshowdraw"
            const val ENTER_PRICE: String = "$PATH.enterprice"
            const val CONFIRM_PRICE: String = "$PATH.confirmprice"
            const val STOP_PRICE: String = "$PATH.stopprice"
            const val OPEN_ACCOUNT_LIST: String = "$PATH.openaccountlist"
        }

        /**
         * Unlike the sibling objects, these values carry no SCHEME or PATH prefix, so
         * CLOSE_BALANCE here is just "closebalance" and differs from
         * DynamicMpmRoute.CLOSE_BALANCE.
         */
        object BalanceRoute {
            const val CLOSE_BALANCE: String = "closebalance"
            const val REFRESH_BALANCE: String = "refreshbalance"
            const val SHOW_POINT_DETAIL: String = "showpointdetail"
            const val SHOW_MONEY_DETAIL: String = "showmoneydetail"
            const val HIDE_BALANCE: String = "hidebalance"
            const val SHOW_BALANCE: String = "showbalance"
            const val SET_POINT_MONEY_PRIORITY: String = "setpointmoneypriority"
            const val CONNECT_ACCOUNT: String = "connectaccount"
            const val SELECT_ACCOUNT: String = "selectaccount"
            const val ADD_NEW_ACCOUNT: String = "addnewaccount"
        }

        object TransportRoute {
            /**
             * Its value is "Mpayapp.pay/transport", and its three actions append dotted suffixes
             * like the other prefixed routes.
             */
            const val PATH: String = "$PAY_PATH/transport"
            /**
             * Resolves to "Mpayapp.pay/transport.closerefundaccount".
             */
            const val CLOSE_REFUND_ACCOUNT: String = "$PATH.closerefundaccount"
            const val SELECT_REFUND_ACCOUNT: String = "$PATH.selectrefundaccount"
            const val REGISTER_REFUND_ACCOUNT: String = "$PATH.registerrefundaccount"
        }
    }
}
