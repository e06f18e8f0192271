package com.naver.ads.visibility

/**
 * One observation handed to an [ObserverContext]: a single view's [VisibilityEntry], or a group's
 * entry built by another measuring function.
 */
interface ObserverEntry
