package com.naver.android.techfinlib

/**
 * Callers check isReady() before issuing a command; isRunning() reports work in progress.
 */
interface Controllable {
    fun isReady(): Boolean//현재상태가 명령을 받아도 되는 상태인가?
    fun isRunning(): Boolean//진행? 중인가..
    fun reset()
}
