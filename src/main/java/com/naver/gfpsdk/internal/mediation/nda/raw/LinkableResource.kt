/*
 * Extends Resource with a link that implementers may leave null.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.gfpsdk.internal.services.adcall.NativeData.Link

interface LinkableResource : Resource {

    val link: Link?
}
