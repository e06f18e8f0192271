/*
 * Holds typed references to the card_input layout: five CreditCardScanInputView fields, texts,
 * images, nested ConstraintLayouts and a CreditCardScanConfirmButton. inflate creates the tree
 * from the layout resource and hands its root to bind. bind fetches eighteen child views by id in
 * a fixed order and stops at the first one absent. Otherwise it returns a holder whose public
 * final fields expose each view. Several field names differ from the ids they are bound to, so
 * anyone editing the XML must follow the id and not the field name.
 */
package creditcard.databinding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.recognize.creditcard.CreditCardScanConfirmButton;
import com.pririnor.welritec.recognize.creditcard.CreditCardScanInputView;
import com.pririnor.welritec.recognize.creditcard.R2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.welritec.recognize.creditcard.R;

public final class CardInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CreditCardScanInputView cardNumberInput;

  /**
   * Bound to R.id.inputTitleText; the field named captionText is the one holding R.id.titleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CreditCardScanInputView expiryInput;

  @NonNull
  public final CreditCardScanInputView cvcInput;

  @NonNull
  public final CreditCardScanInputView holderNameInput;

  @NonNull
  public final CreditCardScanInputView zipInput;

  /**
   * Bound to R.id.cardImage, the same id that ScanCameraBinding exposes as cornerImage.
   */
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CreditCardScanConfirmButton confirmButton;

  @NonNull
  public final ImageView logoImage;

  /**
   * Bound to R.id.messageText.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Bound to R.id.guideImage.
   */
  @NonNull
  public final ImageView arrowImage;

  /**
   * Bound to R.id.titleText.
   */
  @NonNull
  public final TextView captionText;

  /**
   * Bound to R.id.subtitleText.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Receives views that bind has already resolved and null-checked, in the exact order of bind's
   * return statement. Many parameters share a type: five TextView, five CreditCardScanInputView,
   * three ImageView and four ConstraintLayout besides the root. A swapped pair of same-typed
   * arguments would still compile and silently put a view in the wrong field.
   */
  public CardInputBinding(@NonNull ConstraintLayout root,
      @NonNull CreditCardScanInputView cardNumberInput, @NonNull TextView titleText,
      @NonNull TextView hintText, @NonNull CreditCardScanInputView expiryInput,
      @NonNull CreditCardScanInputView cvcInput, @NonNull CreditCardScanInputView holderNameInput,
      @NonNull CreditCardScanInputView zipInput, @NonNull ImageView cardIcon,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull CreditCardScanConfirmButton confirmButton, @NonNull ImageView logoImage,
      @NonNull TextView errorText, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView arrowImage, @NonNull TextView captionText, @NonNull TextView footerText,
      @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.cardNumberInput = cardNumberInput;
    this.titleText = titleText;
    this.hintText = hintText;
    this.expiryInput = expiryInput;
    this.cvcInput = cvcInput;
    this.holderNameInput = holderNameInput;
    this.zipInput = zipInput;
    this.cardIcon = cardIcon;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.confirmButton = confirmButton;
    this.logoImage = logoImage;
    this.errorText = errorText;
    this.infoLayout = infoLayout;
    this.arrowImage = arrowImage;
    this.captionText = captionText;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params generated by that parent,
    // while attaching stays optional through the addView below.
    View root = inflater.inflate(R.layout.card_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The inflated tree must hold every one of the eighteen ids below, or this method throws instead
   * of returning a partly filled binding.
   */
  @NonNull
  public static CardInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before testing, so after a break id names exactly the view
    // that failed. If both cvcInput and zipInput are absent, only R.id.cvcInput is reported,
    // because it is checked first.
    missingId: {
      id = R.id.cardNumberInput;
      CreditCardScanInputView cardNumberInput = (CreditCardScanInputView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.inputTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.inputHintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.expiryInput;
      CreditCardScanInputView expiryInput = (CreditCardScanInputView) ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = R.id.cvcInput;
      CreditCardScanInputView cvcInput = (CreditCardScanInputView) ViewBindings.findChildViewById(rootView, id);
      if (cvcInput == null) {
        break missingId;
      }

      id = R.id.holderNameInput;
      CreditCardScanInputView holderNameInput = (CreditCardScanInputView) ViewBindings.findChildViewById(rootView, id);
      if (holderNameInput == null) {
        break missingId;
      }

      id = R.id.zipInput;
      CreditCardScanInputView zipInput = (CreditCardScanInputView) ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CreditCardScanConfirmButton confirmButton = (CreditCardScanConfirmButton) ViewBindings.findChildViewById(rootView,
          id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.guideImage;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // All eighteen checks passed. The cast requires the layout's top element to be a
      // ConstraintLayout.
      return new CardInputBinding((ConstraintLayout) rootView, cardNumberInput, titleText, hintText,
          expiryInput, cvcInput, holderNameInput, zipInput, cardIcon, topLayout, bottomLayout,
          confirmButton, logoImage, errorText, infoLayout, arrowImage, captionText, footerText,
          contentLayout);
    }
    // getResourceName gives the package:id/entry form. For example, an absent hint view yields a
    // message ending in id/inputHintText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
