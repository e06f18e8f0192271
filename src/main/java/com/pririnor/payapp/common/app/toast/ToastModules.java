/*
 * Empty final class; it declares no members for other code to use.
 */
package com.pririnor.payapp.common.app.toast;

public final class ToastModules {
}
