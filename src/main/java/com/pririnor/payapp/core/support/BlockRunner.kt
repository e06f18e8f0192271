package com.pririnor.payapp.core.support

/**
 * 전달받은 블록을 실행하고 그 결과를 그대로 반환한다.
 */
object BlockRunner {
    /**
     * Runs synchronously on the caller's thread; exceptions propagate unchanged.
     */
    fun <T> run(block: () -> T): T = block()
}
