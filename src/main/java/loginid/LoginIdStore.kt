package loginid

/**
 * Stores IDs by string; removal takes the id given to setLoginId.
 */
interface LoginIdStore {
    /**
     * Login ID 설정.
     */
    fun setLoginId(id: String, isLoginId: Boolean)

    /**
     * Login ID 제거.
     */
    fun removeLoginId(id: String)
}
