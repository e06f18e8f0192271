/*
 * Gives typed access to the views of the id_scan layout: a camera preview, several image views, a
 * custom scan layout, a placeholder, text views, a Lottie animation and a footer layout. The
 * inflate overloads build the tree and pass its root to bind, which resolves twelve required
 * children in a fixed order and throws naming the first missing ID. Several fields are filled from
 * IDs whose names differ from the field names, so the lookups in bind are the reference for which
 * view each field holds. Three progress views are resolved in the constructor and are not required
 * by bind.
 */
package app.idcard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.recognize.idcard.ui.scan.IDScanLayout;

import resources.AppResources;
import resources.R;

public final class IdScanBinding implements ViewBinding {
    @NonNull
    public final TextView descriptionText;

    /**
     * Filled from the R.id.lottieView lookup in bind, where the local variable is called
     * hoverImage.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Filled from the R.id.labelThreeText lookup in bind.
     */
    @NonNull
    public final TextView hintText;

    /**
     * Filled from the R.id.wrapperLayout lookup in bind.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * CameraX preview surface bound from R.id.previewView; it is the last view bind checks, so it
     * is found only when all eleven earlier lookups succeeded.
     */
    @NonNull
    public final PreviewView previewView;

    /**
     * The three progress views are found with findViewById in the constructor. bind does not check
     * them, so a layout without their IDs still binds, and these fields then hold null.
     */
    @NonNull
    public final LottieAnimationView progressView;

    @NonNull
    public final View progressTitleView;

    @NonNull
    public final View progressDescView;

    /**
     * Parameters follow the order of the lookups in bind, and the arguments are positional, so a
     * swap between two views of the same type would still compile.
     */
    public IdScanBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backgroundImage,
            @NonNull ImageView overlayImage, @NonNull ImageView cornerImage,
            @NonNull IDScanLayout scanLayout, @NonNull Placeholder placeholder,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull LottieAnimationView animationView,
            @NonNull TextView hintText, @NonNull ConstraintLayout footerLayout,
            @NonNull PreviewView previewView) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.overlayImage = overlayImage;
        this.cornerImage = cornerImage;
        this.scanLayout = scanLayout;
        this.placeholder = placeholder;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.animationView = animationView;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
        this.previewView = previewView;
        // Runs after the twelve checked fields are set; the search starts from the root, so the
        // views can sit anywhere in the tree.
        this.progressView = rootLayout.findViewById(R.id.progressView);
        this.progressTitleView = rootLayout.findViewById(R.id.progressTitleView);
        this.progressDescView = rootLayout.findViewById(R.id.progressDescView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Filled from the R.id.imageView lookup, the first ID searched in bind.
     */
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final ImageView cornerImage;

    /**
     * Custom IDScanLayout; the element with R.id.scanLayout must be that class, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final IDScanLayout scanLayout;

    @NonNull
    public final Placeholder placeholder;

    /**
     * Filled from the R.id.statusText lookup in bind.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from the R.id.scanSubtitleText lookup in bind.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public static IdScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IdScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false here so the returned view is the layout root; parent is used only for
        // layout parameters until addView runs below.
        View root = inflater.inflate(R.layout.id_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdScanBinding bind(@NonNull View rootView) {
        // Holds the last ID searched, so the exception names the first view that came back null;
        // for example, a missing placeholder leaves id at R.id.placeholder.
        int id;
        id = R.id.imageView;
        ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage != null) {
            id = R.id.overlayImage;
            ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
            if (overlayImage != null) {
                id = R.id.cornerImage;
                ImageView cornerImage = ViewBindings.findChildViewById(rootView, id);
                if (cornerImage != null) {
                    id = R.id.scanLayout;
                    IDScanLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
                    if (scanLayout != null) {
                        id = R.id.placeholder;
                        Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
                        if (placeholder != null) {
                            id = R.id.statusText;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.scanSubtitleText;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = R.id.descriptionText;
                                    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                                    if (descriptionText != null) {
                                        id = R.id.lottieView;
                                        // The local names in this stretch differ from the
                                        // constructor parameters they feed: this one becomes
                                        // animationView, labelThreeText becomes hintText, and
                                        // wrapperLayout becomes footerLayout.
                                        LottieAnimationView hoverImage = ViewBindings.findChildViewById(rootView, id);
                                        if (hoverImage != null) {
                                            id = R.id.labelThreeText;
                                            TextView labelThreeText = ViewBindings.findChildViewById(rootView, id);
                                            if (labelThreeText != null) {
                                                id = R.id.wrapperLayout;
                                                ConstraintLayout wrapperLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (wrapperLayout != null) {
                                                    id = R.id.previewView;
                                                    PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
                                                    if (previewView != null) {
                                                        // Casts the root only after every child is found, so
                                                        // a root that is not a ConstraintLayout fails here
                                                        // rather than earlier.
                                                        return new IdScanBinding((ConstraintLayout) rootView, backgroundImage,
                                                                overlayImage, cornerImage, scanLayout, placeholder, titleText,
                                                                subtitleText, descriptionText, hoverImage,
                                                                labelThreeText, wrapperLayout, previewView);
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

        // Reached only on a failed lookup; the message carries the full resource name of that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
