/*
 * Declares an empty final class with no fields or methods.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

public final class FlexWidgetPlaceholder {}
