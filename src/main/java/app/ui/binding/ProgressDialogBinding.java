/*
 * Creates the progress dialog's two views and exposes them as public fields. Both inflate
 * overloads end in the public constructor, which can also take views built elsewhere. getRoot
 * returns the FrameLayout for the dialog to show.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the pay-auth progress dialog: a FrameLayout root with one indeterminate ProgressBar in
 * its centre. The dialog has no layout file of its own, so inflate builds the two views.
 */
public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressDialogBinding(@NonNull final FrameLayout rootView,
      @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return ProgressDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is used only for its Context; no layout resource is read.
    final FrameLayout root = new FrameLayout(inflater.getContext());
    final ProgressBar progressBar = new ProgressBar(inflater.getContext());
    // Indeterminate, so the bar animates without any progress value being set.
    progressBar.setIndeterminate(true);
    // Wrap-content size with CENTER gravity keeps the spinner at its natural size in the middle of
    // the root, however large the root becomes.
    root.addView(progressBar, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    if (attachToParent) {
      // addView without params gives the root the parent's default layout params; parent must be
      // non-null here.
      parent.addView(root);
    }
    return new ProgressDialogBinding(root, progressBar);
  }
}
