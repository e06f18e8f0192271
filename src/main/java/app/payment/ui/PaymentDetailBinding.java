/*
 * Resolves the views of the payment_detail layout into final fields, so callers reach them without
 * repeated lookups. inflate builds the layout and hands its root to bind. bind looks up each
 * required child in a fixed order and casts it to the declared widget type. It wraps the buildInfo
 * and extension children through BuildInfo.bind and Extension.bind, then passes everything by
 * position to the constructor. If any lookup returns null, bind stops and throws an exception
 * naming that id; FrameLayoutBinding.bind calls this bind on its paymentDetail child.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecCapsuleButton;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsShiningGreenButton;
import appconfig.R;

/**
 * Holds references only; the ConstraintLayout returned by getRoot is the view to add to a
 * hierarchy or set as content.
 */
public final class PaymentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind applies no cast to the primaryButton lookup, so any widget
   * class under that id is accepted; the same holds for confirmGreenRectButton.
   */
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

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final WelriTecPaymentsRollingUpTextView amountText;

  @NonNull
  public final ConstraintLayout topDivider;

  @NonNull
  public final ConstraintLayout topBarrier;

  @NonNull
  public final ConstraintLayout bottomDivider;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final WelriTecTextView footerContainer;

  @NonNull
  public final LinearLayout overseasMpmPartnerLogoFooterView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView krwPaymentAmount;

  @NonNull
  public final ImageView pointDrawAnimImage;

  @NonNull
  public final WelriTecPaymentsShiningGreenButton pointDrawButton;

  /**
   * A nested binding built by BuildInfo.bind from the buildInfo child rather than a View;
   * pointDrawOneMoreLayout is built the same way by Extension.bind from the extension child.
   */
  @NonNull
  public final BuildInfo pointDrawLayout;

  @NonNull
  public final Extension pointDrawOneMoreLayout;

  @NonNull
  public final AppCompatButton titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LottieAnimationView subtitleText;

  @NonNull
  public final Guideline amountLayout;

  @NonNull
  public final WelriTecCapsuleButton translateButton;

  /**
   * Arguments are assigned by position, and several parameter names differ from the fields they
   * fill. For example, rollingText becomes amountText, itemList becomes
   * overseasMpmPartnerLogoFooterView and amountText becomes itemList. Keep bind's argument order
   * and this parameter list in step when adding a view.
   */
  public PaymentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View primaryButton,
      @NonNull View secondaryView, @NonNull Barrier iconImage, @NonNull ImageView cancelButton,
      @NonNull AppCompatButton infoContainer, @NonNull LottieAnimationView loadingAnimation,
      @NonNull WelriTecPaymentsRollingUpTextView rollingText, @NonNull ConstraintLayout topDivider,
      @NonNull ConstraintLayout topBarrier, @NonNull ConstraintLayout bottomDivider,
      @NonNull ConstraintLayout bottomLayout, @NonNull WelriTecTextView footerContainer,
      @NonNull LinearLayout itemList, @NonNull RecyclerView amountText,
      @NonNull TextView descriptionText, @NonNull ImageView payButton,
      @NonNull WelriTecPaymentsShiningGreenButton shiningButton, @NonNull BuildInfo buildInfo,
      @NonNull Extension titleText, @NonNull AppCompatButton noteText,
      @NonNull TextView priceText, @NonNull TextView captionText,
      @NonNull LottieAnimationView subtitleText,
      @NonNull Guideline amountLayout, @NonNull WelriTecCapsuleButton detailsLayout) {
    this.rootView = rootView;
    this.frameFinished = primaryButton;
    this.confirmGreenRectButton = secondaryView;
    this.iconImage = iconImage;
    this.coinAnimatedImage = cancelButton;
    this.pointDrawResultRectButton = infoContainer;
    this.loadingAnimation = loadingAnimation;
    this.amountText = rollingText;
    this.topDivider = topDivider;
    this.topBarrier = topBarrier;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
    this.footerContainer = footerContainer;
    this.overseasMpmPartnerLogoFooterView = itemList;
    this.itemList = amountText;
    this.krwPaymentAmount = descriptionText;
    this.pointDrawAnimImage = payButton;
    this.pointDrawButton = shiningButton;
    this.pointDrawLayout = buildInfo;
    this.pointDrawOneMoreLayout = titleText;
    this.titleText = noteText;
    this.priceText = priceText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.amountLayout = amountLayout;
    this.translateButton = detailsLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false here. The explicit
    // addView does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from payment_detail, such as one nested in another layout, and
   * inflates nothing itself.
   */
  @NonNull
  public static PaymentDetailBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. When a lookup returns null, control falls out of every
    // nested if with id still naming that view, and the throw at the end turns it into a message.
    int id = R.id.primaryButton;
    View primaryButton = ViewBindings.findChildViewById(rootView, id);
    if (primaryButton != null) {
      id = R.id.secondaryView;
      View secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView != null) {
        id = R.id.iconImage;
        // The cast runs before the null check. A view present under this id but of another class
        // throws ClassCastException instead of the missing-view error, while a null result passes
        // the cast and fails the check.
        Barrier iconImage = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
          id = R.id.cancelButton;
          ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (cancelButton != null) {
            id = R.id.infoContainer;
            AppCompatButton infoContainer = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (infoContainer != null) {
              id = R.id.loadingAnimation;
              // Here loadingAnimation is a LottieAnimationView. PaymentSummaryBinding stores a
              // LinearLayout in its field of that name and keeps its Lottie view in animationView.
              LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
              if (loadingAnimation != null) {
                id = R.id.rollingText;
                // The view under rollingText ends up in the amountText field.
                WelriTecPaymentsRollingUpTextView rollingText = (WelriTecPaymentsRollingUpTextView) ViewBindings.findChildViewById(rootView, id);
                if (rollingText != null) {
                  id = R.id.topDivider;
                  ConstraintLayout topDivider = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                  if (topDivider != null) {
                    // The view under middleLayout is stored in topBarrier, and the one under
                    // topBarrier (next lookup) goes into bottomDivider. Field placement follows
                    // argument position, not id names.
                    id = R.id.middleLayout;
                    ConstraintLayout topBarrier = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (topBarrier != null) {
                      id = R.id.topBarrier;
                      ConstraintLayout bottomDivider = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                      if (bottomDivider != null) {
                        id = R.id.bottomLayout;
                        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (bottomLayout != null) {
                          // amountValue is cast to WelriTecTextView here but to
                          // WelriTecPaymentsRollingUpTextView in PaymentSummaryBinding. Each cast
                          // must match the view its own layout declares.
                          id = R.id.amountValue;
                          WelriTecTextView footerContainer = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
                          if (footerContainer != null) {
                            id = R.id.itemList;
                            LinearLayout itemList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (itemList != null) {
                              // itemRecycler fills the itemList field, and the LinearLayout under
                              // itemList above fills overseasMpmPartnerLogoFooterView.
                              id = R.id.itemRecycler;
                              RecyclerView amountText = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                              if (amountText != null) {
                                id = R.id.descriptionText;
                                TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (descriptionText != null) {
                                  // statusIcon is stored as pointDrawAnimImage.
                                  id = R.id.statusIcon;
                                  ImageView payButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                  if (payButton != null) {
                                    id = R.id.shiningButton;
                                    WelriTecPaymentsShiningGreenButton shiningButton = (WelriTecPaymentsShiningGreenButton) ViewBindings.findChildViewById(rootView, id);
                                    if (shiningButton != null) {
                                      id = R.id.buildInfo;
                                      View buildInfoView = ViewBindings.findChildViewById(rootView, id);
                                      if (buildInfoView != null) {
                                        // BuildInfo.bind runs as soon as its root is found, so any
                                        // exception it throws surfaces before the later ids are
                                        // checked.
                                        BuildInfo buildInfo = BuildInfo.bind(buildInfoView);
                                        id = R.id.extension;
                                        // This titleText local holds the extension root, not the
                                        // titleButton view below; it only feeds Extension.bind.
                                        View titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                          Extension extension = Extension.bind(titleText);
                                          // titleButton reaches the titleText field through the
                                          // noteText local.
                                          id = R.id.titleButton;
                                          AppCompatButton noteText = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                          if (noteText != null) {
                                            id = R.id.detailPriceText;
                                            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (priceText != null) {
                                              id = R.id.captionText;
                                              TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                              if (captionText != null) {
                                                // subtitleAnimation is stored as subtitleText,
                                                // guideline as amountLayout and capsuleButton as
                                                // translateButton.
                                                id = R.id.subtitleAnimation;
                                                LottieAnimationView subtitleText = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                  id = R.id.guideline;
                                                  Guideline amountLayout = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                  if (amountLayout != null) {
                                                    id = R.id.capsuleButton;
                                                    WelriTecCapsuleButton detailsLayout = (WelriTecCapsuleButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (detailsLayout != null) {
                                                      // Reached only when every lookup succeeded. The root
                                                      // cast requires payment_detail's root to be a
                                                      // ConstraintLayout, otherwise ClassCastException is
                                                      // thrown.
                                                      return new PaymentDetailBinding((ConstraintLayout) rootView, primaryButton,
                                                          secondaryView, iconImage, cancelButton, infoContainer, loadingAnimation,
                                                          rollingText, topDivider, topBarrier, bottomDivider, bottomLayout,
                                                          footerContainer, itemList, amountText, descriptionText, payButton,
                                                          shiningButton, buildInfo, extension, noteText, priceText,
                                                          captionText, subtitleText, amountLayout, detailsLayout);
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
    }
    // Example: if every lookup through shiningButton succeeds but buildInfo is absent, id equals
    // R.id.buildInfo here. getResourceName returns it in package:id/buildInfo form, and the
    // NullPointerException message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
