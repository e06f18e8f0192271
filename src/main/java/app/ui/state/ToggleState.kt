package app.ui.state

import androidx.compose.ui.state.ToggleableState

/**
 * Boolean 값을 ToggleableState로 변환하는 함수
 *
 * @return ToggleableState.On 또는 ToggleableState.Off
 */
fun toToggleState(value: Boolean) = if (value) ToggleableState.On else ToggleableState.Off
