package com.pririnor.payapp.core.support

/** param 없이 suspend로 실행하고 결과를 반환하는 타입을 정의한다. */
interface UseCase<Result> {

    suspend fun execute(): Result
}
