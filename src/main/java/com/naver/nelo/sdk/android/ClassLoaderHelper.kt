/*
 * Looks up a class by name and returns null instead of throwing when the class is missing, fails
 * to link or fails to initialize.
 */
package com.naver.nelo.sdk.android

import app.logging.InternalLogger

internal class ClassLoaderHelper {
    /**
     * A null innerLogger simply silences the messages.
     */
    fun loadClassSafely(clazz: String, innerLogger: InternalLogger?): Class<*>? {
        try {
            return Class.forName(clazz)
        } catch (e: ClassNotFoundException) {
            innerLogger?.warn("Class not available:$clazz", e)
        } catch (e: UnsatisfiedLinkError) {
            innerLogger?.info("Failed to load (UnsatisfiedLinkError) $clazz", e)
        } catch (e: Throwable) {
            innerLogger?.info("Failed to initialize $clazz", e)
        }
        return null
    }
}
