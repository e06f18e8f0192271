package com.pririnor.welritec.recognize.idcard.ui

/**
 * Sealed, so a when over these two objects is exhaustive; adding a type forces those branches to
 * be updated.
 */
public sealed interface IdentificationType

public object ResidentIdType : IdentificationType

public object AlienIdType : IdentificationType
