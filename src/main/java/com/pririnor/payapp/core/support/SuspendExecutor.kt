package com.pririnor.payapp.core.support

/** 하나의 param을 받아 suspend로 실행하고 결과를 반환하는 타입을 정의한다. */
interface SuspendExecutor<Param, Result> {

    suspend fun execute(param: Param): Result
}
