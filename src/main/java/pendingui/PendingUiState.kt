package pendingui

/**
 * The UI state a page keeps across configuration changes while it waits to apply it.
 */
class PendingUiState
