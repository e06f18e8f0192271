/*
 * Binds the payment_input layout: an amount EditText, a confirm button and several text, image and
 * container views under a ConstraintLayout root. inflate creates the view tree and defers to bind,
 * which looks up eight required children in order. bind stops at the first absent child with an
 * exception naming its id. The binding holds only final references, so text and listeners are set
 * by the caller through these fields.
 */
package app.payment.ui;

import androidx.annotation.Nullable;
import appconfig.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRectGreenButton;
import appconfig.R;

public final class PaymentInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditTextView;

  @NonNull
  public final WelriTecPaymentsRectGreenButton button;

  @NonNull
  public final TextView mpmMerchantNameText;

  @NonNull
  public final TextView expectedAmountOfWonText;

  @NonNull
  public final ImageView expectedAmountOfWonTooltip;

  @NonNull
  public final LinearLayout frameExpectedAmountOfWon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView topDivider;

  /**
   * Parameters are matched by position. The names primaryButton, iconImage, cancelButton,
   * infoContainer and loadingAnimation carry the inputField, inputTitle, inputSubtitle, inputIcon
   * and inputLayout views. These become amountEditTextView, mpmMerchantNameText,
   * expectedAmountOfWonText, expectedAmountOfWonTooltip and frameExpectedAmountOfWon.
   */
  public PaymentInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText primaryButton,
      @NonNull WelriTecPaymentsRectGreenButton confirmButton, @NonNull TextView iconImage,
      @NonNull TextView cancelButton, @NonNull ImageView infoContainer,
      @NonNull LinearLayout loadingAnimation, @NonNull TextView messageText,
      @NonNull TextView topDivider) {
    this.rootView = rootView;
    this.amountEditTextView = primaryButton;
    this.button = confirmButton;
    this.mpmMerchantNameText = iconImage;
    this.expectedAmountOfWonText = cancelButton;
    this.expectedAmountOfWonTooltip = infoContainer;
    this.frameExpectedAmountOfWon = loadingAnimation;
    this.messageText = messageText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInputBinding bind(@NonNull View rootView) {
    // Each lookup must succeed before the next runs, and a failing one leaves id at its own value.
    // For example, with inputField and confirmButton present but inputTitle absent, the throw
    // reports inputTitle.
    int id = R.id.inputField;
    EditText primaryButton = (EditText) ViewBindings.findChildViewById(rootView, id);
    if (primaryButton != null) {
      id = R.id.confirmButton;
      WelriTecPaymentsRectGreenButton confirmButton = (WelriTecPaymentsRectGreenButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton != null) {
        id = R.id.inputTitle;
        TextView iconImage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
          id = R.id.inputSubtitle;
          TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (cancelButton != null) {
            id = R.id.inputIcon;
            ImageView infoContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoContainer != null) {
              id = R.id.inputLayout;
              LinearLayout loadingAnimation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (loadingAnimation != null) {
                id = R.id.messageText;
                TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                  // footnoteText goes into the field named topDivider.
                  id = R.id.footnoteText;
                  TextView topDivider = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (topDivider != null) {
                    // The root cast demands a ConstraintLayout root. A child of the wrong class
                    // throws ClassCastException at its own cast instead of the missing-view
                    // exception.
                    return new PaymentInputBinding((ConstraintLayout) rootView, primaryButton,
                        confirmButton, iconImage, cancelButton, infoContainer, loadingAnimation,
                        messageText, topDivider);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only reached when a lookup returned null; the message appends the full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
