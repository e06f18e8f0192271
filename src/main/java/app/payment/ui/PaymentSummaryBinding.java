/*
 * Binds the payment_summary layout, which FrameLayoutBinding.bind reaches through its
 * paymentSummary child, into final view fields. inflate builds the tree and calls bind. bind
 * checks twenty-four children in a fixed order, casting each to its expected type and wrapping
 * buildInfo and extension through BuildInfo.bind and Extension.bind. It then passes them by
 * position to the constructor, and the first null lookup ends the chain with an exception naming
 * that id.
 */
package app.payment.ui;

import androidx.annotation.Nullable;
import appconfig.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsShiningGreenButton;
import appconfig.R;

/**
 * Uses many of the same ids as PaymentDetailBinding, such as primaryButton, iconImage, statusIcon,
 * shiningButton, buildInfo, extension, titleButton and guideline. Each binding resolves them only
 * within the root it is given.
 */
public final class PaymentSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View frameFinished;

  @NonNull
  public final View confirmGreenRectButton;

  @NonNull
  public final Barrier iconImage;

  @NonNull
  public final ImageView coinAnimatedImage;

  @NonNull
  public final AppCompatButton pointDrawResultRectButton;

  /**
   * A LinearLayout found under loadingLayout; the Lottie view under loadingAnimation is kept in
   * animationView.
   */
  @NonNull
  public final LinearLayout loadingAnimation;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout topDivider;

  @NonNull
  public final ConstraintLayout topBarrier;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final WelriTecPaymentsRollingUpTextView amountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Barrier descriptionBarrier;

  @NonNull
  public final LinearLayout merchandiseContainerView;

  @NonNull
  public final WelriTecTextView priceNoteText;

  @NonNull
  public final TextView linkPaymentPhrase;

  @NonNull
  public final WelriTecTextView merchandiseTitle;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView pointDrawAnimImage;

  /**
   * A nested binding produced by BuildInfo.bind; pointDrawOneMoreLayout is produced the same way
   * by Extension.bind.
   */
  @NonNull
  public final BuildInfo pointDrawLayout;

  @NonNull
  public final Extension pointDrawOneMoreLayout;

  @NonNull
  public final AppCompatButton titleText;

  @NonNull
  public final Guideline subtitleText;

  @NonNull
  public final WelriTecPaymentsShiningGreenButton pointDrawButton;

  /**
   * Assigned by position, and parameter names often differ from the fields. For example,
   * amountLayout fills descriptionText, bottomDivider fills amountText, amountText fills
   * priceNoteText, priceNoteText fills pointDrawAnimImage and iconText fills pointDrawButton.
   * Change bind's argument list and this one together.
   */
  public PaymentSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull View primaryButton,
      @NonNull View secondaryView, @NonNull Barrier iconImage, @NonNull ImageView cancelButton,
      @NonNull AppCompatButton infoContainer, @NonNull LinearLayout loadingAnimation,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout topDivider,
      @NonNull ConstraintLayout topBarrier, @NonNull TextView amountLayout,
      @NonNull WelriTecPaymentsRollingUpTextView bottomDivider, @NonNull TextView priceText,
      @NonNull Barrier descriptionText, @NonNull LinearLayout detailsLayout,
      @NonNull WelriTecTextView amountText, @NonNull TextView bottomLayout,
      @NonNull WelriTecTextView footerContainer, @NonNull TextView noteText,
      @NonNull ImageView priceNoteText, @NonNull WelriTecPaymentsShiningGreenButton iconText,
      @NonNull BuildInfo buildInfo, @NonNull Extension extension,
      @NonNull AppCompatButton titleText, @NonNull Guideline subtitleText) {
    this.rootView = rootView;
    this.frameFinished = primaryButton;
    this.confirmGreenRectButton = secondaryView;
    this.iconImage = iconImage;
    this.coinAnimatedImage = cancelButton;
    this.pointDrawResultRectButton = infoContainer;
    this.loadingAnimation = loadingAnimation;
    this.animationView = animationView;
    this.topDivider = topDivider;
    this.topBarrier = topBarrier;
    this.descriptionText = amountLayout;
    this.amountText = bottomDivider;
    this.priceText = priceText;
    this.descriptionBarrier = descriptionText;
    this.merchandiseContainerView = detailsLayout;
    this.priceNoteText = amountText;
    this.linkPaymentPhrase = bottomLayout;
    this.merchandiseTitle = footerContainer;
    this.noteText = noteText;
    this.pointDrawAnimImage = priceNoteText;
    this.pointDrawButton = iconText;
    this.pointDrawLayout = buildInfo;
    this.pointDrawOneMoreLayout = extension;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root. FrameLayoutBinding does not take this path; it binds a child it
    // already inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. addView does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * FrameLayoutBinding.bind calls this with its paymentSummary child, so a failure here surfaces
   * from that call naming this layout's id.
   */
  @NonNull
  public static PaymentSummaryBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. When one returns null, all enclosing ifs fall through
    // with id left at that view, which the throw at the end reports.
    int id = R.id.primaryButton;
    View primaryButton = ViewBindings.findChildViewById(rootView, id);
    if (primaryButton != null) {
      id = R.id.secondaryView;
      View secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView != null) {
        id = R.id.iconImage;
        // The cast happens before the null check. A view of another class under this id throws
        // ClassCastException rather than the missing-view error.
        Barrier iconImage = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
          id = R.id.cancelButton;
          ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (cancelButton != null) {
            id = R.id.infoContainer;
            AppCompatButton infoContainer = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (infoContainer != null) {
              // loadingLayout and loadingAnimation are two separate lookups, stored in
              // loadingAnimation and animationView respectively.
              id = R.id.loadingLayout;
              LinearLayout loadingAnimation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (loadingAnimation != null) {
                id = R.id.loadingAnimation;
                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (animationView != null) {
                  id = R.id.topDivider;
                  ConstraintLayout topDivider = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                  if (topDivider != null) {
                    id = R.id.topBarrier;
                    ConstraintLayout topBarrier = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (topBarrier != null) {
                      // amountLayout is cast to TextView and stored in the descriptionText field.
                      id = R.id.amountLayout;
                      TextView amountLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (amountLayout != null) {
                        // amountValue is cast to WelriTecPaymentsRollingUpTextView here but to
                        // WelriTecTextView in PaymentDetailBinding. Each cast must match the view
                        // its own layout declares.
                        id = R.id.amountValue;
                        WelriTecPaymentsRollingUpTextView bottomDivider = (WelriTecPaymentsRollingUpTextView) ViewBindings.findChildViewById(rootView, id);
                        if (bottomDivider != null) {
                          id = R.id.priceText;
                          TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (priceText != null) {
                            // The Barrier under descriptionBarrier keeps its name as a field,
                            // while the descriptionText field holds the TextView from
                            // amountLayout.
                            id = R.id.descriptionBarrier;
                            Barrier descriptionText = (Barrier) ViewBindings.findChildViewById(rootView, id);
                            if (descriptionText != null) {
                              // detailsLayout fills merchandiseContainerView.
                              id = R.id.detailsLayout;
                              LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                              if (detailsLayout != null) {
                                // This amountText is a WelriTecTextView stored as priceNoteText;
                                // the amountText field holds the amountValue view found earlier.
                                id = R.id.amountText;
                                WelriTecTextView amountText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
                                if (amountText != null) {
                                  // bottomText fills linkPaymentPhrase and footerText (next) fills
                                  // merchandiseTitle.
                                  id = R.id.bottomText;
                                  TextView bottomLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (bottomLayout != null) {
                                    id = R.id.footerText;
                                    WelriTecTextView footerContainer = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (footerContainer != null) {
                                      id = R.id.noteText;
                                      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                      if (noteText != null) {
                                        // statusIcon becomes pointDrawAnimImage, the same mapping
                                        // PaymentDetailBinding uses.
                                        id = R.id.statusIcon;
                                        ImageView priceNoteText = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (priceNoteText != null) {
                                          id = R.id.shiningButton;
                                          WelriTecPaymentsShiningGreenButton iconText = (WelriTecPaymentsShiningGreenButton) ViewBindings.findChildViewById(rootView, id);
                                          if (iconText != null) {
                                            id = R.id.buildInfo;
                                            // The payButton local only holds the buildInfo root
                                            // passed to BuildInfo.bind. Any exception from that
                                            // call propagates before extension is checked.
                                            View payButton = ViewBindings.findChildViewById(rootView, id);
                                            if (payButton != null) {
                                              BuildInfo buildInfo = BuildInfo.bind(payButton);
                                              id = R.id.extension;
                                              View extensionView = ViewBindings.findChildViewById(rootView, id);
                                              if (extensionView != null) {
                                                Extension extension = Extension.bind(extensionView);
                                                id = R.id.titleButton;
                                                AppCompatButton titleText = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                  id = R.id.guideline;
                                                  // guideline is the last required id; a failure here
                                                  // reports guideline after every earlier view was
                                                  // found.
                                                  Guideline subtitleText = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                  if (subtitleText != null) {
                                                    // Reached only when all lookups succeeded. The root
                                                    // cast requires payment_summary's root to be a
                                                    // ConstraintLayout, otherwise ClassCastException is
                                                    // thrown.
                                                    return new PaymentSummaryBinding((ConstraintLayout) rootView, primaryButton,
                                                        secondaryView, iconImage, cancelButton, infoContainer, loadingAnimation,
                                                        animationView, topDivider, topBarrier, amountLayout, bottomDivider,
                                                        priceText, descriptionText, detailsLayout, amountText, bottomLayout,
                                                        footerContainer, noteText, priceNoteText, iconText, buildInfo,
                                                        extension, titleText, subtitleText);
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: with amountLayout present but amountValue missing, the amountValue check fails and
    // every outer if falls through. id still equals R.id.amountValue, so the message ends in
    // package:id/amountValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
