package taltenor;

import annotations.KeepAnnotation;

/**
 * Declares no members, so implementing it adds no methods.
 */
@KeepAnnotation
public interface ConverterMarker {}
