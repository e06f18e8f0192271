/*
 * Supplies the coroutine dispatchers that JobDispatchers requires: the platform Main and IO
 * dispatchers, one from ThreadDispatchers named "fin-scrap", and one wrapping the
 * TechFinKeyStoreManager executor.
 */
package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import com.naver.android.techfinlib.scrap.util.ThreadDispatchers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

internal class DefaultJobDispatchers @Inject constructor() : JobDispatchers {

    override val mainDispatcher = Dispatchers.Main

    override val ioDispatcher = Dispatchers.IO

    override val scrapDispatcher = ThreadDispatchers.newSingleThreadDispatcher("fin-scrap")

    override val cipherDispatcher = TechFinKeyStoreManager.executor.asCoroutineDispatcher()
}
