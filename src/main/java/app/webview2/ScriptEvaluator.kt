package app.webview2

/**
 * Hands a JSON result to a page callback: builds the script in the form the web views run,
 * scope('data'), e.g. window.foo.onResult('{"code":"0"}'), and passes it to callback to evaluate.
 */
object ScriptEvaluator {
    fun evaluate(scope: String, data: String, callback: (String) -> Unit) {
        callback("$scope('$data')")
    }
}
