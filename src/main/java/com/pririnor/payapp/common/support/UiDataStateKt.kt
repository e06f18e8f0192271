package com.pririnor.payapp.common.support

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Replaces data and sync state of a [UiDataState] shared state.
 *
 * This function increments the data's version in addition to replacing data
 *
 * @param data new data content.
 * @param syncState new sync state with data.
 */
suspend inline fun <T> MutableStateFlow<UiDataState<T>>.emitDataWithSyncState(
  data: T,
  syncState: SyncState
) {
  // Positional copy arguments follow the constructor order (data, dataVersion, syncState);
  // reordering the properties would break this call.
  emit(value.copy(data, value.dataVersion + 1, syncState))
}

/**
 * Replaces data and keep sync state of a [UiDataState] shared state.
 *
 * This function increments the data's version in addition to replacing data
 *
 * @param data new data content.
 */
suspend inline fun <T> MutableStateFlow<UiDataState<T>>.emitData(data: T) {
  // The Int version wraps from Int.MAX_VALUE to Int.MIN_VALUE, so compare versions for inequality
  // only.
  emit(value.copy(data = data, dataVersion = value.dataVersion + 1))
}

/**
 * Replaces data and sets sync state description of [SyncState.Error],
 * keeping the data's version.
 *
 * @param data new data content.
 * @param throwable an instance of a [Throwable].
 */
suspend inline fun <T> MutableStateFlow<UiDataState<T>>.emitErrorWithData(
  data: T,
  throwable: Throwable
) {
  // The version is kept, so consumers that key on dataVersion will not treat this data as new.
  emit(value.copy(data = data, syncState = SyncState.Error(throwable)))
}

/**
 * Replaces state with sync state description of [SyncState.Error] to data.
 *
 * @param throwable an instance of a [Throwable].
 */
suspend inline fun <T> MutableStateFlow<UiDataState<T>>.emitError(throwable: Throwable) {
  emit(value.copy(syncState = SyncState.Error(throwable)))
}

/**
 * Replaces shared state with sync state description of [SyncState.Idle] to data.
 */
suspend inline fun <T> MutableStateFlow<UiDataState<T>>.emitIdle() {
  // Idle is a data object, so when the state is already Idle the StateFlow sees an equal value and
  // emits nothing.
  emit(value.copy(syncState = SyncState.Idle))
}

/**
 * Replaces shared state with sync state description of [SyncState.InProgress] to data.
 */
suspend inline fun <T> MutableStateFlow<UiDataState<T>>.emitInProgress() {
  emit(value.copy(syncState = SyncState.InProgress))
}

/**
 * Replaces shared state with sync state description of [SyncState.InRetrying] to data.
 */
suspend inline fun <T> MutableStateFlow<UiDataState<T>>.emitRetrying(
  previousThrowable: Throwable? = null
) {
  // InRetrying compares by throwable, so retrying twice with the same throwable is not emitted
  // again.
  emit(value.copy(syncState = SyncState.InRetrying(previousThrowable)))
}

/**
 * A shorthand of `MutableStateFlow.value = value.copy(data = newData)` that also
 * increments the data's version, except this is an extension type of [MutableStateFlow].
 */
inline fun <T> MutableStateFlow<UiDataState<T>>.setData(data: T) {
  // This is not suspending, so it can be called outside a coroutine.
  value = value.copy(data = data, dataVersion = value.dataVersion + 1)
}
