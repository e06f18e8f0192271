package util

/**
 * Builds a click code from its prefix (service and page, e.g. "Mpayapp.stock/korrank."), the
 * item's event key and the action, written one after the other.
 */
object ClickCodeFormatter {
    fun format(prefix: String, eventKey: String, action: String): String = prefix + eventKey + action
}
