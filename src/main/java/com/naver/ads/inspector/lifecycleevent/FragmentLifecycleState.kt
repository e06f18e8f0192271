package com.naver.ads.inspector.lifecycleevent

/**
 * Lifecycle steps of a Fragment, in the order they happen.
 */
enum class FragmentLifecycleState {
    ATTACHED,
    CREATED,
    VIEW_CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    SAVE_INSTANCE_STATE,
    VIEW_DESTROYED,
    DESTROYED,
    DETACHED,
}
