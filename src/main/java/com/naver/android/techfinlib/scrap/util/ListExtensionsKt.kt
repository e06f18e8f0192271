package com.naver.android.techfinlib.scrap.util

internal inline fun <T> MutableList<in T>.addItem(head: Boolean, value: T) {
	// Inserting at index 0 shifts every existing item one place back.
	if (head) add(0, value) else add(value)
}

/**
 * 해당되는 아이템을 삭제하고 그 아이템을 반환한다.
 */
internal inline fun <T> MutableList<T>.removeFirstMatching(predicate: (T) -> Boolean): T? {
	val iterator = iterator()
	while (iterator.hasNext()) {
		val item = iterator.next()
		if (predicate(item)) {
			// Only the first match is removed. Later matches stay in the list.
			iterator.remove()
			return item
		}
	}
	return null
}

/**
 * 조건절을 사용하지 않고도 조건대로 코드 실행을 분기시킬 수 있게 한다.
 */
internal inline fun Boolean.runIf(crossinline action: () -> Unit) {
	if (this) {
		action()
	}
}
