package com.pririnor.welritec.common.toast.data

enum class StackableToastType {
    NO_BTN_TOAST, // 3초가 지나면 자동으로 꺼지는 버튼X
    ONE_BTN_TOAST, // 3초가 지나면 자동으로 꺼지는 버튼O
    NO_BTN_ACTION_TOAST,
    ONE_BTN_ACTION_TOAST,
    FLIP_REQUEST_TO_EXPAND_TOAST; // 접을 수 있는 토스트

    /**
     * Every type shares the same 3000 ms, matching the 3-second auto-dismiss noted above.
     */
    val duration = 3000L
}
