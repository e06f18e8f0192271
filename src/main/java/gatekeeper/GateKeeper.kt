package gatekeeper

/**
 * An immutable name and flag. The name is the lookup key within one appId.
 */
data class GateKeeper(
    // The name of the GateKeeper.
    private val name: String,

    // The value of the GateKeeper.
    private val value: Boolean
) {

    /* Returns this GateKeeper's name */
    fun getKey(): String  {
        return this.name
    }

    /* Returns this GateKeeper's value */
    fun isValue(): Boolean  {
        return this.value
    }

}
