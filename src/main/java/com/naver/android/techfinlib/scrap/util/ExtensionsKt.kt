@file:JvmName("ExtensionsKt")

package com.naver.android.techfinlib.scrap.util

import app.bridge.WebViewBridge
import com.google.gson.JsonObject
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.common.FinInAppUtils
import com.naver.android.techfinlib.db.exception.InvalidRrnCancellationException
import com.naver.android.techfinlib.isActivityGone
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.stackTraceToString
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.BitSet
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

@Suppress("NOTHING_TO_INLINE")
internal inline fun JsonObject.copyEntries(jsonObject: JsonObject) {
	// Gson's add replaces the value of any key this object already holds with the one from
	// jsonObject.
	jsonObject.entrySet().forEach { entry -> add(entry.key, entry.value) }
}

internal fun <T : Disposable> T.addTo(compositeDisposable: CompositeDisposable) = apply { compositeDisposable.add(this) }
internal fun WebViewBridge.isValidResult() : Boolean {
	return FinInAppUtils.isAllowUrl(this.url)
}

public fun Throwable.toDetailedString(): String {
	val stackTraceStr = this.stackTraceToString()
	// The stack trace goes on a new line after toString(), which gives the class name and message.
	return this.toString() + "\n" + stackTraceStr
}

/**
 * Filters a list using a predicate, executing a suspend action on each item that does not match the predicate.
 *
 * @param T the type of elements in the list.
 * @param predicate a function that determines if an element passes the filter.
 * @param elseAction a suspend function executed on each element that fails the predicate.
 * @return a new list containing only the elements that matched the predicate.
 *
 */
internal suspend inline fun <T> List<T>.filterOrElse(
	predicate: (T) -> Boolean,
	elseAction: suspend (T) -> Unit
): List<T> {
	return buildList {
		for (item in this@filterOrElse) {
			// elseAction runs in list order, item by item, as filtering goes. If it throws,
			// filtering stops and no list is returned.
			if (predicate(item)) add(item) else elseAction(item)
		}
	}
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Long.formatWithCommas(): String =
	String.format("%,d", this)

internal fun <T: android.app.Activity> WeakReference<T>.getAliveActivity(): android.app.Activity? {
	val activity = this.get()
	// Returns null both when the reference was cleared and when the activity is still held but
	// gone.
	if (activity == null || (activity.isActivityGone())) {
		return null
	}
	return activity
}

/**
 * [when] 분기 처리 시 [exhaustive]를 붙이면 [when]의 모든 조건에 대한 처리를 빠뜨렸을 때 컴파일 에러를 보여준다.
 *
 *     val any : Any = ...
 *     when (any) {
 *         is Type1 -> ...
 *         is Type2 -> ...
 *         is Type3 -> ...
 *     }.exhaustive
 */
@Suppress("NOTHING_TO_INLINE")
internal inline val <T> T.exhaustive: T
	get() = this

@Suppress("NOTHING_TO_INLINE")
internal inline fun String?.orDefault(default: String) =
	if (this.isNullOrBlank()) default else this

@Suppress("NOTHING_TO_INLINE")
internal inline fun <K, V> MutableMap<K, V>.putIfPresent(key: K, value: V) {
	// Only an existing non-null value is replaced. An absent key, or one mapped to null, is left
	// unchanged.
	if (get(key) != null) put(key, value)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun BitSet.setRange(from: Int, to: Int) = set(from, to)

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun io.reactivex.Completable.awaitCompletion() {
	suspendCancellableCoroutine<Unit> { continuation ->
		var disposable: Disposable? = null
		// Cancelling the coroutine disposes the subscription.
		continuation.invokeOnCancellation { disposable?.dispose() }
		disposable = subscribe(
			Action { continuation.resume(Unit) }, // onComplete
			Consumer<Throwable> { e -> continuation.resumeWithException(e) } // onError
		)
	}
}

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun <T : Any> Maybe<T>.awaitMaybe(): T? {
	return suspendCancellableCoroutine { continuation ->
		var disposable: Disposable? = null
		// A success is followed by no completion callback resume, so the continuation is never
		// resumed twice. Completion without a value resumes with null.
		var isResultDelivered = false
		continuation.invokeOnCancellation { disposable?.dispose() }
		disposable = subscribe(
			Consumer<T> { value -> isResultDelivered = true; continuation.resume(value) }, // onSuccess
			Consumer<Throwable> { e -> continuation.resumeWithException(e) }, // onError
			Action { if (!isResultDelivered) continuation.resume(null) } // onComplete
		)
	}
}

/**
 * Suspends until the first emitted value or an error
 */
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun <T: Any> Single<T>.awaitFirst(): T {
	return suspendCancellableCoroutine { continuation ->
		var disposable: Disposable? = null
		continuation.invokeOnCancellation { disposable?.dispose() }
		disposable = this.subscribe(
			Consumer<T> { result -> continuation.resume(result) }, // onNext
			Consumer<Throwable> { e -> continuation.resumeWithException(e) } // onError
		)
	}
}

internal inline fun Throwable.getErrorMessage(context: android.content.Context? = null): String {
	return when (this) {
		is ScrapResultException -> displayErrorMessage
		is InvalidRrnCancellationException -> {
			// Without a context, the built-in generic message is used.
			if (context != null)
				context.getString(R.string.invalidRrnCancellationMessage)
					?: "일시적인 오류로 정보를\n가져올 수 없습니다.\n잠시 후 다시 이용해주세요."
			else
				"일시적인 오류로 정보를\n가져올 수 없습니다.\n잠시 후 다시 이용해주세요."
		}
		else -> "일시적인 오류로 정보를\n가져올 수 없습니다.\n잠시 후 다시 이용해주세요."
	}
}

internal inline fun Throwable.errorCodeOf(): String {
	return when (this) {
		is ScrapResultException -> errorCode
		else -> "NF000004"
	}
}

internal inline fun StringBuilder.appendNewline() {
	append("\n")
}
