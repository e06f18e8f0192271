package com.pririnor.welritec.payments.mst;

/**
 * Empty marker class.
 */
public final class MstNamespace {
}
