package com.naver.gfpsdk.internal.mediation

import java.util.concurrent.BlockingQueue

/** Takes every element now queued, in order, leaving the queue empty. */
internal fun <E> BlockingQueue<E>.consume(): List<E> = ArrayList<E>().also { drainTo(it) }
