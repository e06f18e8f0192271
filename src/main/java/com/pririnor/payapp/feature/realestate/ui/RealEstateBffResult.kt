/*
 * Models a screen result as one of three cases: loaded data, nothing yet (with loading and reload
 * flags), or a failure carrying its Throwable.
 */
package com.pririnor.payapp.feature.realestate.ui

/**
 * 화면 상태를 저장하는 sealed class
 */
sealed class RealEstateBffResult<out T> {
    data class Success<T>(val data: T) : RealEstateBffResult<T>() {
        override fun toString() = "RealEstateBffResult.Sucess"
    }

    /**
     * With the defaults, a bare Empty() means a first load in progress.
     */
    data class Empty<T>(
        val isLoading: Boolean = true,
        val isReload: Boolean = false
    ) : RealEstateBffResult<T>() {
        override fun toString() = "RealEstateBffResult.Empty($isLoading, $isReload)"
    }

    data class Fail<T>(val throwable: Throwable) : RealEstateBffResult<T>() {

        override fun toString() = "RealEstateBffResult.Fail"
    }
}
