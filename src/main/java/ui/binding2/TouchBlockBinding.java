/*
 * Binds a screen layout that contains a TouchBlockLayer, several text fields and inputs, and a
 * group of confirm and id/password views. inflate builds R.layout.layout_touch_block and passes
 * its root to bind. bind checks twenty child ids in a fixed order and then calls the constructor.
 * The constructor assigns those views and then uses requireView to find six more under the root. A
 * missing view at either stage throws a NullPointerException carrying the missing id's resource
 * name, so an instance only exists once all twenty-six children have been found.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.naver.android.techfinlib.R;
import com.naver.android.techfinlib.utils.TouchBlockLayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of R.layout.layout_touch_block so callers avoid repeated
 * lookups. The constructor sets every field once and nothing here reassigns them. bind() and the
 * constructor are the only places in this class that check that the views exist.
 */
public final class TouchBlockBinding implements ViewBinding {
    /**
     * bottomLayout, contentLayout and overlayLayout are children found by id, unlike rootLayout,
     * which is the bound root itself.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View overlayTop;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View overlayBottom;

    /**
     * Filled from the view with id touchBlockLayer, cast to the library's TouchBlockLayer class.
     * That view must be of that class, or bind throws ClassCastException.
     */
    @NonNull
    public final TouchBlockLayer touchBlockLayer;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Set from the root passed to bind. It is also the view under which the constructor searches
     * for the six views declared below.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

  /**
   * This field and the five after it are not constructor parameters. The constructor finds them
   * through requireView, so code building an instance directly still gets them checked.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView confirmProgressView;

  @NonNull
  public final TextView findIdView;

  @NonNull
  public final EditText telecomIdInputView;

  @NonNull
  public final TextView telecomIdPwDescView;

  @NonNull
  public final EditText telecomPwInputView;

    /**
     * Parameters follow the order of bind's lookups, not the order of the field declarations.
     * Several share a type (TextView, View, EditText, ConstraintLayout), so a misordered call
     * still compiles and puts views in the wrong fields.
     */
    public TouchBlockBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button actionButton,
            @NonNull ImageView backImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView labelText,
            @NonNull TextView detailText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull EditText searchInput,
            @NonNull ImageView closeIcon,
            @NonNull TextView hintText,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextView footerText,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull ConstraintLayout overlayLayout,
            @NonNull View overlayTop,
            @NonNull View overlayBottom,
            @NonNull EditText commentInput,
            @NonNull TouchBlockLayer touchBlockLayer) {
        // The twenty given views are stored first. The requireView calls below depend only on
        // rootLayout, so they could fail after these assignments, but no instance escapes because
        // the constructor throws.
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.backImage = backImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.searchInput = searchInput;
        this.closeIcon = closeIcon;
        this.hintText = hintText;
        this.coordinatorLayout = coordinatorLayout;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.overlayLayout = overlayLayout;
        this.overlayTop = overlayTop;
        this.overlayBottom = overlayBottom;
        this.commentInput = commentInput;
        this.touchBlockLayer = touchBlockLayer;
    // views the screen also uses, looked up by id
    this.confirmButton = requireView(rootLayout, R.id.confirmButton);
    // These six lookups run in order, confirmButton first, and the first one absent stops
    // construction. For example, with confirmButton present but confirmProgressView absent, the
    // exception names confirmProgressView and the last four are never searched.
    this.confirmProgressView = requireView(rootLayout, R.id.confirmProgressView);
    this.findIdView = requireView(rootLayout, R.id.findIdView);
    this.telecomIdInputView = requireView(rootLayout, R.id.telecomIdInputView);
    this.telecomIdPwDescView = requireView(rootLayout, R.id.telecomIdPwDescView);
    this.telecomPwInputView = requireView(rootLayout, R.id.telecomPwInputView);
    }

    /**
     * A single-id version of bind's checks, used only by the constructor. T is inferred from the
     * field being assigned, so a view of the wrong class fails with ClassCastException at the call
     * site rather than here.
     */
    @NonNull
    private static <T extends View> T requireView(@NonNull View root, int id) {
        // The lookup searches the children of root, so the ids used must belong to views inside
        // the root, not to the root itself.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message uses the same form as bind's, so missing views from both stages read the
            // same in logs.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TouchBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TouchBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is added to parent only when attachToParent is true, which needs a non-null
        // parent. bind and then the constructor run after that add.
        View root = inflater.inflate(R.layout.layout_touch_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TouchBlockBinding bind(@NonNull View rootView) {
        int id;
        // Each null result leaves this labeled block with id holding the id just tried. If
        // action_button, back_image and title_text are found but subtitle_text is not, the throw
        // reports subtitle_text.
        missingId: {
            id = R.id.action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.back_image;
                ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (backImage != null) {
                    id = R.id.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.label_text;
                            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (labelText != null) {
                                id = R.id.detail_text;
                                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (detailText != null) {
                                    id = R.id.content_layout;
                                    // Unlike ActionBarBinding, where contentLayout is the root
                                    // itself, here contentLayout is a child found by id. It must
                                    // be a ConstraintLayout, or the cast throws.
                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (contentLayout != null) {
                                        id = R.id.divider_top;
                                        View dividerTop = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerTop != null) {
                                            id = R.id.divider_bottom;
                                            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerBottom != null) {
                                                id = R.id.search_input;
                                                EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (searchInput != null) {
                                                    id = R.id.close_icon;
                                                    ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (closeIcon != null) {
                                                        id = R.id.hint_text;
                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (hintText != null) {
                                                            id = R.id.coordinator_layout;
                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (coordinatorLayout != null) {
                                                                id = R.id.footer_text;
                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (footerText != null) {
                                                                    id = R.id.bottom_layout;
                                                                    ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (bottomLayout != null) {
                                                                        id = R.id.overlay_layout;
                                                                        ConstraintLayout overlayLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (overlayLayout != null) {
                                                                            id = R.id.overlay_top;
                                                                            View overlayTop = ViewBindings.findChildViewById(rootView, id);
                                                                            if (overlayTop != null) {
                                                                                id = R.id.overlay_bottom;
                                                                                View overlayBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                if (overlayBottom != null) {
                                                                                    id = R.id.comment_input;
                                                                                    EditText commentInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (commentInput != null) {
                                                                                        id = R.id.touchBlockLayer;
                                                                                        TouchBlockLayer touchBlockLayer = (TouchBlockLayer) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (touchBlockLayer != null) {
                                                                                            // The root is cast to ConstraintLayout only after
                                                                                            // all twenty lookups succeed. The constructor then
                                                                                            // runs its six requireView checks, so the call can
                                                                                            // still throw after bind's own checks have passed.
                                                                                            return new TouchBlockBinding((ConstraintLayout) rootView,
                                                                                                    actionButton, backImage, titleText, subtitleText, labelText, detailText,
                                                                                                    contentLayout, dividerTop,
                                                                                                    dividerBottom, searchInput, closeIcon, hintText, coordinatorLayout, footerText,
                                                                                                    bottomLayout, overlayLayout, overlayTop, overlayBottom, commentInput,
                                                                                                    touchBlockLayer);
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
                    }
                }
            }
        }
        // Covers bind's twenty lookups only. Missing views among the constructor's six throw from
        // requireView instead, with a message in the same form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
