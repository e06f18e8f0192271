package webview.friends

import android.content.Context

/**
 * 친구 연동 가능 상태를 제어하는 인터페이스
 */
interface FriendsInterface {
    companion object {
        /**
         * The factory is found by this name through reflection. If no such class exists, loading
         * yields null instead of failing.
         */
        private const val PROVIDER_NAME = "com.nhn.android.friends.FriendsProvider"
        const val FRIENDS_PROVIDER_CLASS: String = PROVIDER_NAME
        @Volatile private var cachedInstance: FriendsFactory? = null
        /**
         * Get cached instance friends factory.
         *
         * @return the friends factory
         */
        fun getCachedInstance(): FriendsFactory? = cachedInstance
        /**
         * Load instance friends factory.
         *
         * @return the friends factory
         */
        fun loadInstance(): FriendsFactory? {
            // The cached instance wins when set. Otherwise the named class is instantiated with
            // its no-arg constructor, and a class that is not a FriendsFactory gives null.
            return cachedInstance ?: loadFriendsClass<Any>(PROVIDER_NAME)?.newInstance()?.let { it as? FriendsFactory }
        }
    }
    /**
     * Implementations are created reflectively, so they need an accessible no-arg constructor.
     */
    interface FriendsFactory {


        /**
         * Get friends interface.
         *
         * @return the friends interface
         */
        fun get(): FriendsInterface
    }
    /**
     * Upload contacts.
     *
     * @param context the context
     * @param visibleProgress the visible progress
     * @param chunkSize the chunk size
     * @param listener the listener
     */
    fun uploadContacts(context: Context, visibleProgress: Boolean, chunkSize: Int, listener: UploadListener)
    /**
     * Request contacts permission.
     *
     * @param context the context
     */
    fun requestContactsPermission(context: Context)
    /**
     * Schedule upload.
     *
     * @param context the context
     */
    fun scheduleUpload(context: Context)
    /**
     * Cancel upload.
     *
     * @param context the context
     */
    fun cancelUpload(context: Context)
    /**
     * Start test upload.
     *
     * @param context the context
     */
    fun startTestUpload(context: Context)
    /**
     * Schedule contact change upload.
     *
     * @param context the context
     */
    fun scheduleContactChangeUpload(context: Context)
    /**
     * Reset auto test.
     *
     * @param context the context
     */
    fun resetAutoTest(context: Context)
    /**
     * Release friends manager.
     */
    fun release()
}
