/*
 * Declares what a host provides for certificate (NPKI) dialogs, keyed by FinCorpType. This covers
 * checking whether a corporation can be registered and opening the register, list, copy and input
 * screens. It also covers handling signatures, removing stored corporations and passing on
 * callbacks by transaction id.
 */
package com.naver.android.techfinlib

import com.naver.android.techfinlib.register.FinCorpRegType
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.NpkiCopyType
import com.naver.android.techfinlib.scrap.NpkiRegister

interface NpkiDialogController {
    fun isRegistrable(finCorpType: FinCorpType, corpName: String?, registerType: FinCorpRegType?): Boolean

    fun showNPKIRegister(allOrOne: NpkiRegister, corpName: String? = null, corpId: String? = null, finCorpType: FinCorpType)
    fun showNPKIList(finCorpType: FinCorpType, corpId: String? = null, transactionId: String? = null)
    /**
     * Copies from PC when no NpkiCopyType is given.
     */
    fun showCopyNPKI(finCorpType: FinCorpType, npkiCopyType: NpkiCopyType = NpkiCopyType.PC)
    /**
     * Only the selected certificate's subject DN and the type are required; the other arguments
     * default to null.
     */
    fun showNPKIInput(clickedCertSubjectDn: String, corpId: String? = null, bankName: String? = null, solledorCode: String? = null, finCorpType: FinCorpType, transactionId: String? = null)
    fun requestSignature(finCorpType: FinCorpType, signature: String)

    //서명정보 저장
    fun saveSignature(corpId: String, signature: String)
    //corp 삭제
    fun removeCorp(corpId: String)

    fun onCorpIdSelected(corpId: String?)

    fun deliverCallback(transactionId: String?, callbackKey: String?)
}
