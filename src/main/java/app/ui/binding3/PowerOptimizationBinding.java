/*
 * Wraps the power_optimization layout and holds thirteen of its child views, plus the root, as
 * final fields. Callers get an instance through inflate, which creates the tree and optionally
 * attaches it, or through bind on an existing root. bind resolves each child by id in turn and
 * only constructs the binding when none is missing. On the first absent id it throws a
 * NullPointerException naming that id, so a partly filled instance is never returned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRoundedRectGreenButton;
import com.pririnor.welritec.payments.transport.ui.widget.WelriTecPaymentsPowerOptimizationSettingBannerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PowerOptimizationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout only after all thirteen lookups have
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView powerTitle;

  @NonNull
  public final TextView powerMessage;

  @NonNull
  public final TextView powerDetail;

  @NonNull
  public final TextView powerCaption;

  @NonNull
  public final TextView powerNote;

  @NonNull
  public final ConstraintLayout powerContent;

  /**
   * Left as plain View because bind stores the divider uncast, so any view type carrying that id
   * is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WelriTecPaymentsRoundedRectGreenButton powerButton;

  @NonNull
  public final TextView powerHint;

  @NonNull
  public final LottieAnimationView powerAnimation;

  @NonNull
  public final ImageView icon;

  /**
   * A custom banner view type; bind casts to it, so the layout must declare exactly this class, or
   * a subclass, under power_setting_banner.
   */
  @NonNull
  public final WelriTecPaymentsPowerOptimizationSettingBannerView powerSettingBanner;

  /**
   * The container and icon ids are shared with other layouts here, but each lookup searches only
   * below this binding's root.
   */
  @NonNull
  public final FrameLayout container;

  public PowerOptimizationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView powerTitle,
      @NonNull TextView powerMessage, @NonNull TextView powerDetail,
      @NonNull TextView powerCaption, @NonNull TextView powerNote,
      @NonNull ConstraintLayout powerContent, @NonNull View divider,
      @NonNull WelriTecPaymentsRoundedRectGreenButton powerButton, @NonNull TextView powerHint,
      @NonNull LottieAnimationView powerAnimation, @NonNull ImageView icon,
      @NonNull WelriTecPaymentsPowerOptimizationSettingBannerView powerSettingBanner,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.powerTitle = powerTitle;
    this.powerMessage = powerMessage;
    this.powerDetail = powerDetail;
    this.powerCaption = powerCaption;
    this.powerNote = powerNote;
    this.powerContent = powerContent;
    this.divider = divider;
    this.powerButton = powerButton;
    this.powerHint = powerHint;
    this.powerAnimation = powerAnimation;
    this.icon = icon;
    this.powerSettingBanner = powerSettingBanner;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static PowerOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that attach must pass a
   * parent.
   */
  @NonNull
  public static PowerOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root, which bind expects;
    // attaching is handled separately so this stays true either way.
    View root = inflater.inflate(R.layout.power_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerOptimizationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    // When several ids are missing, the earliest in this sequence wins: with power_note and
    // power_hint both absent, power_note is reported because its break comes first.
    missingId: {
      // Each fetched view is cast to its field type, so a view of another class under the same id
      // raises ClassCastException rather than the missing-view error.
      id = R.id.power_title;
      TextView powerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (powerTitle == null) {
        break missingId;
      }

      id = R.id.power_message;
      TextView powerMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (powerMessage == null) {
        break missingId;
      }

      id = R.id.power_detail;
      TextView powerDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (powerDetail == null) {
        break missingId;
      }

      id = R.id.power_caption;
      TextView powerCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (powerCaption == null) {
        break missingId;
      }

      id = R.id.power_note;
      TextView powerNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (powerNote == null) {
        break missingId;
      }

      id = R.id.power_content;
      ConstraintLayout powerContent =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (powerContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.power_button;
      WelriTecPaymentsRoundedRectGreenButton powerButton =
          (WelriTecPaymentsRoundedRectGreenButton) ViewBindings.findChildViewById(rootView, id);
      if (powerButton == null) {
        break missingId;
      }

      id = R.id.power_hint;
      TextView powerHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (powerHint == null) {
        break missingId;
      }

      id = R.id.power_animation;
      LottieAnimationView powerAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (powerAnimation == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.power_setting_banner;
      WelriTecPaymentsPowerOptimizationSettingBannerView powerSettingBanner =
          (WelriTecPaymentsPowerOptimizationSettingBannerView) ViewBindings.findChildViewById(
              rootView, id);
      if (powerSettingBanner == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The argument order must match the constructor; a new view needs a field, a constructor
      // parameter, a lookup step and a slot here.
      return new PowerOptimizationBinding((ConstraintLayout) rootView, powerTitle, powerMessage,
          powerDetail, powerCaption, powerNote, powerContent, divider, powerButton, powerHint,
          powerAnimation, icon, powerSettingBanner, container);
    }
    // Converts the id that failed into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
