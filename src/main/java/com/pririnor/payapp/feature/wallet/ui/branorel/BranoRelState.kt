/*
 * Defines the fixed set of states the BranoRel panel can be in, each exposing a tag, interactivity
 * and closeability flags, and a height. Three states are singletons whose values come from private
 * constants; the error state is a data class carrying a BranoRelError, so two error states are
 * equal only when their errors are.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel

import com.pririnor.payapp.feature.wallet.ui.branorel.error.BranoRelError

sealed interface BranoRelState {
  val tag: String
  val isInteractive: Boolean
  val isCloseable: Boolean
  val height: Int

  /**
   * Loading and Balance share height 200; only Balance and Error are interactive and closeable.
   */
  data object LoadingState : BranoRelState {
    const val TAG = "PointMoneyLoading"
    private const val HEIGHT = 200
    private const val INTERACTIVE = false
    private const val CLOSEABLE = false
    override val tag: String
      get() = TAG
    override val isInteractive: Boolean
      get() = INTERACTIVE
    override val isCloseable: Boolean
      get() = CLOSEABLE
    override val height: Int
      get() = HEIGHT
    /**
     * Overrides the data object default, which would print LoadingState.
     */
    override fun toString(): String = "Loading"
  }

  data object BalanceState : BranoRelState {
    const val TAG = "BranoRelBalance"
    private const val HEIGHT = 200
    private const val INTERACTIVE = true
    private const val CLOSEABLE = true
    override val tag: String
      get() = TAG
    override val isInteractive: Boolean
      get() = INTERACTIVE
    override val isCloseable: Boolean
      get() = CLOSEABLE
    override val height: Int
      get() = HEIGHT
    override fun toString(): String = "Balance"
  }

  data object GuideBannerState : BranoRelState {
    const val TAG = "BranoRelGuideBanner"
    private const val HEIGHT = 380
    private const val INTERACTIVE = false
    private const val CLOSEABLE = false
    override val tag: String
      get() = TAG
    override val isInteractive: Boolean
      get() = INTERACTIVE
    override val isCloseable: Boolean
      get() = CLOSEABLE
    override val height: Int
      get() = HEIGHT
    override fun toString(): String = "GuideBanner"
  }

  /**
   * Every ErrorState returns the same companion-object values whatever its error, so only toString
   * and equality depend on the error.
   */
  data class ErrorState(
    val error: BranoRelError
  ) : BranoRelState {
    override val tag: String
      get() = TAG
    override val isInteractive: Boolean
      get() = INTERACTIVE
    override val isCloseable: Boolean
      get() = CLOSEABLE
    override val height: Int
      get() = HEIGHT
    override fun toString(): String = "Error(error=$error)"

    companion object {
      const val TAG = "BranoRelError"
      private const val HEIGHT = 380
      private const val INTERACTIVE = true
      private const val CLOSEABLE = true
    }
  }
}
