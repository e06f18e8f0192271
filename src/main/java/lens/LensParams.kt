/*
 * String keys for a custom lens request and its response.
 */
package lens

object LensParams {
    const val REQUEST_PARAM = "param_custom_lens_request"
    const val RESPONSE_PARAM = "param_custom_lens_response"
}
