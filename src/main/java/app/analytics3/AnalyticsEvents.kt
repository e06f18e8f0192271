/*
 * Holds event-name strings as compile-time constants built by nesting: each level appends its own
 * segment to the prefix of the level above, so every name under Transport2 starts with the same
 * root. Because they are const val, each use site gets the literal string inlined. Changing a
 * value changes the string every user gets after recompiling, while renaming a constant leaves the
 * string untouched.
 */
package app.analytics3

/**
 * Root namespace; its PREFIX is the first part of every string in this object.
 */
object AnalyticsEvents {
    const val PREFIX = "Mpayapp"

    object Pay {
        /**
         * Qualified as AnalyticsEvents.PREFIX because a bare PREFIX here would name this same
         * constant and refer to itself; the result is "Mpayapp.pay".
         */
        const val PREFIX = "${AnalyticsEvents.PREFIX}.pay"

        object Transport2 {
            /**
             * The bare PREFIX resolves to Pay.PREFIX, the nearest enclosing one, and the segment
             * is joined with a slash rather than a dot, giving "Mpayapp.pay/transport".
             */
            const val TRANSPORT_PREFIX = "$PREFIX/transport"

            /**
             * Every constant below is TRANSPORT_PREFIX plus a dot and a lowercase suffix; for
             * example OPEN_AUTO_RECHARGE_AMOUNT becomes
             * "Mpayapp.pay/transport.openautorechargeamount".
             */
            const val OPEN_AUTO_RECHARGE_AMOUNT = "$TRANSPORT_PREFIX.openautorechargeamount"
            /**
             * Declaration order mixes different flows and has no meaning, since only the values
             * matter; every suffix in this object is distinct, so no two constants share a string.
             */
            const val KPASS_MODAL_REGISTER = "$TRANSPORT_PREFIX.kpassmodalregister"

            /**
             * Each amount choice is a separate constant with its digits copied verbatim into the
             * string, so adding an amount means adding a constant rather than passing a parameter.
             */
            const val AUTO_RECHARGE_AMOUNT_10000 = "$TRANSPORT_PREFIX.autorechargeamount10000"
            const val KPASS_MODAL_REGISTER_CLOSE = "$TRANSPORT_PREFIX.kpassmodalregisterclose"

            const val AUTO_RECHARGE_AMOUNT_30000 = "$TRANSPORT_PREFIX.autorechargeamount30000"
            const val KPASS_MODAL_END = "$TRANSPORT_PREFIX.kpassmodalend"

            const val AUTO_RECHARGE_AMOUNT_50000 = "$TRANSPORT_PREFIX.autorechargeamount50000"
            const val KPASS_MODAL_END_CLOSE = "$TRANSPORT_PREFIX.kpassmodalendclose"

            const val AUTO_RECHARGE_AMOUNT_70000 = "$TRANSPORT_PREFIX.autorechargeamount70000"
            const val AUTO_RECHARGE_AMOUNT_90000 = "$TRANSPORT_PREFIX.autorechargeamount90000"
            const val CLOSE_AUTO_RECHARGE_AMOUNT = "$TRANSPORT_PREFIX.closeautorechargeamount"
            const val CONFIRM_AUTO_RECHARGE = "$TRANSPORT_PREFIX.confirmautorecharge"

            const val CLOSE_RECHARGE = "$TRANSPORT_PREFIX.closerecharge"

            /**
             * Manual recharge amounts follow the same one-constant-per-number pattern as the
             * auto-recharge amounts.
             */
            const val MANUAL_RECHARGE_10000 = "$TRANSPORT_PREFIX.manualrecharge10000"
            const val MANUAL_RECHARGE_20000 = "$TRANSPORT_PREFIX.manualrecharge20000"
            const val MANUAL_RECHARGE_30000 = "$TRANSPORT_PREFIX.manualrecharge30000"
            const val CONFIRM_MANUAL_RECHARGE = "$TRANSPORT_PREFIX.confirmmanualrecharge"

