/*
 * Gives typed access to the views of the id_confirm layout: three text inputs with dividers and
 * labels, a confirm button, several images, status and title texts and a Lottie animation,
 * arranged in nested constraint layouts and a scroll view. The inflate overloads create the view
 * tree and hand its root to bind. bind looks up thirty-one required children one after another and
 * builds the binding only when every one of them is found; otherwise it throws an exception naming
 * the first missing ID. Two warning views are resolved inside the constructor rather than in bind,
 * so bind does not require them.
 */
package app.idcard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.recognize.idcard.ui.widget.IDConfirmButton;
import com.pririnor.welritec.recognize.idcard.ui.widget.TouchUpAwareConstraintLayout;

import resources.AppResources;
import resources.R;

/**
 * Part of the public fields are declared before the constructor and the rest after getRoot; Java
 * allows final fields anywhere in the class body, and each one is assigned exactly once in the
 * constructor.
 */
public final class IdConfirmBinding implements ViewBinding {
    /**
     * Bound from R.id.actionText; it is looked up right after imageView2 and just before
     * actionLayout.
     */
    @NonNull
    public final TextView actionText;

    @NonNull
    public final ConstraintLayout actionLayout;

    /**
     * Second of three EditText inputs; the others are inputEditText and thirdInputEditText, and
     * each is read from its own ID in bind.
     */
    @NonNull
    public final EditText secondInputEditText;

    /**
     * Divider that follows the second input in the lookup chain, bound from
     * R.id.secondDividerView.
     */
    @NonNull
    public final View secondDividerView;

    /**
     * Bound from R.id.bottomLayout, which is checked between the second divider and the third
     * input.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Third EditText input, bound from R.id.thirdInputEditText.
     */
    @NonNull
    public final EditText thirdInputEditText;

    /**
     * Filled from the R.id.thirdDividerView lookup in bind, not from an ID with the same name as
     * the field, so a rename of either the field or that ID must keep this pairing intact.
     */
    @NonNull
    public final View bottomDividerView;

    /**
     * labelOneText, labelTwoText and labelThreeText are looked up in that order near the end of
     * the chain, after the third divider.
     */
    @NonNull
    public final TextView labelOneText;

    @NonNull
    public final TextView labelTwoText;

    @NonNull
    public final TextView labelThreeText;

    /**
     * A plain Space view bound from R.id.spacer; it is required like every other child in bind, so
     * removing it from the layout makes bind throw.
     */
    @NonNull
    public final Space spacer;

    /**
     * Last view checked in bind, which means it is assigned only when all thirty earlier lookups
     * succeeded.
     */
    @NonNull
    public final ConstraintLayout wrapperLayout;

