/*
 * Gives typed access to the views of the detail_panel layout, so callers don't have to look up ids
 * themselves. A caller either inflates the layout through one of the inflate methods or passes an
 * already inflated root to bind. Both paths end in bind, which looks up seventeen required views
 * by id in a fixed order and throws as soon as one is missing. On success bind passes every view
 * to the constructor, which stores them in final fields and then looks up hintText itself. getRoot
 * returns the layout root, which is the same object as container.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding implements ViewBinding {
   /**
    * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root
    * of any other type fails with ClassCastException instead of producing a binding.
    */
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final View separatorTop;
   @NonNull
   public final View separatorBottom;
   @NonNull
   public final TextView headerText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView priceText;
   @NonNull
   public final ImageView iconImage;
   /**
    * The two section split views come from the section_split and section_split_bottom ids, which
    * are looked up one after the other in bind.
    */
   @NonNull
   public final View sectionSplit;
   @NonNull
   public final View sectionSplitBottom;
   @NonNull
   public final TextView captionText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView codeText;
   @NonNull
   public final TextView valueText;
   @NonNull
   public final TextView noteText;
   @NonNull
   public final TextView footerText;
   @NonNull
   public final TextView tabsText;
   @NonNull
   public final TextView actionText;
   /**
    * Refers to the same object as rootView, because bind passes the cast root for both parameters.
    */
   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final TextView actionButton;

  /**
   * Not one of bind's required views. The constructor finds it by id with no null check, so a
   * layout without this id never makes bind throw.
   */
  @NonNull
  public final TextView hintText;

   /**
    * Stores the views in the given order without checking them, so calling it directly skips
    * bind's missing-view check. hintText is still looked up from rootView after the assignments.
    */
   public DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View separatorTop, @NonNull View separatorBottom,
                             @NonNull TextView headerText, @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull ImageView iconImage, @NonNull View sectionSplit, @NonNull View sectionSplitBottom, @NonNull TextView captionText, @NonNull TextView titleText,
                             @NonNull TextView codeText, @NonNull TextView valueText, @NonNull TextView noteText, @NonNull TextView footerText,
                             @NonNull TextView tabsText, @NonNull TextView actionText, @NonNull ConstraintLayout container, @NonNull TextView actionButton) {
      this.rootView = rootView;
      this.separatorTop = separatorTop;
      this.separatorBottom = separatorBottom;
      this.headerText = headerText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.iconImage = iconImage;
      this.sectionSplit = sectionSplit;
      this.sectionSplitBottom = sectionSplitBottom;
      this.captionText = captionText;
      this.titleText = titleText;
      this.codeText = codeText;
      this.valueText = valueText;
      this.noteText = noteText;
      this.footerText = footerText;
      this.tabsText = tabsText;
      this.actionText = actionText;
      this.container = container;
      this.actionButton = actionButton;
    // views the screen also uses, looked up by id
    this.hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
   }

   @NonNull
   public static DetailPanelBinding bind(@NonNull View rootView) {
      // id always holds the last looked-up view, so the exception names the missing one
      int id = R.id.top_divider;
      // Each lookup runs only after the one before it succeeded, so the first absent id in this
      // order is the one reported. For example, if header_text is missing, id still holds
      // R.id.header_text when control falls through to the throw.
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop != null) {
         id = R.id.bottom_divider;
         View separatorBottom = ViewBindings.findChildViewById(rootView, id);
         if (separatorBottom != null) {
            id = R.id.header_text;
            // The casts rely on the layout's view types. A view found under this id that is not a
            // TextView raises ClassCastException here, not the missing-view exception.
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
               id = R.id.subtitle_text;
               TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (subtitleText != null) {
                  id = R.id.price_text;
                  TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (priceText != null) {
                     id = R.id.icon_image;
                     ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                     if (iconImage != null) {
                        id = R.id.section_split;
                        View sectionSplit = ViewBindings.findChildViewById(rootView, id);
                        if (sectionSplit != null) {
                           id = R.id.section_split_bottom;
                           View sectionSplitBottom = ViewBindings.findChildViewById(rootView, id);
                           if (sectionSplitBottom != null) {
                              id = R.id.caption_text;
                              TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (captionText != null) {
                                 id = R.id.title_text;
                                 TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                 if (titleText != null) {
                                    id = R.id.code_text;
                                    TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (codeText != null) {
                                       id = R.id.value_text;
                                       TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                       if (valueText != null) {
                                          id = R.id.note_text;
                                          TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                          if (noteText != null) {
                                             id = R.id.footer_text;
                                             TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                             if (footerText != null) {
                                                id = R.id.tabs_text;
                                                TextView tabsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tabsText != null) {
                                                   id = R.id.action_text;
                                                   TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                   if (actionText != null) {
                                                      // container is the root itself, so it needs no
                                                      // lookup. Its cast runs after sixteen views were
                                                      // found and before the action_button lookup.
                                                      ConstraintLayout container = (ConstraintLayout) rootView;
                                                      id = R.id.action_button;
                                                      TextView actionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                      if (actionButton != null) {
                                                         // Reached only when all seventeen lookups returned
                                                         // non-null. The root is passed twice, as rootView
                                                         // and as container.
                                                         return new DetailPanelBinding((ConstraintLayout) rootView, separatorTop, separatorBottom, headerText, subtitleText, priceText, iconImage, sectionSplit, sectionSplitBottom, captionText, titleText, codeText, valueText, noteText, footerText, tabsText, actionText, container, actionButton);
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup returned null. getResourceName turns the numeric id into its
      // package:type/entry name, so the message names the view rather than a number.
      String missingId = rootView.getResources().getResourceName(id);
      // The absent view is reported by exception, so callers never receive a partly filled
      // binding.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
      // parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so the inflated layout root itself is returned and can
      // go to bind. parent, when non-null, still supplies the layout params.
      View root = inflater.inflate(R.layout.detail_panel, parent, false);
      if (attachToParent) {
         // Adding the root by hand after inflation gives the same tree as attaching during
         // inflation. parent must be non-null whenever attachToParent is true.
         parent.addView(root);
      }

      // bind runs after the optional attach, so a missing view throws with the root already added
      // to parent.
      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      // Implements ViewBinding, and returns the stored root rather than container, though both
      // refer to the same view.
      return rootView;
   }
}
