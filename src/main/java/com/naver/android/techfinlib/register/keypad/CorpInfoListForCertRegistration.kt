/*
 * Returns the corp entries of one type that support both certificate login and NPKI registration,
 * blocking until the repository delivers them.
 */
package com.naver.android.techfinlib.register.keypad

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.register.FinCorpType

internal fun corpInfoListForCertRegistration(viewModel: FinLoginViewModel, corpType: FinCorpType): List<CorpInfoData> {
    return viewModel.corpInfoRepository.getBankInfoByCorpType(corpType.code).blockingGet()
        .filter { it.certiLoginSupport }
        .filter { it.npkiRegisterSupport }
}
