/*
 * Wraps the button_footer layout so its six child views can be used as typed fields. The
 * two-argument inflate builds the view tree, attaches it to a parent if asked, and passes the root
 * to bind. bind looks up each child by id and builds the binding only when every lookup succeeds,
 * so every instance it returns has all fields set.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;
import transport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRoundedRectGreenButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonFooterBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; bind throws ClassCastException
   * after its lookups if the layout root has another type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WelriTecPaymentsRoundedRectGreenButton footerButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerCaption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout container;

  public ButtonFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelriTecPaymentsRoundedRectGreenButton footerButton, @NonNull TextView footerText,
      @NonNull ImageView footerImage, @NonNull TextView footerCaption, @NonNull ImageView icon,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.footerButton = footerButton;
    this.footerText = footerText;
    this.footerImage = footerImage;
    this.footerCaption = footerCaption;
    this.icon = icon;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ButtonFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ButtonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.button_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFooterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    // Ids are tried in a fixed order, and only the first missing one is reported. For example,
    // with footer_button present and footer_text absent, id still holds R.id.footer_text at the
    // break, so the message names footer_text.
    missingId: {
      id = R.id.footer_button;
      WelriTecPaymentsRoundedRectGreenButton footerButton =
          (WelriTecPaymentsRoundedRectGreenButton) ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footer_caption;
      TextView footerCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerCaption == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ButtonFooterBinding((ConstraintLayout) rootView, footerButton, footerText,
          footerImage, footerCaption, icon, container);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, and
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
