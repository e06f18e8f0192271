package com.pririnor.payapp.core.support

/** [SuspendExecutor]와 특정한 param 타입에 대해 실행하고 반환값이 [Unit]인 타입을 정의한다. */
interface UnitUseCase<Param> : SuspendExecutor<Param, Unit>
