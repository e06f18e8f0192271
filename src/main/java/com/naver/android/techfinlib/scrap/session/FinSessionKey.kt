/*
 * Identifies a session by financial corp and whether it is managed.
 */
package com.naver.android.techfinlib.scrap.session

import com.naver.android.techfinlib.scrap.FinCorpId

data class FinSessionKey (
    val finCorpId: FinCorpId,
    val isManagedSession: Boolean,
)
