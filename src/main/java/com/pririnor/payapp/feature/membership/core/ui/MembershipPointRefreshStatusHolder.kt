package com.pririnor.payapp.feature.membership.core.ui

import com.pririnor.payapp.feature.membership.core.ui.model.MembershipPointRefreshStatus

/**
 * Immutable: every with/without call returns a new holder and leaves this one as it was. A seq
 * with no entry reads as the given default. Setting an existing seq overwrites it, and a duplicate
 * seq in a list keeps one entry. Removing an absent seq changes nothing, and an empty list gives
 * an equal copy.
 */
data class MembershipPointRefreshStatusHolder(
    private val refreshModeMap: Map<Long, MembershipPointRefreshStatus> = emptyMap(),
) {
    /**
     * [seq]에 해당하는 멤버십의 포인트 새로고침 모드를 반환합니다.
     * 반환 값이 `null`일 경우 [default]를 반환합니다.
     */
    fun getModeOrDefault(seq: Long, default: MembershipPointRefreshStatus): MembershipPointRefreshStatus =
        refreshModeMap[seq] ?: default

    /**
     * [mode]가 설정된 멤버십 포인트 모드를 추가한 새로운 객체를 반환합니다.
     */
    fun withMode(seq: Long, mode: MembershipPointRefreshStatus): MembershipPointRefreshStatusHolder =
        refreshModeMap
            .toMutableMap()
            .apply { put(seq, mode) }
            .let { MembershipPointRefreshStatusHolder(it) }

    /**
     * [mode]가 설정된 멤버십 포인트 모드를 추가한 새로운 객체를 반환합니다.
     */
    fun withMode(seqs: List<Long>, mode: MembershipPointRefreshStatus): MembershipPointRefreshStatusHolder =
        refreshModeMap
            .toMutableMap()
            .apply { putAll(seqs.map { it to mode }) }
            .let { MembershipPointRefreshStatusHolder(it) }

    /**
     * 멤버십 포인트 모드를 제외하고 새로운 객체를 반환합니다.
     */
    fun withoutMode(seq: Long): MembershipPointRefreshStatusHolder =
        refreshModeMap
            .toMutableMap()
            .apply { remove(seq) }
            .let { MembershipPointRefreshStatusHolder(it) }

    /**
     * 멤버십 포인트 모드를 제외하고 새로운 객체를 반환합니다.
     */
    fun withoutMode(seqs: List<Long>): MembershipPointRefreshStatusHolder =
        refreshModeMap
            .toMutableMap()
            .apply { seqs.forEach { remove(it) } }
            .let { MembershipPointRefreshStatusHolder(it) }
}
