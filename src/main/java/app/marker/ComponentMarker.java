package app.marker;

import annotations.MarkerAnnotation;

@MarkerAnnotation
public interface ComponentMarker {
}
