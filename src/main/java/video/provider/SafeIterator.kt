package video.provider

import com.naver.ads.NasLogger

/**
 * Wraps an iterator so that elements failing to load are logged and returned as null.
 */
internal class SafeIterator<T> constructor(unsafe: Iterator<T>) : Iterator<T?> {
    val delegate: Iterator<T> = unsafe

    override fun hasNext(): Boolean = delegate.hasNext()

    /**
     * A provider that throws while loading is logged and yields null, so iteration continues.
     */
    override fun next(): T? = runCatching { 
        delegate.next() 
    }.onFailure { 
        NasLogger.info(LOG_TAG, "failed to create provider. error=%s", it) 
    }.getOrNull()
}
