/*
 * Wraps the payment_scroll layout, whose root is a NestedScrollView, and exposes thirteen child
 * views as final fields. inflate creates the view tree, attaches it to the parent only on request,
 * and then calls bind. bind fetches each child by id in a fixed order. It returns a binding only
 * if all thirteen are present, and otherwise throws with the name of the first id it could not
 * find. The object keeps no state apart from these references.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;
import transport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRoundedRectGreenButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentScrollBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to NestedScrollView; this cast runs only after every lookup
   * has passed, so a wrong root type surfaces as ClassCastException, not as a missing-id error.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final WelriTecPaymentsRoundedRectGreenButton paymentButton;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final ImageView paymentExtraImage;

  /**
   * Typed as plain View because bind takes the divider without a cast, so a view of any type under
   * that id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * The icon and container ids also appear in other layouts of this package; lookups are limited
   * to this root, so those other layouts do not interfere.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final ConstraintLayout paymentContent;

  @NonNull
  public final TextView paymentSubtitle;

  @NonNull
  public final TextView paymentDescription;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LottieAnimationView paymentAnimation;

  public PaymentScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull WelriTecPaymentsRoundedRectGreenButton paymentButton, @NonNull ImageView paymentImage,
      @NonNull TextView paymentText, @NonNull ImageView paymentExtraImage, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView paymentTitle,
      @NonNull ConstraintLayout paymentContent, @NonNull TextView paymentSubtitle,
      @NonNull TextView paymentDescription, @NonNull RecyclerView paymentList,
      @NonNull FrameLayout container, @NonNull LottieAnimationView paymentAnimation) {
    this.rootView = rootView;
    this.paymentButton = paymentButton;
    this.paymentImage = paymentImage;
    this.paymentText = paymentText;
    this.paymentExtraImage = paymentExtraImage;
    this.divider = divider;
    this.icon = icon;
    this.paymentTitle = paymentTitle;
    this.paymentContent = paymentContent;
    this.paymentSubtitle = paymentSubtitle;
    this.paymentDescription = paymentDescription;
    this.paymentList = paymentList;
    this.container = container;
    this.paymentAnimation = paymentAnimation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached instance: no parent is given, so no parent-derived layout params are
   * applied.
   */
  @NonNull
  public static PaymentScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static PaymentScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root itself; with true it would return parent, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.payment_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentScrollBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    // Order matters only for reporting: if both payment_title and payment_list are missing, the
    // break at payment_title comes first, so payment_title is named.
    missingId: {
      // Each cast assumes the declared type for that id; a mismatch throws ClassCastException
      // instead of the NullPointerException below.
      id = R.id.payment_button;
      WelriTecPaymentsRoundedRectGreenButton paymentButton =
          (WelriTecPaymentsRoundedRectGreenButton) ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.payment_image;
      ImageView paymentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.payment_text;
      TextView paymentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.payment_extra_image;
      ImageView paymentExtraImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentExtraImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_content;
      ConstraintLayout paymentContent =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentContent == null) {
        break missingId;
      }

      id = R.id.payment_subtitle;
      TextView paymentSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_description;
      TextView paymentDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.payment_list;
      RecyclerView paymentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.payment_animation;
      LottieAnimationView paymentAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAnimation == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so adding a view means changing the
      // field, the constructor, one lookup step and this call together.
      return new PaymentScrollBinding((NestedScrollView) rootView, paymentButton, paymentImage,
          paymentText, paymentExtraImage, divider, icon, paymentTitle, paymentContent,
          paymentSubtitle, paymentDescription, paymentList, container, paymentAnimation);
    }
    // Resolves the last id tried into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
