/*
 * Collects the flow in a composition-scoped coroutine, and only while the owner's lifecycle is at
 * least minActiveState.
 */
package com.pririnor.payapp.common.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Like collectAsLaunchedEffectWithLifecycle, but a new value cancels the block still running for
 * the previous one.
 */
@Composable
fun <T> Flow<T>.collectLatestWithLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend (T) -> Unit,
) {
    // Keyed on Unit, the effect starts once per entry into composition, so later changes to
    // lifecycleOwner, minActiveState or block do not restart it.
    LaunchedEffect(Unit) {
        // Collection is cancelled when the lifecycle falls below minActiveState and starts over
        // when it climbs back.
        lifecycleOwner.repeatOnLifecycle(minActiveState) {
            this@collectLatestWithLifecycle.collectLatest { block(it) }
        }
    }
}
