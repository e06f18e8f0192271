package app.certificates;

import lint.MarkerAnnotation;

import android.content.Context;

@MarkerAnnotation
public final class ContextHolder {
    /**
     * Constructing one initializes ContentSource with this context as a side effect.
     */
    public ContextHolder(Context context) {
        ContentSource.initialize(context);
    }
}
