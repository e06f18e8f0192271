/*
 * Declares an empty final class with no fields or methods.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen;

public final class NdaFullscreenHolder {
}
