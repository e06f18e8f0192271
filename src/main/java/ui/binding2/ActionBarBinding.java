/*
 * Gives callers typed references to the action bar layout's views through final fields, so they
 * don't look them up again each time. inflate builds R.layout.layout_action_bar and passes its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind finds each required
 * child by id in a fixed order and throws on the first one that is absent. The constructor then
 * looks up closeButton by itself under the root. The same root view fills both rootLayout and
 * contentLayout.
 */
package ui.binding2;

import android.widget.ImageButton;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Space spacer;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton closeButton;

    /**
     * Stores the views that bind already found. closeButton is not a parameter: it is searched for
     * under whatever rootLayout is passed, so handing in a different root changes which view, if
     * any, closeButton gets.
     */
    public ActionBarBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button leftButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout frameContainer,
            @NonNull Space spacer,
            @NonNull Button rightButton,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout buttonRow) {
        this.rootLayout = rootLayout;
        this.leftButton = leftButton;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.spacer = spacer;
        this.rightButton = rightButton;
        this.iconImage = iconImage;
        this.buttonRow = buttonRow;
    // views the screen also uses, looked up by id
    this.closeButton = ViewBindings.findChildViewById(rootLayout, R.id.closeButton);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent but attachToParent false, so it can build layout params from
        // parent without adding the view. The add happens just below and only when asked for. A
        // caller passing true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.layout_action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves this labeled block with id still holding the id just tried, so
        // the exception below names the first missing view. For example, if action_button is found
        // but frame_container is not, id equals R.id.frame_container when control reaches the
        // throw.
        missingId: {
            id = R.id.action_button;
            Button leftButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (leftButton != null) {
                // The root is cast, not searched for, and is later passed as both the root and
                // contentLayout. A root that is not a ConstraintLayout fails here with
                // ClassCastException, but only after action_button was found.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = R.id.frame_container;
                FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameContainer != null) {
                    id = R.id.spacer;
                    Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
                    if (spacer != null) {
                        id = R.id.right_button;
                        Button rightButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (rightButton != null) {
                            id = R.id.action_icon;
                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = R.id.buttonRow;
                                LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (buttonRow != null) {
                                    return new ActionBarBinding(contentLayout, leftButton, contentLayout,
                                            frameContainer, spacer, rightButton, iconImage, buttonRow);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable view id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