    /**
     * Takes the root first, then the children in the same order bind finds them. Because the
     * arguments are positional, swapping two views of the same type still compiles but binds the
     * wrong widgets.
     */
    public IdConfirmBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout innerLayout,
            @NonNull TouchUpAwareConstraintLayout touchLayout, @NonNull ScrollView scrollView,
            @NonNull ConstraintLayout headerLayout, @NonNull View dividerView,
            @NonNull ConstraintLayout footerLayout, @NonNull TextView subtitleText,
            @NonNull View separatorView, @NonNull EditText inputEditText, @NonNull TextView hintText,
            @NonNull IDConfirmButton confirmButton, @NonNull ImageView iconImage,
            @NonNull TextView statusText, @NonNull LottieAnimationView lottieView,
            @NonNull ConstraintLayout panelLayout,
            @NonNull ImageView imageView2, @NonNull TextView actionText,
            @NonNull ConstraintLayout actionLayout, @NonNull EditText secondInputEditText,
            @NonNull View secondDividerView,
            @NonNull ConstraintLayout bottomLayout, @NonNull EditText thirdInputEditText,
            @NonNull View bottomDividerView,
            @NonNull TextView labelOneText, @NonNull TextView labelTwoText,
            @NonNull TextView labelThreeText,
            @NonNull Space spacer, @NonNull ConstraintLayout wrapperLayout) {
        // Each assignment copies a constructor argument into its field; no check is made here, so
        // a direct caller of this constructor is responsible for passing views from the same tree.
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.touchLayout = touchLayout;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.separatorView = separatorView;
        this.inputEditText = inputEditText;
        this.hintText = hintText;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.lottieView = lottieView;
        this.panelLayout = panelLayout;
        this.imageView2 = imageView2;
        this.actionText = actionText;
        this.actionLayout = actionLayout;
        this.secondInputEditText = secondInputEditText;
        this.secondDividerView = secondDividerView;
        this.bottomLayout = bottomLayout;
        this.thirdInputEditText = thirdInputEditText;
        this.bottomDividerView = bottomDividerView;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.spacer = spacer;
        this.wrapperLayout = wrapperLayout;
        // These two are found with findViewById on the root after the other fields are set. bind
        // never checks them, so a layout without R.id.rrnWarnView or R.id.issueDateWarnView still
        // binds, and the field holds whatever findViewById returns, which is null for an absent
        // ID.
        this.rrnWarnView = rootLayout.findViewById(R.id.rrnWarnView);
        this.issueDateWarnView = rootLayout.findViewById(R.id.issueDateWarnView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root cast in bind, which is the view a caller attaches to a window or
        // returns from a fragment.
        return rootLayout;
    }

    /**
     * The layout root, obtained by casting the view passed to bind; a root of any other class
     * fails that cast.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from R.id.imageView, the first ID searched; if it is missing, the exception message
     * names it before any other lookup runs.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * Typed as the custom TouchUpAwareConstraintLayout. The element with R.id.touchLayout must be
     * that class, or the generic result of findChildViewById fails its cast at the assignment in
     * bind with ClassCastException.
     */
    @NonNull
    public final TouchUpAwareConstraintLayout touchLayout;

    /**
     * Bound from R.id.scrollView and looked up after touchLayout and before headerLayout.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View separatorView;

    /**
     * First EditText input, bound from R.id.inputEditText and looked up right after separatorView.
     */
    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final TextView hintText;

    /**
     * Typed as the custom IDConfirmButton, so the layout element with R.id.confirmButton must be
     * that class for bind to succeed.
     */
    @NonNull
    public final IDConfirmButton confirmButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView statusText;

    /**
     * Lottie animation view bound from R.id.lottieView; like the other fields, it refers to the
     * view in the tree and is not a copy of it.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * Second image view, bound from R.id.imageView2 and looked up after panelLayout.
     */
    @NonNull
    public final ImageView imageView2;

    /**
     * Set from the constructor's findViewById call, not from the bind chain.
     */
    @NonNull
    public final View rrnWarnView;

    /**
     * Resolved the same way as rrnWarnView, and equally outside the set of views that bind
     * requires.
     */
    @NonNull
    public final View issueDateWarnView;
    /**
     * Produces a detached tree: with no parent, the root's layout parameters come only from the
     * XML, and nothing is added to any hierarchy.
     */
    @NonNull
    public static IdConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IdConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always passed as false so that the returned view is the layout root itself;
        // attaching is done separately below, and only on request.
        View root = inflater.inflate(R.layout.id_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdConfirmBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failure it holds the ID that returned null;
        // the exception at the end relies on this.
        int id;
        // The checks run top to bottom in a fixed order, and the first null skips every remaining
        // check. As a result, only the first missing view is reported: with both hintText and
        // spacer absent, id is still R.id.hintText when control leaves the chain.
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.contentLayout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.innerLayout;
                    ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (innerLayout != null) {
                        id = R.id.touchLayout;
                        // findChildViewById is generic, so a wrong view class shows up here as
                        // ClassCastException rather than as a null result.
                        TouchUpAwareConstraintLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
                        if (touchLayout != null) {
                            id = R.id.scrollView;
                            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                id = R.id.headerLayout;
                                ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                                if (headerLayout != null) {
                                    id = R.id.dividerView;
                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerView != null) {
                                        id = R.id.footerLayout;
                                        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (footerLayout != null) {
                                            id = R.id.subtitleText;
                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = R.id.separatorView;
                                                View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                if (separatorView != null) {
                                                    id = R.id.inputEditText;
                                                    EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
                                                    if (inputEditText != null) {
                                                        id = R.id.hintText;
                                                        TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                        if (hintText != null) {
                                                            id = R.id.confirmButton;
                                                            // Same typed-lookup rule as touchLayout: the view
                                                            // found must be an IDConfirmButton.
                                                            IDConfirmButton confirmButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (confirmButton != null) {
                                                                id = R.id.iconImage;
                                                                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                                                if (iconImage != null) {
                                                                    id = R.id.statusText;
                                                                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (statusText != null) {
                                                                        id = R.id.lottieView;
                                                                        LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (lottieView != null) {
                                                                            id = R.id.panelLayout;
                                                                            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (panelLayout != null) {
                                                                                id = R.id.imageView2;
                                                                                ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (imageView2 != null) {
                                                                                    id = R.id.actionText;
                                                                                    TextView actionText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (actionText != null) {
                                                                                        id = R.id.actionLayout;
                                                                                        ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (actionLayout != null) {
                                                                                            id = R.id.secondInputEditText;
                                                                                            EditText secondInputEditText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (secondInputEditText != null) {
                                                                                                id = R.id.secondDividerView;
                                                                                                View secondDividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (secondDividerView != null) {
                                                                                                    id = R.id.bottomLayout;
                                                                                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (bottomLayout != null) {
                                                                                                        id = R.id.thirdInputEditText;
                                                                                                        EditText thirdInputEditText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (thirdInputEditText != null) {
                                                                                                            // The result is stored in bottomDividerView and
                                                                                                            // passed to the constructor in that parameter's
                                                                                                            // position.
                                                                                                            id = R.id.thirdDividerView;
                                                                                                            View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (bottomDividerView != null) {
                                                                                                                id = R.id.labelOneText;
                                                                                                                TextView labelOneText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (labelOneText != null) {
                                                                                                                    id = R.id.labelTwoText;
                                                                                                                    TextView labelTwoText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (labelTwoText != null) {
                                                                                                                        id = R.id.labelThreeText;
                                                                                                                        TextView labelThreeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (labelThreeText != null) {
                                                                                                                            id = R.id.spacer;
                                                                                                                            Space spacer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (spacer != null) {
                                                                                                                                id = R.id.wrapperLayout;
                                                                                                                                ConstraintLayout wrapperLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (wrapperLayout != null) {
                                                                                                                                    // Arguments follow the constructor's parameter order
                                                                                                                                    // exactly; the root cast happens only after all
                                                                                                                                    // thirty-one children have been found.
                                                                                                                                    return new IdConfirmBinding((ConstraintLayout) rootView,
                                                                                                                                        imageView, titleText, contentLayout, innerLayout,
                                                                                                                                        touchLayout, scrollView, headerLayout, dividerView, footerLayout,
                                                                                                                                        subtitleText, separatorView, inputEditText, hintText, confirmButton,
                                                                                                                                        iconImage, statusText, lottieView, panelLayout, imageView2,
                                                                                                                                        actionText, actionLayout, secondInputEditText, secondDividerView, bottomLayout,
                                                                                                                                        thirdInputEditText, bottomDividerView, labelOneText, labelTwoText,
                                                                                                                                        labelThreeText, spacer, wrapperLayout);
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

        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its full resource name, so the crash message points at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so a caller either gets a binding with
        // every checked view set or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
