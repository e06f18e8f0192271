package counter

// The condition is not checked.
internal fun checkCondition(condition: Boolean) {
}
