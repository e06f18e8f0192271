/*
 * Plain constants for the payment UI: its package name, two flavor names, and a debug flag that is
 * off.
 */
package com.pririnor.payapp.feature.pay.ui;

public final class PaymentUiConstants {

  
  public static final String uiPackageName = "com.pririnor.payapp.feature.pay.ui";
  
  
  public static final String marketFlavor = "market";
  
  
  public static final String realFlavor = "real";
  
  
  public static final boolean debugEnabled = false;

}
