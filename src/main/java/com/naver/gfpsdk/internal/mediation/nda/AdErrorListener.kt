/*
 * Single-method callback through which ads and renderers pass on a GfpError.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.GfpError

interface AdErrorListener {
    fun onAdError(error: GfpError)
}
