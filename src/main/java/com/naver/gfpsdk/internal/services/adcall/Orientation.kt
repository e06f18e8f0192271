/*
 * Pairs each layout orientation with an integer value from 0 to 2.
 */
package com.naver.gfpsdk.internal.services.adcall

enum class Orientation(val value: Int) {
    HORIZONTAL(0),
    VERTICAL(1),
    HORIZONTAL_LINE(2);
}