            /**
             * Cancelling auto recharge has its own confirm, close and finish names, kept apart
             * from the plain FINISH_AUTO_RECHARGE.
             */
            const val CANCEL_AUTO_RECHARGE = "$TRANSPORT_PREFIX.cancelautorecharge"
            const val CHANGE_AUTO_RECHARGE = "$TRANSPORT_PREFIX.changeautorecharge"
            const val CONFIRM_CANCEL_AUTO_RECHARGE = "$TRANSPORT_PREFIX.confirmcancelautorecharge"
            const val CLOSE_CANCEL_AUTO_RECHARGE = "$TRANSPORT_PREFIX.closecancelautorecharge"
            const val FINISH_CANCEL_AUTO_RECHARGE = "$TRANSPORT_PREFIX.finishcancelautorecharge"
            const val FINISH_AUTO_RECHARGE = "$TRANSPORT_PREFIX.finishautorecharge"
            const val FINISH_MANUAL_RECHARGE = "$TRANSPORT_PREFIX.finishmanualrecharge"

            const val CLOSE_REFUND = "$TRANSPORT_PREFIX.closerefund"
            const val OPEN_REFUND_ACCOUNT = "$TRANSPORT_PREFIX.openrefundaccount"
            const val CONFIRM_REFUND = "$TRANSPORT_PREFIX.confirmrefund"
            const val FINISH_REFUND = "$TRANSPORT_PREFIX.finishrefund"
            const val REGISTER_REFUND_ACCOUNT_NEW = "$TRANSPORT_PREFIX.registerrefundaccountnew"

            const val CLOSE_WITHDRAWAL = "$TRANSPORT_PREFIX.closewithdrawal"
            const val CONFIRM_WITHDRAWAL = "$TRANSPORT_PREFIX.confirmwithdrawal"

            const val CLOSE_WITHDRAWAL_BEFORE_REFUND = "$TRANSPORT_PREFIX.closewithdrawalbeforerefund"
            /**
             * The value ends in ".close", which is also the start of many other values such as
             * ".closerecharge", so only whole-string comparison tells them apart.
             */
            const val CLOSE = "$TRANSPORT_PREFIX.close"

            const val FINISH_WITHDRAWAL = "$TRANSPORT_PREFIX.finishwithdrawal"

            const val OPEN_RECHARGE = "$TRANSPORT_PREFIX.openrecharge"

            const val CLOSE_TERMS = "$TRANSPORT_PREFIX.closeterms"

            const val OPEN_MANAGE = "$TRANSPORT_PREFIX.openmanage"
            const val CONFIRM_TERMS = "$TRANSPORT_PREFIX.confirmterms"
            /**
             * The value is spelled "calander" while the name says CALENDAR, and CONFIRM_CALENDAR
             * and CLOSE_CALENDAR are the same; text searches must use the spelling in the value.
             */
            const val OPEN_CALENDAR = "$TRANSPORT_PREFIX.opencalander"
            const val CLOSE_OPTIONAL_TERMS = "$TRANSPORT_PREFIX.closeoptionalterms"
            const val USAGE_HISTORY = "$TRANSPORT_PREFIX.usagehistory"
            const val CONFIRM_OPTIONAL_TERMS = "$TRANSPORT_PREFIX.confirmoptionalterms"
            const val RECHARGE_HISTORY = "$TRANSPORT_PREFIX.rechargehistory"
            const val SKIP_OPTIONAL_TERMS = "$TRANSPORT_PREFIX.skipoptionalterms"

            const val CONFIRM_CALENDAR = "$TRANSPORT_PREFIX.confirmcalander"
            const val FINISH_AUTO_RECHARGE_BANNER = "$TRANSPORT_PREFIX.finishautorechargebanner"
            const val CLOSE_CALENDAR = "$TRANSPORT_PREFIX.closecalander"
            const val FINISH_MANUAL_RECHARGE_BANNER = "$TRANSPORT_PREFIX.finishmanualrechargebanner"

