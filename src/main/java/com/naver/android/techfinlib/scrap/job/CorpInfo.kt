package com.naver.android.techfinlib.scrap.job

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinCorpId

/** Convert DB CorpInfoData → FinCorpId */
fun CorpInfoData.toCorpInfo(): FinCorpId = FinCorpId(
    id = corpId,
    name = corpName,
    type = corpType
)
