/*
 * Groups string constants in nested interfaces whose companion objects hold the values, so callers
 * write TechFinConstants.ScreenIds.REG_MAIN. Screen ids share the MYMONEY_ prefix. The other
 * groups cover the app id, UI tab and status keys, and result codes.
 */
package com.naver.android.techfinlib

interface TechFinConstants {
    /**
     * Each screen id is the MYMONEY_ prefix followed by the constant's name in upper case without
     * underscores, for example ACC_PW_INPUT becomes MYMONEY_ACCPWINPUT.
     */
    interface ScreenIds {
        companion object ScreenIdsHolder {
            const val REG_MAIN = "MYMONEY_REGMAIN"
            const val CERT_SELECT = "MYMONEY_CERTSELECT"
            const val CERT_CARD = "MYMONEY_CERTCARD"
            const val CERT_BANK_ADD = "MYMONEY_CERTBANKADD"
            const val CERT_CARD_ADD = "MYMONEY_CERTCARDADD"
            const val CERT_STOCK_ADD = "MYMONEY_CERTSTOCKADD"
            const val SEARCH_RESULT = "MYMONEY_SEARCHRESULT"

            const val CERT_FINISH = "MYMONEY_CERTFINISH"
            const val REG_BANK = "MYMONEY_REGBANK"
            const val REG_CARD = "MYMONEY_REGCARD"
            const val REG_STOCK = "MYMONEY_REGSTOCK"
            const val CERT_COPY = "MYMONEY_CERTCOPY"
            const val VIEW_LIST = "MYMONEY_VIEWLIST"
            const val VIEW_NOTI = "MYMONEY_VIEWNOTI"
            const val VIEW_DETAIL = "MYMONEY_VIEWDETAIL"
            const val ACCOUNT_SETTING = "MYMONEY_ACCOUNTSETTING"

            const val CERT_REG_CARD = "MYMONEY_CERTREGCARD"
            const val CERT_REG_PI = "MYMONEY_CERTREGPI"

            const val ACC_PW_INPUT = "MYMONEY_ACCPWINPUT"
        }
    }

    interface ConstantGroups {
        interface TechFinKeys {
            companion object TechFinKeysHolder {
                const val APP_ID = "TECHFIN"
            }
        }

        interface UiKeys {
            companion object UiKeysHolder {
                const val TAB_ALL_BANK = "ALLBANK"
                const val TAB_ONEBANK_CERT = "ONEBANK_CERT"
                const val TAB_ONEBANK_ID = "ONEBANK_ID"
                const val TAB_HELP = "HELP"
                const val TAB_CERT = "CERT_TAB"
                /**
                 * TAB_CERT and TAB_ID end in _TAB, unlike the other tab values.
                 */
                const val TAB_ID = "ID_TAB"

                const val API_RESULT = "API_RESULT"
                /**
                 * ERROR_STATUS and SUCCESS_STATUS hold the same text as RESULT_ERROR and
                 * RESULT_SUCCESS in ResultCodes, so values from either group compare equal.
                 */
                const val ERROR_STATUS = "ERROR"
                const val SUCCESS_STATUS = "SUCCESS"
                const val NAME_KEY = "NAME"
            }
        }

        /**
         * Result codes are plain strings, so checks must compare them by string equality against
         * these exact values; RESULT_NOT_REGISTERED uses the short form NOT_REG.
         */
        interface ResultCodes {
            // Result code
            companion object ResultCodesHolder {
                const val RESULT_SUCCESS = "SUCCESS"
                const val RESULT_FAIL = "FAIL"
                const val RESULT_POPUP = "POPUP"
                const val RESULT_CLICK = "CLICK"
                const val RESULT_ERROR = "ERROR"
                const val RESULT_NOT_REGISTERED = "NOT_REG"
                const val RESULT_ETC = "ETC"
            }
        }

    }
}
