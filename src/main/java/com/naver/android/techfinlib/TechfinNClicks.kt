/*
 * Holds the event code strings sent as NClicks click logs, each a screen prefix (view., reg.,
 * cert.) plus a lowercase action name, kept as constants in the companion so callers reach them as
 * TechfinNClicks.NAME. Seven helpers turn a FinCorpType into the bank, card or stock variant of
 * one registration step, letting a single screen log the variant for its corporation type.
 * getNsCode supplies the service code used alongside these events, picked once from the stored
 * session id on first use and kept for the rest of the process.
 */
package com.naver.android.techfinlib

import com.naver.android.techfinlib.common.SettingsStoreHolder
import com.naver.android.techfinlib.register.FinCorpType

/**
 * Declares no abstract members; nothing needs to implement it, and every use goes through the
 * companion.
 */
interface TechfinNClicks {
    companion object {
        const val VIEW_NAME_EDIT = "view.namedit"
        const val VIEW_NAME_INPUT = "view.nameinput"
        const val VIEW_PAY_CHECK_CARD = "view.paycheckcard"
        const val VIEW_DEL_CHECK = "view.delcheck"
        const val VIEW_DEL_LOGIN_INFO = "view.deloginfo"
        const val VIEW_CLOSE_ALT = "view.closealt"

        const val REG_REGISTER_PASS = "reg.registerpass"

        const val REG_CERT_I_NUM = "reg.certinum"

        const val REG_CERTIFICATION = "reg.certification"

        const val REG_GUIDE = "reg.guide"

        const val REG_COMPLETE = "reg.complete"

        const val REG_RESET = "reg.reset"

        const val REG_CLOSE_ALT = "reg.closealt"

        const val REG_ACCOUNT_SELECT = "reg.accountselect"

        const val REG_ACCOUNT_ADD = "reg.accountadd"

        const val REG_SELECT = "reg.select"

        const val REG_ADD = "reg.add"

        const val REG_BACK = "reg.back"

        const val REG_LIST = "reg.list"

        /**
         * Holds the same string as REG_CLOSE_ALT, as does REG_CLOSE_ALT_3; numbered suffixes only
         * keep the Kotlin names distinct, so the logged value alone cannot show which of them was
         * sent.
         */
        const val REG_CLOSE_ALT_2 = "reg.closealt"

        /**
         * REG_BACK and REG_BACK_2 through REG_BACK_6 all resolve to "reg.back".
         */
        const val REG_BACK_2 = "reg.back"

        const val REG_BANK = "reg.bank"

        const val REG_BACK_3 = "reg.back"

        /**
         * Same value as REG_SELECT; likewise REG_ADD_2, REG_RESET_2 and REG_LIST_2 repeat their
         * base codes.
         */
        const val REG_SELECT_2 = "reg.select"

        const val REG_ADD_2 = "reg.add"

        const val REG_BACK_4 = "reg.back"

        const val REG_RESET_2 = "reg.reset"

        const val REG_BACK_5 = "reg.back"

        const val REG_LIST_2 = "reg.list"

        const val REG_BACK_6 = "reg.back"

        /**
         * The bank, card and stock blocks are parallel, each with the same seven suffixes, and the
         * get...Code helpers below choose among them; a step added to one block is only reachable
         * through a helper once its two siblings and the matching when branch exist as well.
         */
        const val REG_BANK_CERTIFICATION = "reg.bankcertification"

        const val REG_BANK_ID_PW_TYPING = "reg.bankidpwtyping"

        const val REG_BANK_PW_TYPING = "reg.bankpwtyping"

        const val REG_BANK_ID_PW = "reg.bankidpw"

        const val REG_BANK_ID_PW_INPUT = "reg.bankidpwinput"

        const val REG_BANK_ID_WIN_CLICK = "reg.bankidwinclick"

        const val REG_BANK_PW_WIN_CLICK = "reg.bankpwwinclick"

        const val REG_CARD_CERTIFICATION = "reg.cardcertification"

        const val REG_CARD_ID_PW_TYPING = "reg.cardidpwtyping"

        const val REG_CARD_PW_TYPING = "reg.cardpwtyping"

        const val REG_CARD_ID_PW = "reg.cardidpw"

        const val REG_CARD_ID_PW_INPUT = "reg.cardidpwinput"

        const val REG_CARD_ID_WIN_CLICK = "reg.cardidwinclick"

        const val REG_CARD_PW_WIN_CLICK = "reg.cardpwwinclick"

        const val REG_STOCK_CERTIFICATION = "reg.stockcertification"

        const val REG_STOCK_ID_PW_TYPING = "reg.stockidpwtyping"

        const val REG_STOCK_PW_TYPING = "reg.stockpwtyping"

        const val REG_STOCK_ID_PW = "reg.stockidpw"

        const val REG_STOCK_ID_PW_INPUT = "reg.stockidpwinput"

        const val REG_STOCK_ID_WIN_CLICK = "reg.stockidwinclick"

        const val REG_STOCK_PW_WIN_CLICK = "reg.stockpwwinclick"

        /**
         * The acc codes have a single variant and no FinCorpType helper, so callers reference them
         * directly.
         */
        const val REG_ACC_PW_TYPING = "reg.accpwtyping"

        const val REG_ACC_PW_INPUT = "reg.accpwinput"

        const val REG_ACC_ADD_PASS = "reg.accaddpass"

        const val REG_ACC_PW_WIN_CLICK = "reg.accpwwinclick"

        const val REG_NO_REG_CERT_ALT = "reg.noregcertalt"

        const val REG_CLOSE_ALT_3 = "reg.closealt"

        const val REG_NO_REG_CERT_ALT_CANCEL = "reg.noregcertaltcan"

        const val REG_LAST_RRN_CLICK = "reg.lastrrnclick"

        const val REG_LAST_RRN_INPUT = "reg.lastrnninput"

        /**
         * Same value as REG_LAST_RRN_CLICK.
         */
        const val REG_LAST_RRN_CLICK_2 = "reg.lastrrnclick"

        /**
         * Unlike the other REG_ names, this value carries the idcard. prefix.
         */
        const val REG_DISCONNECT_BANK_CERT = "idcard.back"

        const val VIEW_BACK = "view.back"

        const val VIEW_SELECT = "view.select"

        const val VIEW_SEND = "view.send"

        const val VIEW_SEND_ADD = "view.sendadd"

        const val VIEW_CON_ADD = "view.conadd"

        const val VIEW_CANCEL_ADD = "view.caneladd"

        const val VIEW_TOP_ADD = "view.topadd"

        const val VIEW_NOTI = "view.noti"

        const val VIEW_ADD = "view.add"

        const val VIEW_RETRY = "view.retry"

        /**
         * VIEW_BACK, VIEW_BACK_2, VIEW_BACK_3 and VIEW_BACK_4 all hold "view.back"; VIEW_SEND_2,
         * VIEW_RETRY_2, VIEW_RETRY_3 and VIEW_CLOSE_ALT_2 likewise repeat their base codes.
         */
        const val VIEW_BACK_2 = "view.back"

        const val VIEW_NOTI_MORE = "view.notimore"

        const val VIEW_BACK_3 = "view.back"

        const val VIEW_SETTING = "view.setting"

        const val VIEW_SEND_2 = "view.send"

        const val VIEW_SORT_ALL = "view.sortall"

        const val VIEW_SORT_IN = "view.sortin"

        const val VIEW_SORT_OUT = "view.sortout"

        const val VIEW_VIEW_PAST = "view.viewpast"

        const val VIEW_SCROLL = "view.scroll"

        const val VIEW_ADD_SYNC = "view.addsync"

        const val VIEW_RETRY_2 = "view.retry"

        const val VIEW_RETRY_3 = "view.retry"

        const val VIEW_SEARCH = "view.search"

        const val VIEW_CLOSE_ALT_2 = "view.closealt"

        const val VIEW_SEARCH_ENTER = "view.searchenter"

        const val VIEW_SEARCH_DEL = "view.searchdel"

        const val VIEW_SEARCH_RESET = "view.searchreset"

        const val VIEW_BACK_4 = "view.back"

        const val CERT_OUTM_SELECT = "cert.outmselect"

        const val CERT_OUTM_PW_TYPING = "cert.outmpwtyping"

        /**
         * Same value as CERT_OUTM_PW_TYPING.
         */
        const val CERT_OUTM_PW_TYPING_2 = "cert.outmpwtyping"

        const val CERT_OUTM_BACK = "cert.outmback"

        const val CERT_OUTM_CODE_BACK = "cert.outmcodeback"

        const val CERT_OUTM_CODE_TYPING = "cert.outmcodetyping"

        const val CERT_OUTM_COMPLETE = "cert.outmcomplete"

        const val CERT_GET_BRG_BACK = "cert.getbrgback"

        const val CERT_GET_BRG_PC = "cert.getbrgpc"

        const val CERT_GET_BRG_MOBILE = "cert.getbrgmobile"

        const val CERT_GET_BRG_TIP = "cert.getbrgtip"

        const val CERT_GET_P_BACK = "cert.getpback"

        const val CERT_GET_P_COMPLETE = "cert.getpcomplete"

        const val CERT_GET_P_TIP = "cert.getptip"

        const val CERT_GET_M_BACK = "cert.getmback"

        const val CERT_GET_M_COMPLETE = "cert.getmcomplete"

        const val CERT_OUTP_CODE_BACK = "cert.outpcodeback"

        const val CERT_OUTP_CODE_TYPING = "cert.outpcodetyping"

        const val CERT_OUTP_COMPLETE = "cert.outpcomplete"

        // 호스트 앱 구분에 따른 NClicks 서비스 코드
        private val NS_CODE by lazy {
            // This is evaluated once, on the first getNsCode call. If SettingsStoreHolder has no value or a
            // different session id then, "Mfams.asset" stays for the rest of the process, even if
            // SettingsStoreHolder changes later.
            val holder = SettingsStoreHolder.value
            // The comparison is exact and case-sensitive; a null holder or null sessionId makes it
            // false through the safe call, so only the literal "payapp" selects the Mpayapp code.
            if (holder?.sessionId == "payapp") {
                "Mpayapp.asset"
            } else {
                "Mfams.asset"
            }
        }

        /**
         * For example FinCorpType.CARD yields "reg.cardidpwinput"; any type other than BANK, CARD
         * or STOCK reaches else and gets an empty string instead of an exception.
         */
        fun getIdPwInputCode(finCorpType: FinCorpType): String {
            return when (finCorpType) {
                FinCorpType.BANK -> REG_BANK_ID_PW_INPUT
                FinCorpType.CARD -> REG_CARD_ID_PW_INPUT
                FinCorpType.STOCK -> REG_STOCK_ID_PW_INPUT
                else -> ""
            }
        }

        /**
         * BANK yields "reg.bankidpw"; unmatched types get an empty string as in the other helpers.
         */
        fun getIdPwCode(finCorpType: FinCorpType): String {
            return when (finCorpType) {
                FinCorpType.BANK -> REG_BANK_ID_PW
                FinCorpType.CARD -> REG_CARD_ID_PW
                FinCorpType.STOCK -> REG_STOCK_ID_PW
                else -> ""
            }
        }

        /**
         * STOCK yields "reg.stockpwwinclick".
         */
        fun getPwWinClickCode(finCorpType: FinCorpType): String {
            return when (finCorpType) {
                FinCorpType.BANK -> REG_BANK_PW_WIN_CLICK
                FinCorpType.CARD -> REG_CARD_PW_WIN_CLICK
                FinCorpType.STOCK -> REG_STOCK_PW_WIN_CLICK
                else -> ""
            }
        }

        /**
         * CARD yields "reg.cardcertification".
         */
        fun getCertificationCode(finCorpType: FinCorpType): String {
            return when (finCorpType) {
                FinCorpType.BANK -> REG_BANK_CERTIFICATION
                FinCorpType.CARD -> REG_CARD_CERTIFICATION
                FinCorpType.STOCK -> REG_STOCK_CERTIFICATION
                else -> ""
            }
        }

        /**
         * BANK yields "reg.bankidwinclick".
         */
        fun getIdWinClickCode(finCorpType: FinCorpType): String {
            return when (finCorpType) {
                FinCorpType.BANK -> REG_BANK_ID_WIN_CLICK
                FinCorpType.CARD -> REG_CARD_ID_WIN_CLICK
                FinCorpType.STOCK -> REG_STOCK_ID_WIN_CLICK
                else -> ""
            }
        }

        /**
         * STOCK yields "reg.stockidpwtyping".
         */
        fun getIdPwTypingCode(finCorpType: FinCorpType): String {
            return when (finCorpType) {
                FinCorpType.BANK -> REG_BANK_ID_PW_TYPING
                FinCorpType.CARD -> REG_CARD_ID_PW_TYPING
                FinCorpType.STOCK -> REG_STOCK_ID_PW_TYPING
                else -> ""
            }
        }

        /**
         * CARD yields "reg.cardpwtyping"; all seven helpers share this shape, so a FinCorpType
         * branch added to one but not the others leaves that type getting an empty string from the
         * rest.
         */
        fun getPwTypingCode(finCorpType: FinCorpType): String {
            return when (finCorpType) {
                FinCorpType.BANK -> REG_BANK_PW_TYPING
                FinCorpType.CARD -> REG_CARD_PW_TYPING
                FinCorpType.STOCK -> REG_STOCK_PW_TYPING
                else -> ""
            }
        }

        /**
         * The first call runs the lazy block; Kotlin's default lazy is synchronized, so concurrent
         * first calls still evaluate it once, and every later call returns that stored string.
         */
        fun getNsCode(): String {
            return NS_CODE
        }
    }
}
