/*
 * Holds the ad unit ID that load sets on the request.
 */
package gfp.banner

data class GfpLoadOption(
    val unitId: String,
)
