package com.pririnor.payapp.core.support

/**
 * 파라미터를 받아 결과를 반환하는 suspend 실행 계약.
 */
interface CorpInfoRepository<in Param, out Result> {
    /**
     * Variance lets an implementation taking a broader Param stand in for a narrower one.
     */
    suspend fun execute(param: Param): Result
}
