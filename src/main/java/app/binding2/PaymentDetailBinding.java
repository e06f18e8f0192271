/*
 * Binds the payment detail layout into twenty-four typed child references and its ConstraintLayout
 * root. The children are text views, icons and layouts grouped by name into title, summary,
 * amount, fee, detail, memo, status, card, shop and footer, with five plain View dividers among
 * them. inflate builds the tree, adds it to the parent only when asked, and then calls bind. bind
 * finds each child by id in declaration order and throws a NullPointerException naming the first
 * id it cannot find. Only when all twenty-four are present does it call the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;
import com.pririnor.welritec.design.WelriTecTextView;

public final class PaymentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from title_text, the first id bind checks, so a layout missing several views always
   * reports title_text first if it is among them.
   */
  @NonNull
  public final WelriTecTextView titleText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final WelriTecTextView amountText;

  /**
   * Typed only as View, so any class of view under amount_divider passes the lookup; the same
   * holds for the other four dividers.
   */
  @NonNull
  public final View amountDivider;

  @NonNull
  public final WelriTecTextView feeText;

  /**
   * detailFrame and detailLinear are separate children with their own ids, detail_frame and
   * detail_linear, and bind requires both.
   */
  @NonNull
  public final FrameLayout detailFrame;

  @NonNull
  public final LinearLayout detailLinear;

  @NonNull
  public final View detailDivider;

  @NonNull
  public final WelriTecTextView memoText;

  @NonNull
  public final View memoDivider;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final WelriTecTextView statusText;

  @NonNull
  public final View statusDivider;

  /**
   * The card group is looked up layout first, then icon, then text.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final WelriTecTextView cardText;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final WelriTecTextView shopText;

  /**
   * Unlike the card group, shopLayout comes after shopIcon and shopText, both in bind's lookups
   * and in the constructor's parameters.
   */
  @NonNull
  public final ConstraintLayout shopLayout;

  @NonNull
  public final View shopDivider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final WelriTecTextView footerText;

  @NonNull
  public final ImageView footerIcon;

  /**
   * The argument order must match the call at the end of bind. Many neighbouring parameters share
   * a type (WelriTecTextView, View dividers, ConstraintLayout), so swapping two still compiles but
   * binds the wrong view.
   */
  public PaymentDetailBinding(@NonNull ConstraintLayout root, @NonNull WelriTecTextView titleText,
      @NonNull ConstraintLayout summaryLayout, @NonNull ImageView logoImage,
      @NonNull WelriTecTextView amountText, @NonNull View amountDivider,
      @NonNull WelriTecTextView feeText, @NonNull FrameLayout detailFrame,
      @NonNull LinearLayout detailLinear, @NonNull View detailDivider,
      @NonNull WelriTecTextView memoText, @NonNull View memoDivider,
      @NonNull ConstraintLayout statusLayout, @NonNull WelriTecTextView statusText,
      @NonNull View statusDivider, @NonNull ConstraintLayout cardLayout,
      @NonNull ImageView cardIcon, @NonNull WelriTecTextView cardText, @NonNull ImageView shopIcon,
      @NonNull WelriTecTextView shopText, @NonNull ConstraintLayout shopLayout,
      @NonNull View shopDivider, @NonNull ConstraintLayout footerLayout,
      @NonNull WelriTecTextView footerText, @NonNull ImageView footerIcon) {
    this.root = root;
    this.titleText = titleText;
    this.summaryLayout = summaryLayout;
    this.logoImage = logoImage;
    this.amountText = amountText;
    this.amountDivider = amountDivider;
    this.feeText = feeText;
    this.detailFrame = detailFrame;
    this.detailLinear = detailLinear;
    this.detailDivider = detailDivider;
    this.memoText = memoText;
    this.memoDivider = memoDivider;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.statusDivider = statusDivider;
    this.cardLayout = cardLayout;
    this.cardIcon = cardIcon;
    this.cardText = cardText;
    this.shopIcon = shopIcon;
    this.shopText = shopText;
    this.shopLayout = shopLayout;
    this.shopDivider = shopDivider;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.payment_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.title_text;
      // The assignment casts to WelriTecTextView, so a title_text view of another class throws
      // ClassCastException instead of the missing-id error; every lookup below follows the same
      // rule.
      WelriTecTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.amount_text;
      WelriTecTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // If title_text through fee_text are present but amount_divider is absent, the break fires
      // here with id still equal to amount_divider, and no later id is checked.
      id = R.id.amount_divider;
      View amountDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountDivider == null) {
        break missingId;
      }

      id = R.id.fee_text;
      WelriTecTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.detail_frame;
      FrameLayout detailFrame = ViewBindings.findChildViewById(rootView, id);
      if (detailFrame == null) {
        break missingId;
      }

      id = R.id.detail_linear;
      LinearLayout detailLinear = ViewBindings.findChildViewById(rootView, id);
      if (detailLinear == null) {
        break missingId;
      }

      id = R.id.detail_divider;
      View detailDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailDivider == null) {
        break missingId;
      }

      id = R.id.memo_text;
      WelriTecTextView memoText = ViewBindings.findChildViewById(rootView, id);
      if (memoText == null) {
        break missingId;
      }

      id = R.id.memo_divider;
      View memoDivider = ViewBindings.findChildViewById(rootView, id);
      if (memoDivider == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      WelriTecTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_divider;
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      // The card group starts here with the layout before its icon and text.
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_text;
      WelriTecTextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.shop_icon;
      ImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.shop_text;
      WelriTecTextView shopText = ViewBindings.findChildViewById(rootView, id);
      if (shopText == null) {
        break missingId;
      }

      // shop_layout is checked only after shop_icon and shop_text have been found.
      id = R.id.shop_layout;
      ConstraintLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.shop_divider;
      View shopDivider = ViewBindings.findChildViewById(rootView, id);
      if (shopDivider == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      WelriTecTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means none of the twenty-four was absent.
      id = R.id.footer_icon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new PaymentDetailBinding((ConstraintLayout) rootView, titleText, summaryLayout,
          logoImage, amountText, amountDivider, feeText, detailFrame, detailLinear, detailDivider,
          memoText, memoDivider, statusLayout, statusText, statusDivider, cardLayout, cardIcon,
          cardText, shopIcon, shopText, shopLayout, shopDivider, footerLayout, footerText,
          footerIcon);
    }
    // id still holds the value set just before the failed check; getResourceName gives its
    // package-qualified name, such as package:id/memo_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
