package com.pririnor.welritec.recognize.creditcard.controller

/**
 * The step a card detection is in: looking for a card in the frame, then reading its number.
 */
enum class CcrDetectionStep {
    SCANNING,
    RECOGNIZING
}
