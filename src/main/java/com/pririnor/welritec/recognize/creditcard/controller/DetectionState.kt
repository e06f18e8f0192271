/*
 * States a card detection flow emits: progress with its current step, then the recognized card or
 * the failure cause.
 */
package com.pririnor.welritec.recognize.creditcard.controller

import ai.pelvenia.vision.ccr.CCRCard

sealed interface DetectionState {
    data class Success(val cardData: CCRCard) : DetectionState
    data class Fail(val throwable: Throwable) : DetectionState
    data class InProgress(val step: CcrDetectionStep) : DetectionState
}