            const val MANAGE_REFUND = "$TRANSPORT_PREFIX.managerefund"
            const val FINISH_REFUND_BANNER = "$TRANSPORT_PREFIX.finishrefundbanner"

            const val MANAGE_TAX = "$TRANSPORT_PREFIX.managetax"

            const val FINISH_WITHDRAWAL_BANNER = "$TRANSPORT_PREFIX.finishwithdrawalbanner"
            const val MANAGE_FAQ = "$TRANSPORT_PREFIX.managefaq"

            const val OPEN_OPTIMIZATION = "$TRANSPORT_PREFIX.openoptimization"
            const val MANAGE_WITHDRAWAL = "$TRANSPORT_PREFIX.managewithdrawal"

            const val OPEN_KPASS = "$TRANSPORT_PREFIX.openkpass"
            const val CLOSE_MANAGE = "$TRANSPORT_PREFIX.closemanage"
            const val SHOW_REWARD = "$TRANSPORT_PREFIX.showreward"

            const val OPEN_SETTING = "$TRANSPORT_PREFIX.opensetting"
            const val OPTIMIZATION_INFO_CLOSE = "$TRANSPORT_PREFIX.optimizationinfoclose"

            const val SETTING_NFC = "$TRANSPORT_PREFIX.settingnfc"
            const val MANAGE_OPTIMIZATION = "$TRANSPORT_PREFIX.manageoptimization"
            const val SETTING_DEFAULT_CARD = "$TRANSPORT_PREFIX.settingdefaultcard"
            const val MANAGE_KPASS_REGISTER = "$TRANSPORT_PREFIX.managekpassregister"
            const val CLOSE_SETTING = "$TRANSPORT_PREFIX.closesetting"
            const val MANAGE_KPASS_END = "$TRANSPORT_PREFIX.managekpassend"

            /**
             * ".autorecharge" is a prefix of ".autorechargeamount10000" and
             * ".autorechargebalance5000", and ".manualrecharge" of ".manualrecharge10000", so
             * prefix matching would mix these events together.
             */
            const val AUTO_RECHARGE = "$TRANSPORT_PREFIX.autorecharge"
            /**
             * The numbered optimization settings are three distinct fixed strings, not one name
             * with an index added at runtime.
             */
            const val OPTIMIZATION_SETTING_1 = "$TRANSPORT_PREFIX.optimizationsetting1"
            const val MANUAL_RECHARGE = "$TRANSPORT_PREFIX.manualrecharge"
            const val OPTIMIZATION_SETTING_2 = "$TRANSPORT_PREFIX.optimizationsetting2"
            const val OPEN_AUTO_RECHARGE_BALANCE = "$TRANSPORT_PREFIX.openautorechargebalance"
            const val OPTIMIZATION_SETTING_3 = "$TRANSPORT_PREFIX.optimizationsetting3"

            /**
             * Balance choices form a separate family from the amount choices, with their own open
             * and close names.
             */
            const val AUTO_RECHARGE_BALANCE_5000 = "$TRANSPORT_PREFIX.autorechargebalance5000"
            const val OPTIMIZATION_SETTING_CLOSE = "$TRANSPORT_PREFIX.optimizationsettingclose"

            const val AUTO_RECHARGE_BALANCE_10000 = "$TRANSPORT_PREFIX.autorechargebalance10000"
            const val OPTIMIZATION_SETTING_CS = "$TRANSPORT_PREFIX.optimizationsettingcs"

            const val AUTO_RECHARGE_BALANCE_30000 = "$TRANSPORT_PREFIX.autorechargebalance30000"
            /**
             * These kpass modal actions sit next to the register and end modal names declared near
             * the top.
             */
            const val KPASS_MODAL_COPY_NUMBER = "$TRANSPORT_PREFIX.kpassmodalcopynumber"

            const val CLOSE_AUTO_RECHARGE_BALANCE = "$TRANSPORT_PREFIX.closeautorechargebalance"
            const val KPASS_MODAL_SHOW_DETAIL = "$TRANSPORT_PREFIX.kpassmodalshowdetail"
        }
    }
}
