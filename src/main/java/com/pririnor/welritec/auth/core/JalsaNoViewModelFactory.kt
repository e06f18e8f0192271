package com.pririnor.welritec.auth.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pririnor.welritec.auth.core.domain.JalsaNoRepository

import kotlinx.coroutines.CoroutineDispatcher

/**
 * JalsaNoViewModel 을 생성하는 팩토리.
 * by viewModels { JalsaNoViewModelFactory(...) } 로 사용한다.
 */
class JalsaNoViewModelFactory(
    private val repo: JalsaNoRepository,
    private val ioDispatcher: CoroutineDispatcher
): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted. Every request gets a JalsaNoViewModel built from the
        // same repo and dispatcher.
        return JalsaNoViewModel(repo, ioDispatcher) as T
    }

}
