/*
 * Binds the frame_card layout. inflate builds the tree, and bind collects the root, six Space
 * views and one arrow ImageView found by resource id, then passes them to the constructor. A
 * missing child leads to a NullPointerException naming its id, and a root that is not a
 * FrameLayout leads to a ClassCastException. The class only holds references to these views and
 * adds no behaviour to them.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;

import app.resources7.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not a child view: it is rootView itself, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout frameCard;

  @NonNull
  public final Space frameCodeView;

  @NonNull
  public final Space framePaper;

  @NonNull
  public final Space frameStatusView;

  @NonNull
  public final Space payAgreementView;

  @NonNull
  public final Space payErrorView;

  @NonNull
  public final Space payLockedView;

  @NonNull
  public final ImageView topArrowIcon;

  public FrameCardBinding(@NonNull final FrameLayout rootView, @NonNull final FrameLayout frameCard,
      @NonNull final Space frameCodeView, @NonNull final Space framePaper,
      @NonNull final Space frameStatusView, @NonNull final Space payAgreementView,
      @NonNull final Space payErrorView, @NonNull final Space payLockedView,
      @NonNull final ImageView topArrowIcon) {
    this.rootView = rootView;
    this.frameCard = frameCard;
    this.frameCodeView = frameCodeView;
    this.framePaper = framePaper;
    this.frameStatusView = frameStatusView;
    this.payAgreementView = payAgreementView;
    this.payErrorView = payErrorView;
    this.payLockedView = payLockedView;
    this.topArrowIcon = topArrowIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameCardBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent and does not attach, so layout attributes set on the root in XML are not
    // turned into layout params.
    return FrameCardBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FrameCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent reaches the inflater only to create layout params. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(ResourceIds.Layouts.frame_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FrameCardBinding.bind(root);
  }

  @NonNull
  public static FrameCardBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The root is cast before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when children are also missing. After that, each failed lookup
    // breaks out with id set to the id last tried.
    missingId: {
      final FrameLayout frameCard = (FrameLayout) rootView;
      id = ResourceIds.Ids.frame_code_view;
      final Space frameCodeView = ViewBindings.findChildViewById(rootView, id);
      if (frameCodeView == null) {
        break missingId;
      }
      id = ResourceIds.Ids.frame_paper;
      final Space framePaper = ViewBindings.findChildViewById(rootView, id);
      if (framePaper == null) {
        break missingId;
      }
      id = ResourceIds.Ids.frame_status_view;
      final Space frameStatusView = ViewBindings.findChildViewById(rootView, id);
      if (frameStatusView == null) {
        break missingId;
      }
      id = ResourceIds.Ids.pay_agreement_view;
      final Space payAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (payAgreementView == null) {
        break missingId;
      }
      id = ResourceIds.Ids.pay_error_view;
      final Space payErrorView = ViewBindings.findChildViewById(rootView, id);
      if (payErrorView == null) {
        break missingId;
      }
      id = ResourceIds.Ids.pay_locked_view;
      final Space payLockedView = ViewBindings.findChildViewById(rootView, id);
      if (payLockedView == null) {
        break missingId;
      }
      // The last of seven lookups. For example, if only top_arrow_icon is absent, the six Space
      // lookups pass and the message names top_arrow_icon.
      id = ResourceIds.Ids.top_arrow_icon;
      final ImageView topArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (topArrowIcon == null) {
        break missingId;
      }
      return new FrameCardBinding((FrameLayout) rootView, frameCard, frameCodeView, framePaper,
          frameStatusView, payAgreementView, payErrorView, payLockedView, topArrowIcon);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
