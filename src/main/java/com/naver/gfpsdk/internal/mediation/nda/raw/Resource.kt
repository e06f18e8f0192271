package com.naver.gfpsdk.internal.mediation.nda.raw

/**
 * A resource of a resolved ad (an image, a label, a tracker list, ...), found by its [key].
 */
interface Resource {
    val key: String
}
