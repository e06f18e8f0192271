package com.pririnor.payapp.core.support

/**
 * 단방향 매핑을 지원하는 매퍼 인터페이스
 */
interface OneWayMapper<From, To> {
    /**
     * 정방향 매핑: From -> To
     */
    fun map(from: From): To

    /**
     * 리스트 매핑
     */
    fun mapAll(from: List<From>): List<To> = from.map(::map)
}
