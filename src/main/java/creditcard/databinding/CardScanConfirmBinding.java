/*
 * Turns the inflated card_scan_confirm view tree into typed references. inflate builds the layout
 * and hands its root to bind, which finds each required child by id, one after another in field
 * order, and passes them all to the constructor. The fields are final and set once, so a binding
 * keeps pointing at the views of the tree it was made from. If any of the twelve looked-up ids is
 * absent, bind throws before a binding exists. Adding a view that code must reach therefore means
 * adding a field, a constructor parameter and a lookup step together.
 */
package creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.welritec.recognize.creditcard.CreditCardScanConfirmButton;
import com.pririnor.welritec.recognize.creditcard.CreditCardScanInputView;
import com.pririnor.welritec.recognize.creditcard.R;

/**
 * Binding for the card_scan_confirm layout: the scanned card's preview, the four number groups and
 * the expiry to check and edit, and the next, retry and close buttons.
 */
public final class CardScanConfirmBinding implements ViewBinding {
  /**
   * The layout's top view, taken from bind's argument by a cast rather than looked up as a child;
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed only as View, so a view of any type carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout fgContentContainer;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final CreditCardScanInputView cardNumberInputView1;

  @NonNull
  public final CreditCardScanInputView cardNumberInputView2;

  @NonNull
  public final CreditCardScanInputView cardNumberInputView3;

  @NonNull
  public final CreditCardScanInputView cardNumberInputView4;

  @NonNull
  public final CreditCardScanInputView cardExpireInputView;

  @NonNull
  public final CreditCardScanConfirmButton nextButton;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final ImageView closeButton;

  public CardScanConfirmBinding(@NonNull ConstraintLayout root,
      @NonNull View backgroundView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout fgContentContainer,
      @NonNull ImageView previewImageView,
      @NonNull CreditCardScanInputView cardNumberInputView1,
      @NonNull CreditCardScanInputView cardNumberInputView2,
      @NonNull CreditCardScanInputView cardNumberInputView3,
      @NonNull CreditCardScanInputView cardNumberInputView4,
      @NonNull CreditCardScanInputView cardExpireInputView,
      @NonNull CreditCardScanConfirmButton nextButton,
      @NonNull AppCompatButton retryButton,
      @NonNull ImageView closeButton) {
    this.root = root;
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
    this.fgContentContainer = fgContentContainer;
    this.previewImageView = previewImageView;
    this.cardNumberInputView1 = cardNumberInputView1;
    this.cardNumberInputView2 = cardNumberInputView2;
    this.cardNumberInputView3 = cardNumberInputView3;
    this.cardNumberInputView4 = cardNumberInputView4;
    this.cardExpireInputView = cardExpireInputView;
    this.nextButton = nextButton;
    this.retryButton = retryButton;
    this.closeButton = closeButton;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-layout APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardScanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and the
    // view is attached nowhere; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Inflating against parent still lets the root
    // get layout params for that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.card_scan_confirm, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the root is added as that parent's last
      // child.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout that lacks a required view fails here
    // at once.
    return bind(root);
  }

  @NonNull
  public static CardScanConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found. For example, if only retryButton is absent, the ten earlier lookups pass and id
      // ends as R.id.retryButton.
      id = R.id.backgroundView;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when rootView is not a ViewGroup, which makes this first lookup fail.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // The cast assumes the id sits on a view of this type. A view of another type with the same
      // id throws ClassCastException here instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fgContentContainer;
      ConstraintLayout fgContentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fgContentContainer == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.cardNumberInputView1;
      CreditCardScanInputView cardNumberInputView1 = (CreditCardScanInputView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputView1 == null) {
        break missingId;
      }

      id = R.id.cardNumberInputView2;
      CreditCardScanInputView cardNumberInputView2 = (CreditCardScanInputView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputView2 == null) {
        break missingId;
      }

      id = R.id.cardNumberInputView3;
      CreditCardScanInputView cardNumberInputView3 = (CreditCardScanInputView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputView3 == null) {
        break missingId;
      }

      id = R.id.cardNumberInputView4;
      CreditCardScanInputView cardNumberInputView4 = (CreditCardScanInputView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputView4 == null) {
        break missingId;
      }

      id = R.id.cardExpireInputView;
      CreditCardScanInputView cardExpireInputView = (CreditCardScanInputView) ViewBindings.findChildViewById(rootView, id);
      if (cardExpireInputView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      CreditCardScanConfirmButton nextButton = (CreditCardScanConfirmButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      AppCompatButton retryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // rootView is cast only now, after every child was found, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new CardScanConfirmBinding((ConstraintLayout) rootView, backgroundView, contentLayout, fgContentContainer, previewImageView, cardNumberInputView1, cardNumberInputView2, cardNumberInputView3, cardNumberInputView4, cardExpireInputView, nextButton, retryButton, closeButton);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so
    // the message ends like id/retryButton.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that resource name, so the crash points at the absent view
    // rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
