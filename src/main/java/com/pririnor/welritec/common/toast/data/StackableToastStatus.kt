package com.pririnor.welritec.common.toast.data

/** Whether a toast can be added to a StackableToast: FULL (too many shown), EXIST (same unique id shown), NOT_EXIST. */
enum class StackableToastStatus {
    FULL,
    EXIST,
    NOT_EXIST,
}
