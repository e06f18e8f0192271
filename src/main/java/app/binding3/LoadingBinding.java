/*
 * Binds a ConstraintLayout loading layout to typed references for nine required children. These
 * are a title, a guideline, a progress bar, a linear container and five text views, of which two
 * use the custom regular type and one the custom bold type. The inflate overloads build the tree
 * from R.layout.loading and pass it to bind. bind resolves each child in turn and throws on the
 * first one not found, so a constructed LoadingBinding only comes out of bind with every reference
 * present. No field other than rootView refers to the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.web.ui.NanumSqureBoldTextView;
import com.pririnor.payapp.common.web.ui.NanumSqureRegularTextView;
import com.pririnor.payapp.feature.webview.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final NanumSqureRegularTextView textRegular1;

  @NonNull
  public final NanumSqureRegularTextView textRegular2;

  @NonNull
  public final NanumSqureBoldTextView textBold;

  @NonNull
  public final TextView textFooter;

  /**
   * Stores the views it is given without checking them. bind is the path that guarantees each
   * argument was found in the tree.
   */
  public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull Guideline guideline, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout linearLayout, @NonNull TextView textStatus,
      @NonNull NanumSqureRegularTextView textRegular1,
      @NonNull NanumSqureRegularTextView textRegular2, @NonNull NanumSqureBoldTextView textBold,
      @NonNull TextView textFooter) {
    this.rootView = rootView;
    this.title = title;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.linearLayout = linearLayout;
    this.textStatus = textStatus;
    this.textRegular1 = textRegular1;
    this.textRegular2 = textRegular2;
    this.textBold = textBold;
    this.textFooter = textFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root takes no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loadingTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewId284;
      // The found view is cast to Guideline. A view of another type under this id throws
      // ClassCastException here, before the null check.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewId24;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.viewId65;
      TextView textStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.loadingRegularText1;
      NanumSqureRegularTextView textRegular1 = (NanumSqureRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRegular1 == null) {
        break missingId;
      }

      id = R.id.viewId29;
      NanumSqureRegularTextView textRegular2 = (NanumSqureRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRegular2 == null) {
        break missingId;
      }

      id = R.id.viewId616;
      NanumSqureBoldTextView textBold = (NanumSqureBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (textBold == null) {
        break missingId;
      }

      id = R.id.loadingFooter;
      TextView textFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed. A tree missing a child
      // therefore reports the missing id even if its root is not a ConstraintLayout.
      return new LoadingBinding((ConstraintLayout) rootView, title, guideline, progressBar,
          linearLayout, textStatus, textRegular1, textRegular2, textBold, textFooter);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a missing footer yields a name ending in id/loadingFooter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
