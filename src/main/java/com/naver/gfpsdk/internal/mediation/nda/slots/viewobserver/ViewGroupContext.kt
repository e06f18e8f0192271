/*
 * Base type that fixes the observer entry to ViewGroupObserverEntry for the group contexts in this
 * package.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import com.naver.ads.visibility.ObserverContextCallback
import com.naver.ads.visibility.ObserverContextBase

abstract class ViewGroupContext(
    callback: ObserverContextCallback<ViewGroupObserverEntry>,
) : ObserverContextBase<ViewGroupObserverEntry>(callback)
