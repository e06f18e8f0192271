/*
 * Holds typed references to the views of the benefit item layout so callers can reach them without
 * their own lookups. Both inflate methods build the layout and pass its root to bind. bind
 * searches for ten child views by id in a fixed order and stops at the first one that is absent.
 * The id of that first missing view is carried to a single throw at the end, so the exception
 * names exactly one view. Once built, the object keeps only final references and does no further
 * work.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pririnor.payapp.feature.pay.ui.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BenefitItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final ImageView badgeImage;
    /**
     * Not looked up by id: bind fills it with the root view cast to FrameLayout, so this field and
     * rootView point to the same view.
     */
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout fourthFrame;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in bind's lookup order, not field order. Six of them are FrameLayout and
     * three are ImageView, so swapping two of the same type still compiles but wires the wrong
     * view.
     */
    public BenefitItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage, @NonNull FrameLayout firstFrame,
            @NonNull LinearLayout infoLayout, @NonNull TextView titleText, @NonNull FrameLayout thirdFrame,
            @NonNull TextView subtitleText, @NonNull FrameLayout fourthFrame, @NonNull ImageView badgeImage,
            @NonNull FrameLayout bottomFrame, @NonNull FrameLayout containerFrame, @NonNull ImageView closeImage) {
        this.rootView = rootView;
        this.bottomFrame = bottomFrame;
        this.badgeImage = badgeImage;
        this.containerFrame = containerFrame;
        this.closeImage = closeImage;
        this.firstFrame = firstFrame;
        this.fourthFrame = fourthFrame;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
        this.thirdFrame = thirdFrame;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against a parent,
     * and the caller must add the view to a hierarchy itself.
     */
    @NonNull
    public static BenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BenefitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.benefit_item, parent, false);
        // Inflation always passes false above and the view is added here instead, so bind receives
        // the layout root rather than the parent. With attachToParent true, parent must be
        // non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the views below rootView for one id. A view that has the id but another
     * type fails its cast with ClassCastException, not the NullPointerException below. For
     * example, if the title text is absent, the icon, first frame and info layout are found, id
     * becomes the title id, and the six later lookups never run.
     */
    @NonNull
    public static BenefitItemBinding bind(@NonNull View rootView) {
        int id;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.benefit_item_icon_image);
        if (iconImage == null) {
            id = R.id.benefit_item_icon_image;
        } else {
            FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.benefit_item_first_frame);
            if (firstFrame == null) {
                id = R.id.benefit_item_first_frame;
            } else {
                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.benefit_item_info_layout);
                if (infoLayout == null) {
                    id = R.id.benefit_item_info_layout;
                } else {
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.benefit_item_title_text);
                    if (titleText == null) {
                        id = R.id.benefit_item_title_text;
                    } else {
                        FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.benefit_item_third_frame);
                        if (thirdFrame == null) {
                            id = R.id.benefit_item_third_frame;
                        } else {
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.benefit_item_subtitle_text);
                            if (subtitleText == null) {
                                id = R.id.benefit_item_subtitle_text;
                            } else {
                                FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.benefit_item_fourth_frame);
                                if (fourthFrame == null) {
                                    id = R.id.benefit_item_fourth_frame;
                                } else {
                                    ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.benefit_item_badge_image);
                                    if (badgeImage == null) {
                                        id = R.id.benefit_item_badge_image;
                                    } else {
                                        FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.benefit_item_bottom_frame);
                                        if (bottomFrame == null) {
                                            id = R.id.benefit_item_bottom_frame;
                                        } else {
                                            // The root is cast only after the bottom frame is
                                            // found. A root that is not a FrameLayout throws
                                            // ClassCastException here even if every child exists.
                                            FrameLayout rootFrame = (FrameLayout) rootView;
                                            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.benefit_item_close_image);
                                            if (closeImage == null) {
                                                id = R.id.benefit_item_close_image;
                                            } else {
                                                return new BenefitItemBinding(rootFrame, iconImage, firstFrame, infoLayout, titleText, thirdFrame, subtitleText, fourthFrame, badgeImage, bottomFrame, rootFrame, closeImage);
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
        // Reached only through a branch that found a null, and each such branch assigns id first.
        // getResourceName expands that id to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
