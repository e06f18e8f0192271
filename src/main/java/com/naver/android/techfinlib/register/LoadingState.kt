/*
 * Another stateless singleton case of RegisterState, also carrying no data.
 */
package com.naver.android.techfinlib.register

object LoadingState : RegisterState()
