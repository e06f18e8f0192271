/*
 * Binds the main tab bar layout into twenty-three typed child references plus its ConstraintLayout
 * root: three guidelines, a content layout, a divider, a Lottie animation view, a frame layout,
 * five BottomTabItemView tabs, a dim overlay, and five icon ImageViews with five label TextViews.
 * inflate creates the view tree and then calls bind. bind looks up each child by id in a fixed
 * order, stopping at the first one absent and throwing a NullPointerException that names it. The
 * constructor only stores what bind passes, so its argument order must match the call at the end
 * of bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.R;
import com.pririnor.payapp.ui.navigation.BottomTabItemView;

public final class MainTabBarBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view with id divider; the field name does not follow that id.
   */
  @NonNull
  public final View viewLineSection5;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the view with id tab_home, the first of the five tabs looked up in bind.
   */
  @NonNull
  public final BottomTabItemView ngenWalletTab;

  @NonNull
  public final BottomTabItemView tabPay;

  @NonNull
  public final BottomTabItemView tabPoint;

  @NonNull
  public final BottomTabItemView tabCard;

  @NonNull
  public final BottomTabItemView tabMore;

  @NonNull
  public final View dimOverlay;

  /**
   * tooltipArrow0 through tooltipArrow4 hold the views with ids icon_home, icon_pay, icon_point,
   * icon_card and icon_more, in that order.
   */
  @NonNull
  public final ImageView tooltipArrow0;

  @NonNull
  public final ImageView tooltipArrow1;

  @NonNull
  public final ImageView tooltipArrow2;

  @NonNull
  public final ImageView tooltipArrow3;

  @NonNull
  public final ImageView tooltipArrow4;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * tooltipText0 through tooltipText4 hold label_home, label_pay, label_point, label_card and
   * label_more, in the same order as the arrows.
   */
  @NonNull
  public final TextView tooltipText0;

  @NonNull
  public final TextView tooltipText1;

  @NonNull
  public final TextView tooltipText2;

  @NonNull
  public final TextView tooltipText3;

  @NonNull
  public final TextView tooltipText4;

  /**
   * Stores each argument as given. Runs of parameters share a type (five BottomTabItemView, five
   * ImageView, five TextView, three Guideline), so swapping two of them still compiles but points
   * a field at the wrong view.
   */
  public MainTabBarBinding2(@NonNull ConstraintLayout root, @NonNull Guideline topGuideline,
      @NonNull ConstraintLayout contentLayout, @NonNull View viewLineSection5,
      @NonNull LottieAnimationView lottieView, @NonNull FrameLayout frameLayout,
      @NonNull BottomTabItemView ngenWalletTab, @NonNull BottomTabItemView tabPay,
      @NonNull BottomTabItemView tabPoint, @NonNull BottomTabItemView tabCard,
      @NonNull BottomTabItemView tabMore, @NonNull View dimOverlay, @NonNull ImageView tooltipArrow0,
      @NonNull ImageView tooltipArrow1, @NonNull ImageView tooltipArrow2, @NonNull ImageView tooltipArrow3,
      @NonNull ImageView tooltipArrow4, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull TextView tooltipText0, @NonNull TextView tooltipText1,
      @NonNull TextView tooltipText2, @NonNull TextView tooltipText3, @NonNull TextView tooltipText4) {
    this.root = root;
    this.topGuideline = topGuideline;
    this.contentLayout = contentLayout;
    this.viewLineSection5 = viewLineSection5;
    this.lottieView = lottieView;
    this.frameLayout = frameLayout;
    this.ngenWalletTab = ngenWalletTab;
    this.tabPay = tabPay;
    this.tabPoint = tabPoint;
    this.tabCard = tabCard;
    this.tabMore = tabMore;
    this.dimOverlay = dimOverlay;
    this.tooltipArrow0 = tooltipArrow0;
    this.tooltipArrow1 = tooltipArrow1;
    this.tooltipArrow2 = tooltipArrow2;
    this.tooltipArrow3 = tooltipArrow3;
    this.tooltipArrow4 = tooltipArrow4;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.tooltipText0 = tooltipText0;
    this.tooltipText1 = tooltipText1;
    this.tooltipText2 = tooltipText2;
    this.tooltipText3 = tooltipText3;
    this.tooltipText4 = tooltipText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainTabBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no parent layout params; the caller
    // adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only provides layout params for the
    // root.
    View root = inflater.inflate(R.layout.main_tab_bar2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabBarBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both lottie_view and tab_pay
      // are absent, the search stops at lottie_view, the earlier one, and tab_pay is never
      // checked.
      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The divider id fills the viewLineSection5 field.
      id = R.id.divider;
      View viewLineSection5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSection5 == null) {
        break missingId;
      }

      // Each assignment casts to the declared type, so a view under lottie_view that is not a
      // LottieAnimationView throws ClassCastException rather than the missing-id error.
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The tab_home view is stored as ngenWalletTab; the other four tabs use ids that match their
      // field names.
      id = R.id.tab_home;
      BottomTabItemView ngenWalletTab = ViewBindings.findChildViewById(rootView, id);
      if (ngenWalletTab == null) {
        break missingId;
      }

      id = R.id.tab_pay;
      BottomTabItemView tabPay = ViewBindings.findChildViewById(rootView, id);
      if (tabPay == null) {
        break missingId;
      }

      id = R.id.tab_point;
      BottomTabItemView tabPoint = ViewBindings.findChildViewById(rootView, id);
      if (tabPoint == null) {
        break missingId;
      }

      id = R.id.tab_card;
      BottomTabItemView tabCard = ViewBindings.findChildViewById(rootView, id);
      if (tabCard == null) {
        break missingId;
      }

      id = R.id.tab_more;
      BottomTabItemView tabMore = ViewBindings.findChildViewById(rootView, id);
      if (tabMore == null) {
        break missingId;
      }

      id = R.id.dim_overlay;
      View dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      // From here the icon_* ids fill tooltipArrow0 to tooltipArrow4, one index per tab in tab
      // order.
      id = R.id.icon_home;
      ImageView tooltipArrow0 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrow0 == null) {
        break missingId;
      }

      id = R.id.icon_pay;
      ImageView tooltipArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrow1 == null) {
        break missingId;
      }

      id = R.id.icon_point;
      ImageView tooltipArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrow2 == null) {
        break missingId;
      }

      id = R.id.icon_card;
      ImageView tooltipArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrow3 == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView tooltipArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrow4 == null) {
        break missingId;
      }

      // guideline_start and guideline_end are checked between the icons and the labels, matching
      // their place in the constructor's parameter list.
      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // The label_* ids fill tooltipText0 to tooltipText4, indexed the same way as the arrows.
      id = R.id.label_home;
      TextView tooltipText0 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText0 == null) {
        break missingId;
      }

      id = R.id.label_pay;
      TextView tooltipText1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText1 == null) {
        break missingId;
      }

      id = R.id.label_point;
      TextView tooltipText2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText2 == null) {
        break missingId;
      }

      id = R.id.label_card;
      TextView tooltipText3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText3 == null) {
        break missingId;
      }

      id = R.id.label_more;
      TextView tooltipText4 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText4 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast still needs the top view to
      // be a ConstraintLayout or it throws ClassCastException.
      return new MainTabBarBinding2((ConstraintLayout) rootView, topGuideline, contentLayout,
          viewLineSection5, lottieView, frameLayout, ngenWalletTab, tabPay, tabPoint, tabCard, tabMore, dimOverlay,
          tooltipArrow0, tooltipArrow1, tooltipArrow2, tooltipArrow3, tooltipArrow4, guidelineStart, guidelineEnd, tooltipText0,
          tooltipText1, tooltipText2, tooltipText3, tooltipText4);
    }
    // Reached only through a break, so id holds the id assigned just before it, the missing one;
    // getResourceName turns it into a package-qualified name such as package:id/tab_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
