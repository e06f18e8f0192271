/*
 * Binds the main tab layout, which has a FrameLayout root, to typed references for its title area,
 * five AppStartingTabItemView tabs, buttons, badge and count texts, overlay containers and banner
 * containers. The inflate overloads create the tree and delegate to bind. bind walks the ids in a
 * fixed order inside one labeled block and either constructs the holder with twenty-seven
 * references or throws naming the first absent id. The root appears twice, as rootView and as
 * frameContent. Once built, the fields are final, and the holder only reads views out of the tree
 * without changing them.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.app.widget.RoundedRelativeLayout;
import com.pririnor.payapp.common.widget.ImageButtonFixedIconSize;
import com.pririnor.payapp.feature.webview.banner.appstarting.AppStartingTabItemView;
import com.pririnor.payapp.feature.webview.R;

/**
 * Holds the views of the mainTab layout. Twenty-five children are looked up and all are required, so a
 * layout lacking any one of them fails in bind().
 */
public final class MainTabBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is the same object as frameContent.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppStartingTabItemView tabHome;

  /**
   * Not looked up by id: bind fills it with the root cast to FrameLayout, so it is an alias of
   * rootView rather than a separate child.
   */
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ConstraintLayout constraintBar;

  @NonNull
  public final AppStartingTabItemView tabSecond;

  @NonNull
  public final ImageButtonFixedIconSize iconButton;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final View dimView;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final RoundedRelativeLayout roundedContainer;

  @NonNull
  public final AppStartingTabItemView tabThird;

  @NonNull
  public final AppStartingTabItemView tabFourth;

  @NonNull
  public final ConstraintLayout constraintPanel;

  @NonNull
  public final LinearLayout linearRow;

  @NonNull
  public final ConstraintLayout constraintFooter;

  @NonNull
  public final AppStartingTabItemView tabFifth;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final View bannerBg;

  @NonNull
  public final ConstraintLayout bannerWrap;

  @NonNull
  public final FrameLayout gfdBannerArea;

  @NonNull
  public final FrameLayout gfdBannerContainer;

  @NonNull
  public final FrameLayout startingBannerWrap;

  /**
   * Stores the twenty-seven references in parameter order. Many parameters share a type, so
   * swapped arguments would still compile but would put views into the wrong fields.
   */
  public MainTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLeft,
      @NonNull TextView titleText, @NonNull View divider,
      @NonNull AppStartingTabItemView tabHome, @NonNull FrameLayout frameContent,
      @NonNull ConstraintLayout constraintBar, @NonNull AppStartingTabItemView tabSecond,
      @NonNull ImageButtonFixedIconSize iconButton, @NonNull ImageButton actionButton,
      @NonNull TextView textCount, @NonNull TextView textBadge, @NonNull View dimView,
      @NonNull FrameLayout frameOverlay, @NonNull RoundedRelativeLayout roundedContainer,
      @NonNull AppStartingTabItemView tabThird, @NonNull AppStartingTabItemView tabFourth,
      @NonNull ConstraintLayout constraintPanel, @NonNull LinearLayout linearRow,
      @NonNull ConstraintLayout constraintFooter, @NonNull AppStartingTabItemView tabFifth,
      @NonNull TextView textFooter, @NonNull View bannerBg, @NonNull ConstraintLayout bannerWrap,
      @NonNull FrameLayout gfdBannerArea, @NonNull FrameLayout gfdBannerContainer,
      @NonNull FrameLayout startingBannerWrap) {
    this.rootView = rootView;
    this.frameLeft = frameLeft;
    this.titleText = titleText;
    this.divider = divider;
    this.tabHome = tabHome;
    this.frameContent = frameContent;
    this.constraintBar = constraintBar;
    this.tabSecond = tabSecond;
    this.iconButton = iconButton;
    this.actionButton = actionButton;
    this.textCount = textCount;
    this.textBadge = textBadge;
    this.dimView = dimView;
    this.frameOverlay = frameOverlay;
    this.roundedContainer = roundedContainer;
    this.tabThird = tabThird;
    this.tabFourth = tabFourth;
    this.constraintPanel = constraintPanel;
    this.linearRow = linearRow;
    this.constraintFooter = constraintFooter;
    this.tabFifth = tabFifth;
    this.textFooter = textFooter;
    this.bannerBg = bannerBg;
    this.bannerWrap = bannerWrap;
    this.gfdBannerArea = gfdBannerArea;
    this.gfdBannerContainer = gfdBannerContainer;
    this.startingBannerWrap = startingBannerWrap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching, so the root is created
   * detached.
   */
  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, then adds the root itself. The parent still
    // supplies layout parameters, and attachToParent true requires a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the main tab root. Each child lookup searches beneath it, and the root
   * is later cast to FrameLayout twice, once for frameContent and once for rootView.
   */
  @NonNull
  public static MainTabBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so on any break it holds the id of the view just
      // found missing. For example, if everything up to mainTabBadge is present but viewId211 is
      // not, the throw reports viewId211's name.
      id = R.id.mainTabFrameLeft;
      FrameLayout frameLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLeft == null) {
        break missingId;
      }

      id = R.id.mainTabTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mainTabDivider;
      // A plain View lookup needs no cast, so only the null check can fail here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mainTabHome;
      // If a view of another class sits under this id, the cast throws ClassCastException. That
      // exception escapes bind directly instead of going through the missing-view message.
      AppStartingTabItemView tabHome = (AppStartingTabItemView) ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      // The root is cast here, after four successful lookups. A non-FrameLayout root with a
      // missing title therefore reports the missing title first, while one with all four children
      // present fails with ClassCastException at this line.
      FrameLayout frameContent = (FrameLayout) rootView;

      id = R.id.viewId5592;
      ConstraintLayout constraintBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintBar == null) {
        break missingId;
      }

      id = R.id.mainTabSecond;
      AppStartingTabItemView tabSecond = (AppStartingTabItemView) ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.viewId642;
      ImageButtonFixedIconSize iconButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.viewId1472;
      ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.viewId5652;
      TextView textCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.mainTabBadge;
      TextView textBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = R.id.viewId211;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.viewId581;
      FrameLayout frameOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.viewId622;
      // The cast requires the layout to declare RoundedRelativeLayout, or a subclass of it, at
      // this id.
      RoundedRelativeLayout roundedContainer = (RoundedRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundedContainer == null) {
        break missingId;
      }

      id = R.id.viewId5100;
      AppStartingTabItemView tabThird = (AppStartingTabItemView) ViewBindings.findChildViewById(rootView, id);
      if (tabThird == null) {
        break missingId;
      }

      id = R.id.viewId516;
      AppStartingTabItemView tabFourth = (AppStartingTabItemView) ViewBindings.findChildViewById(rootView, id);
      if (tabFourth == null) {
        break missingId;
      }

      id = R.id.viewId5942;
      ConstraintLayout constraintPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintPanel == null) {
        break missingId;
      }

      id = R.id.viewId4712;
      LinearLayout linearRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearRow == null) {
        break missingId;
      }

      id = R.id.viewId638;
      ConstraintLayout constraintFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintFooter == null) {
        break missingId;
      }

      id = R.id.mainTabFifth;
      AppStartingTabItemView tabFifth = (AppStartingTabItemView) ViewBindings.findChildViewById(rootView, id);
      if (tabFifth == null) {
        break missingId;
      }

      id = R.id.viewId2810;
      TextView textFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      // The last five lookups cover the banner views. They are required like the rest, so a layout
      // without any one of them cannot be bound by this class.
      id = R.id.bannerBg;
      View bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.bannerWrap;
      ConstraintLayout bannerWrap = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerWrap == null) {
        break missingId;
      }

      id = R.id.gfdBannerArea;
      FrameLayout gfdBannerArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gfdBannerArea == null) {
        break missingId;
      }

      id = R.id.gfdBannerContainer;
      FrameLayout gfdBannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gfdBannerContainer == null) {
        break missingId;
      }

      id = R.id.startingBannerWrap;
      FrameLayout startingBannerWrap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (startingBannerWrap == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The root is passed first as
      // rootView and again, in sixth place, as frameContent.
      return new MainTabBinding((FrameLayout) rootView, frameLeft, titleText, divider, tabHome,
          frameContent, constraintBar, tabSecond, iconButton, actionButton, textCount, textBadge,
          dimView, frameOverlay, roundedContainer, tabThird, tabFourth, constraintPanel, linearRow,
          constraintFooter, tabFifth, textFooter, bannerBg, bannerWrap, gfdBannerArea,
          gfdBannerContainer, startingBannerWrap);
    }
    // getResourceName converts the saved int id into its full resource name for the message. If
    // the id is not in the resources, that call throws Resources.NotFoundException instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
