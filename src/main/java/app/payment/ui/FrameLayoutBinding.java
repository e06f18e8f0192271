/*
 * Binds the payment_frame layout, whose FrameLayout root holds two nested sub-layouts. It
 * delegates those to PaymentSummaryBinding.bind and PaymentDetailBinding.bind. inflate builds the
 * layout and then runs bind on it, while bind works on a view that is already inflated.
 */
package app.payment.ui;

import androidx.annotation.Nullable;
import appconfig.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import appconfig.R;

public final class FrameLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PaymentSummaryBinding summaryBinding;

  @NonNull
  public final PaymentDetailBinding binding;

  public FrameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentSummaryBinding summary, @NonNull PaymentDetailBinding detail) {
    this.rootView = rootView;
    this.summaryBinding = summary;
    this.binding = detail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is left to
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.paymentSummary;
    View summaryView = ViewBindings.findChildViewById(rootView, id);
    if (summaryView != null) {
      PaymentSummaryBinding summary = PaymentSummaryBinding.bind(summaryView);
      id = R.id.paymentDetail;
      View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView != null) {
        PaymentDetailBinding detail = PaymentDetailBinding.bind(detailView);
        return new FrameLayoutBinding((FrameLayout) rootView, summary, detail);
      }
    }
    // id still holds the failed lookup, so the message names the first missing child. Exceptions
    // thrown inside the nested bind calls propagate from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
