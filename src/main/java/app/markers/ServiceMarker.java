package app.markers;

import annotations.Keep2;

/**
 * Empty interface; implementing it only tags a type and adds no methods.
 */
@Keep2
public interface ServiceMarker {
}
