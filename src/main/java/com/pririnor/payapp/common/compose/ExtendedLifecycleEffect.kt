package com.pririnor.payapp.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * 화면이 resume상태일 경우, pause상태가 되기 전에 사용할 수 있는 [Effect]로, 전체 라이프사이클 중 resume에만 동작하는 LifecycleResumeEffect
 * [resume]와 [pause]에 등록된 콜백을 실행함.
 * 실제 동작은 [LifecycleResumeEffect]를 감싸 resume과 pause 작업 이후 정리 작업을 할 수 있음.
 *
 * Usage example:
 *
 * ```
 * ExtendedLifecycleResumedEffect {
 *     setOnResume {
 *         Log.d(TAG, "onResume called")
 *     }
 *  setOnPause {
 *         Log.d(TAG, "onPause called")
 *     }
 * }
 * ```
 */

@Composable
internal fun ExtendedLifecycleResumedEffect(
    key: Any?,
    builder: LifecycleEffectCallbacks.() -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // The holder survives recomposition for the same lifecycle, and the builder runs again on
    // every recomposition, so the newest lambdas replace older ones.
    val callbacks = remember(lifecycleOwner) { LifecycleEffectCallbacks() }
    callbacks.builder() // 상위에서 전달 받은 함수를 콜백으로 등록함. (pause, resume 콜백 등록)

    // 정상 동작을 위한 변수. 초기 값을 false로 설정해서 무조건 resume 콜백이 실행되게 함.
    val resumed = remember { mutableStateOf(false) }

    // This runs on each resume and whenever the key changes, and calls onResume.
    // On pause or dispose, onPause is called.
    LifecycleResumeEffect(key) {
        callbacks.onResume?.invoke()

        onPauseOrDispose {
            callbacks.onPause?.invoke()
        }
    }
}
