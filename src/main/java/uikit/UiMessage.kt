package uikit

/**
 * A message the MPM view model holds for its screen.
 */
class UiMessage
