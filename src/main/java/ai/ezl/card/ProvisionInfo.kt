/*
 * Says whether provision registration is required and which codes apply; the defaults give false
 * and an empty list.
 */
package ai.ezl.card

data class ProvisionInfo(
    val requireProvisionRegistration: Boolean = false,
    val provisionCodes: List<String> = listOf())  {

    override fun toString(): String {
        return "EzlProvisionInfo(requireProvisionRegistration=$requireProvisionRegistration, provisionCodes=${provisionCodes})"
    }
}
