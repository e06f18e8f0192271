/*
 * Binds the settings layout: an icon, a title, three WelriTecPaymentsSettingItemView rows, a
 * bottom label and an inner ConstraintLayout, all under a ConstraintLayout root. inflateWithParent
 * inflates without attaching, adds the root to the parent when asked, and calls bind. bind
 * resolves the seven children by ID in order and either builds the binding or throws a
 * NullPointerException with the resource name of the first missing ID.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsSettingItemView;

import payments.transport.res.R2;
import payments.transport.res.R;

/**
 * The three setting-row fields take their views from these IDs: settingBatteryOptimizationItem
 * from settingsItemOne, settingEnergySaveModeItem from settingsItemTwo and
 * settingEnableBackgroundDataItem from settingsItemThree.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WelriTecPaymentsSettingItemView settingBatteryOptimizationItem;

  @NonNull
  public final WelriTecPaymentsSettingItemView settingEnergySaveModeItem;

  @NonNull
  public final WelriTecPaymentsSettingItemView settingEnableBackgroundDataItem;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Parameters are stored one-to-one; three of them share the setting-item type and two the
   * TextView type, so swapped arguments would still compile.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull WelriTecPaymentsSettingItemView settingBatteryOptimizationItem,
      @NonNull WelriTecPaymentsSettingItemView settingEnergySaveModeItem,
      @NonNull WelriTecPaymentsSettingItemView settingEnableBackgroundDataItem, @NonNull TextView footerText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.settingBatteryOptimizationItem = settingBatteryOptimizationItem;
    this.settingEnergySaveModeItem = settingEnergySaveModeItem;
    this.settingEnableBackgroundDataItem = settingEnableBackgroundDataItem;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the parent, if any, supplies
    // layout params and receives the view only through addView.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled block for early exit: id holds the lookup being tried when the break happens; if
    // settingsItemTwo is missing, the icon, the title and the first row resolve and the message
    // names settingsItemTwo.
    missingId: {
      id = R.id.settingsIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // titleLabel, bottomLabel and contentContainer are the same IDs DetailPanelBinding looks up;
      // each lookup searches only under this rootView, so the two layouts don't interfere.
      id = R.id.titleLabel;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.settingsItemOne;
      WelriTecPaymentsSettingItemView settingBatteryOptimizationItem = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryOptimizationItem == null) {
        break missingId;
      }

      id = R.id.settingsItemTwo;
      WelriTecPaymentsSettingItemView settingEnergySaveModeItem = ViewBindings.findChildViewById(rootView, id);
      if (settingEnergySaveModeItem == null) {
        break missingId;
      }

      id = R.id.settingsItemThree;
      WelriTecPaymentsSettingItemView settingEnableBackgroundDataItem = ViewBindings.findChildViewById(rootView, id);
      if (settingEnableBackgroundDataItem == null) {
        break missingId;
      }

      id = R.id.bottomLabel;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws a
      // ClassCastException here.
      return new SettingsBinding((ConstraintLayout) rootView, iconImage, titleText, settingBatteryOptimizationItem,
          settingEnergySaveModeItem, settingEnableBackgroundDataItem, footerText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
