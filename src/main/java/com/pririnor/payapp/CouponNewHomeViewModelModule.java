/*
 * Empty final class with no members, fields or bindings, so it carries no behavior and no state.
 */
package com.pririnor.payapp;

public final class CouponNewHomeViewModelModule {}
