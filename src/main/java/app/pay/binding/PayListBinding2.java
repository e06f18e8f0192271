/*
 * Binds the pay_list2 layout: a root ConstraintLayout with 11 children that are looked up by ID.
 * The root itself also fills layoutHeader. Several children are typed only as View, so for them
 * any view class passes, while the typed ones must match. bind runs the lookups in order and
 * throws, naming the first missing ID. The root cast happens partway through, just before the last
 * lookup.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

public final class PayListBinding2 implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, so only absence, not the view's class, can make its lookup fail; the same holds
   * for setDescription, wrapLayout and badgeCount.
   */
  @NonNull
  public final View guidTop;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout wrapContent;

  @NonNull
  public final WelriTecTextView layoutTitle;

  @NonNull
  public final ImageView setTitle;

  @NonNull
  public final ConstraintLayout wrapDescription;

  @NonNull
  public final WelriTecTextView layoutDescription;

  @NonNull
  public final View setDescription;

  @NonNull
  public final RecyclerView guideBottom;

  @NonNull
  public final View wrapLayout;

  /**
   * Always the same object as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final View badgeCount;

  /**
   * Only assigns the fields. bind is the path that checks each view, so direct callers must pass
   * non-null views in this parameter order.
   */
  public PayListBinding2(@NonNull ConstraintLayout rootView, @NonNull View guidTop,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout wrapContent,
      @NonNull WelriTecTextView layoutTitle, @NonNull ImageView setTitle,
      @NonNull ConstraintLayout wrapDescription, @NonNull WelriTecTextView layoutDescription,
      @NonNull View setDescription, @NonNull RecyclerView guideBottom, @NonNull View wrapLayout,
      @NonNull ConstraintLayout layoutHeader, @NonNull View badgeCount) {
    this.rootView = rootView;
    this.guidTop = guidTop;
    this.ivIcon = ivIcon;
    this.wrapContent = wrapContent;
    this.layoutTitle = layoutTitle;
    this.setTitle = setTitle;
    this.wrapDescription = wrapDescription;
    this.layoutDescription = layoutDescription;
    this.setDescription = setDescription;
    this.guideBottom = guideBottom;
    this.wrapLayout = wrapLayout;
    this.layoutHeader = layoutHeader;
    this.badgeCount = badgeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; addView does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayListBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the break always leaves id on the child that could not be
    // found.
    missingId: {
      id = R.id.listGuidTop;
      View guidTop = ViewBindings.findChildViewById(rootView, id);
      if (guidTop == null) {
        break missingId;
      }

      id = R.id.listIvIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.listWrapContent;
      ConstraintLayout wrapContent = ViewBindings.findChildViewById(rootView, id);
      if (wrapContent == null) {
        break missingId;
      }

      id = R.id.listLayoutTitle;
      // A view of another class under this ID throws ClassCastException at this assignment instead
      // of reaching the missing-ID path.
      WelriTecTextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.listSetTitle;
      ImageView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      id = R.id.listWrapDescription;
      ConstraintLayout wrapDescription = ViewBindings.findChildViewById(rootView, id);
      if (wrapDescription == null) {
        break missingId;
      }

      id = R.id.listLayoutDescription;
      WelriTecTextView layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.listSetDescription;
      View setDescription = ViewBindings.findChildViewById(rootView, id);
      if (setDescription == null) {
        break missingId;
      }

      id = R.id.listGuideBottom;
      RecyclerView guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.listWrapLayout;
      View wrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapLayout == null) {
        break missingId;
      }

      // This cast runs before badgeCount is searched. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, even when listBadgeCount would also be missing.
      ConstraintLayout layoutHeader = (ConstraintLayout) rootView;

      // id is reassigned after the cast, so a failure here reports listBadgeCount, not any earlier
      // ID.
      id = R.id.listBadgeCount;
      View badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      // layoutHeader and the cast root are the same view, so the binding exposes the root under
      // two fields.
      return new PayListBinding2((ConstraintLayout) rootView, guidTop, ivIcon, wrapContent,
          layoutTitle, setTitle, wrapDescription, layoutDescription, setDescription, guideBottom,
          wrapLayout, layoutHeader, badgeCount);
    }
    // Example: if the first nine lookups succeed but listWrapLayout does not, the message names
    // listWrapLayout, and the root cast is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
