package io.stream;

/**
 * Represents a resource that can be released with no further use.
 */
public interface Releasable {

    /**
     * To be invoked to release an underlying resource
     */
    void release();

}
