package com.pririnor.payapp.common.extension

import kotlin.collections.getOrNull
import kotlin.ranges.coerceAtMost

/**
 * 리스트의 모든 항목이 인덱스와 함께 지정한 조건을 충족하는지 여부를 반환하는 확장 함수
 * index 와 요소 정보를 함께 받아 조건을 확인할 수 있음
 */
inline fun <T> List<T>.allIndexed(predicate: (index: Int, T) -> Boolean): Boolean {
    // An empty list yields true, as the standard all() does.
    if (isEmpty()) return true

    for (i in indices) {
        if (!predicate(i, this[i])) {
            return false
        }
    }
    return true
}

/**
 * 조건을 만족하는 첫 번째 요소를 찾아 요소와 인덱스를 함께 반환
 *
 * @param predicate 요소가 찾고자 하는 조건을 충족하는지 확인하는 함수
 * @return 조건을 만족하는 요소와 그 인덱스를 Pair로 반환. 조건을 만족하는 요소가 없으면 null 반환 (kotlin Nullable)
 */
inline fun <T> List<T>.findWithIndex(predicate: (T) -> Boolean): Pair<T, Int>? {
    // Stops at the first match, so later matches are never tested.
    this.forEachIndexed { index, item ->
        if (predicate(item)) {
            return item to index
        }
    }
    return null
}

/**
 * 지정한 인덱스의 값이 빈 문자열 포함 null 체크하는 확장함수
 */
fun List<String>.getNonBlankAt(index: Int): String? =
    this.getOrNull(index)?.takeIf { it.isNotBlank() }

fun <T> List<T>.indexOfFirstFrom(startIndex: Int, predicate: (T) -> Boolean): Int {
    // A start outside the indices, including a negative one, returns -1 instead of throwing.
    if (startIndex !in indices) return -1

    return subList(startIndex, size).indexOfFirst(predicate).let {
        // Maps the position back to this list: start 3 with a hit at 1 gives 4.
        if (it == -1) -1 else startIndex + it
    }
}

fun <T> List<T>.indexOfFirstOrDefault(defaultIndex: Int = -1, predicate: (T) -> Boolean): Int {
    return indexOfFirst(predicate).takeIf { it != -1 } ?: defaultIndex
}

/**
 * 해당 리스트에 2개 이상의 아이템이 있는지 여부
 */
fun List<*>.hasMoreThanOne(): Boolean = isNotEmpty() && size > 1

/**
 * 해당 리스트에 1개의 아이템이 있는지 여부
 */
fun List<*>.hasExactlyOne(): Boolean = isNotEmpty() && size == 1

fun <T> List<T>.replaceItem(oldItem: T, newItem: T): List<T> {
    // Replaces every element equal to oldItem and returns a new list.
    return map { if (it == oldItem) newItem else it }
}

/**
 * 지정한 시작과 끝 인덱스에 대해 안전하게 하위 리스트를 추출
 *
 * @param fromIndex 추출 시작 인덱스 (포함)
 * @param toIndex 추출 끝 인덱스 (제외), 이 값은 리스트 크기를 초과할 수 없음
 *
 * @return 지정한 범위의 하위 리스트를 반환. 만약 리스트 크기를 초과하는 범위를 지정하면,
 * 리스트의 끝까지만 반환
 */
fun <T> List<T>.sliceSafe(fromIndex: Int, toIndex: Int): List<T> {
    // Only toIndex is clamped; a negative fromIndex or a toIndex below fromIndex still throws from
    // subList, whose result is a view of this list.
    if (fromIndex > lastIndex) return emptyList()

    return subList(fromIndex, toIndex.coerceAtMost(size))
}

/**
 * 리스트의 일정 범위를 자르거나 안전하게 부분 리스트를 생성
 *
 * @param fromIndex 자를 범위의 시작 인덱스
 */
fun <T> List<T>.sliceFrom(fromIndex: Int): List<T> = sliceSafe(fromIndex, size)
