package com.naver.nelo.sdk.android.anr

/**
 * 지정한 스레드의 스택 트레이스를 그대로 담는 ANR 예외 클래스.
 */
class ApplicationNotResponding(message: String?, val thread: Thread) :
    RuntimeException(message) {
    init {
        // Reports show the watched thread's stack, not where this exception was built.
        this.stackTrace = thread.stackTrace
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
