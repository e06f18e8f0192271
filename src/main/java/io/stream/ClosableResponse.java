package io.stream;

/**
 * A simple implementation of {@link re.h_2} that returns the given response from {@link #b()}
 * and does nothing when {@link #a()} is invoked.
 */
public class ClosableResponse implements re.h_2 {

    public final re.g_2 response;

    public ClosableResponse(final re.g_2 response) {
        this.response = response;
    }

    /**
     * Does nothing, so nothing is released through this object.
     */
    @Override
    public void a() {
    }

    @Override
    public re.g_2 b() {
        // Returns the same object on every call.
        return response;
    }
}
