package callback

/**
 * A request's callback as the login SDK's request layer receives it; the layer reports the
 * request's start, result and failure to the listener it carries.
 */
interface NidRequestCallback
