/*
 * Rendering options always carry the click handler a renderer adopts once rendering starts.
 */
package com.naver.gfpsdk.internal.mediation.nda

import app.device.ClickThroughHandler

interface AdRenderingOptions {
    val clickHandler: ClickThroughHandler
}
