/*
 * Holds the notification list screen's root FrameLayout, its RecyclerView and its loading
 * ProgressBar. inflate builds noti_list_fragment, and bind finds both children in that order
 * before building the holder.
 */
package app.noti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

public final class NotiListFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView notiRecyclerView;

  @NonNull
  public final ProgressBar notiLoading;

  public NotiListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView notiRecyclerView, @NonNull ProgressBar notiLoading) {
    this.rootView = rootView;
    this.notiRecyclerView = notiRecyclerView;
    this.notiLoading = notiLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // explicitly below, so it is never attached twice.
    View root = inflater.inflate(R.layout.noti_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiListFragmentBinding bind(@NonNull View rootView) {
    // The RecyclerView is checked first, so if both views are absent the error names
    // notiRecyclerView. id is reassigned only after that lookup succeeds.
    int id = R.id.notiRecyclerView;
    RecyclerView notiRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (notiRecyclerView != null) {
      id = R.id.notiLoading;
      ProgressBar notiLoading = ViewBindings.findChildViewById(rootView, id);
      if (notiLoading != null) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new NotiListFragmentBinding((FrameLayout) rootView, notiRecyclerView, notiLoading);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
