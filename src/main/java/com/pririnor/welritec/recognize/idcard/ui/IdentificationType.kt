package com.pririnor.welritec.recognize.idcard.ui

/**
 * Sealed, so a when over these two objects is exhaustive; adding a type forces those branches to
 * be updated.
 */
public sealed interface IdentificationType

public object ResidentIdType : IdentificationType

public object AlienIdType : IdentificationType

/** The scan screen is loading the image settings. */
public object Initializing : IdentificationType

/** The camera is looking for an ID card and recognizing it. */
public object Recognizing : IdentificationType
