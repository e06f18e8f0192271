package com.pririnor.payapp.core.support

/**
 * A use case that takes no input and only completes.
 */
interface SimpleCompletableUseCase : UseCase<Unit>
