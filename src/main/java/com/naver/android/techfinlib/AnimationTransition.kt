package com.naver.android.techfinlib

/**
 * 애니메이션 트랜지션을 제어하는 인터페이스
 */
interface AnimationTransition {
    var enter: Int
    var popEnter: Int
    var exit: Int
    var popExit: Int
}
