package com.pririnor.payapp.core.support

/**
 * 양방향 매핑을 지원하는 매퍼 인터페이스
 */
interface Mapper<From, To> : OneWayMapper<From, To> {
    /**
     * 역방향 매핑: To -> From
     */
    fun reverse(from: To): From

    /**
     * 역방향 리스트 매핑
     */
    fun reverseAll(from: List<To>): List<From> = from.map(::reverse)
}
