/*
 * Gives typed access to the views of the search_panel layout, so callers don't look up ids
 * themselves. Both inflate methods inflate that layout and pass the root to bind. bind resolves
 * thirteen required ids in a fixed order and stops at the first missing one, naming it in a
 * NullPointerException. When all are found it calls the constructor, which stores them and then
 * looks up editText and keypadFrameLayout by id without checking them. getRoot returns the layout
 * root.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;
import com.naver.android.techfinlib.common.NaverSqureLoadingProgress;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageButton backButton;

   @NonNull
   public final FrameLayout contentFrame;

   /**
    * The search text field, taken from search_input. It is separate from editText, which comes
    * from a different id.
    */
   @NonNull
   public final EditText searchInput;

   @NonNull
   public final RelativeLayout searchBar;

   @NonNull
   public final LinearLayout chipRow;

   @NonNull
   public final HorizontalScrollView chipScroller;

   @NonNull
   public final FrameLayout overlayFrame;

   /**
    * The loading indicator, a custom view type from the library. bind casts the view under
    * loading_progress to that type.
    */
   @NonNull
   public final NaverSqureLoadingProgress loadingProgress;

   /**
    * The empty-state layout, looked up by id like the other views. It is a separate view, not the
    * root.
    */
   @NonNull
   public final ConstraintLayout emptyState;

   @NonNull
   public final TextView emptyTitle;

   @NonNull
   public final TextView emptyMessage;

   @NonNull
   public final TextView retryText;

   @NonNull
   public final View footerDivider;

  /**
   * Not required by bind. It is found by the editText id in the constructor with no null check,
   * and the assignment casts the result to EditText.
   */
  @NonNull
  public final EditText editText;

  /**
   * Like editText, looked up in the constructor and never checked, so bind does not throw when it
   * is missing.
   */
  @NonNull
  public final FrameLayout keypadFrameLayout;

   /**
    * Stores the thirteen required views and the root as given, without checks. The two extra
    * lookups that follow still run against rootView, even when the constructor is called directly.
    */
   public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton, @NonNull FrameLayout contentFrame, @NonNull EditText searchInput, @NonNull RelativeLayout searchBar, @NonNull LinearLayout chipRow, @NonNull HorizontalScrollView chipScroller, @NonNull FrameLayout overlayFrame, @NonNull NaverSqureLoadingProgress loadingProgress, @NonNull ConstraintLayout emptyState, @NonNull TextView emptyTitle, @NonNull TextView emptyMessage, @NonNull TextView retryText, @NonNull View footerDivider) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.contentFrame = contentFrame;
      this.searchInput = searchInput;
      this.searchBar = searchBar;
      this.chipRow = chipRow;
      this.chipScroller = chipScroller;
      this.overlayFrame = overlayFrame;
      this.loadingProgress = loadingProgress;
      this.emptyState = emptyState;
      this.emptyTitle = emptyTitle;
      this.emptyMessage = emptyMessage;
      this.retryText = retryText;
      this.footerDivider = footerDivider;
    // views the screen also uses, looked up by id
    this.editText = ViewBindings.findChildViewById(rootView, R.id.editText);
    this.keypadFrameLayout = ViewBindings.findChildViewById(rootView, R.id.keypadFrameLayout);
   }

   @NonNull
   public static SearchBarBinding bind(@NonNull View rootView) {
      // id always holds the last looked-up view, so the exception names the missing one
      int id = R.id.back_button;
      // Lookups are nested, so each runs only after every earlier one succeeded, and id always
      // names the first failure. For example, if chip_row is absent, the four earlier lookups
      // passed, id holds R.id.chip_row, and control goes straight to the throw.
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton != null) {
         id = R.id.content_frame;
         FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (contentFrame != null) {
            id = R.id.search_input;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput != null) {
               id = R.id.search_bar;
               RelativeLayout searchBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
               if (searchBar != null) {
                  id = R.id.chip_row;
                  LinearLayout chipRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                  if (chipRow != null) {
                     id = R.id.chip_scroller;
                     // Each cast relies on the layout's view types. A view under chip_scroller
                     // that is not a HorizontalScrollView raises ClassCastException here, not the
                     // missing-view exception.
                     HorizontalScrollView chipScroller = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
                     if (chipScroller != null) {
                        id = R.id.overlay_frame;
                        FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (overlayFrame != null) {
                           id = R.id.loading_progress;
                           NaverSqureLoadingProgress loadingProgress = (NaverSqureLoadingProgress) ViewBindings.findChildViewById(rootView, id);
                           if (loadingProgress != null) {
                              id = R.id.empty_state;
                              ConstraintLayout emptyState = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                              if (emptyState != null) {
                                 id = R.id.empty_title;
                                 TextView emptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                 if (emptyTitle != null) {
                                    id = R.id.empty_message;
                                    TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (emptyMessage != null) {
                                       id = R.id.retry_text;
                                       TextView retryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                       if (retryText != null) {
                                          id = R.id.footer_divider;
                                          // The divider is kept as a plain View, so its layout
                                          // type is not constrained and no cast is needed.
                                          View footerDivider = ViewBindings.findChildViewById(rootView, id);
                                          if (footerDivider != null) {
                                             // Reached only when all thirteen lookups returned
                                             // non-null. The root is cast to ConstraintLayout
                                             // here, so any other root type throws
                                             // ClassCastException.
                                             return new SearchBarBinding((ConstraintLayout) rootView, backButton, contentFrame, searchInput, searchBar, chipRow, chipScroller, overlayFrame, loadingProgress, emptyState, emptyTitle, emptyMessage, retryText, footerDivider);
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

      // Reached when any lookup returned null. getResourceName gives the id's package:type/entry
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attach, leaving the caller to place the root.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so the returned view is the layout root and can go to bind,
      // while a non-null parent still supplies its layout params.
      View root = inflater.inflate(R.layout.search_panel, parent, false);
      if (attachToParent) {
         // Attaching by hand needs a non-null parent whenever attachToParent is true.
         parent.addView(root);
      }

      // bind runs after the optional attach, so a missing view throws with the root already added
      // to parent.
      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
