/*
 * Holds typed references to the views of the pay_anim layout: a ConstraintLayout root holding a
 * LottieAnimationView and an ImageView. Callers either inflate the layout, which then calls bind,
 * or call bind on a view tree they already have. bind looks up each child by id in a fixed order
 * and builds the binding only when every child is found.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;

public final class PayAnimBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView componentTimelineItemLottie;
    @NonNull
    public final ImageView componentTimelineItemImage;
    @NonNull
    public static PayAnimBinding bind(@NonNull View rootView){
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed, and the exception below names that view. A root that is not a ViewGroup
        // makes the first lookup return null.
        int id=R.id.component_timeline_item_lottie;
        LottieAnimationView componentTimelineItemLottie=(LottieAnimationView) ViewBindings.findChildViewById(rootView,id);
        if(componentTimelineItemLottie!=null){
            id=R.id.component_timeline_item_image;
            ImageView componentTimelineItemImage=(ImageView) ViewBindings.findChildViewById(rootView,id);
            if(componentTimelineItemImage!=null){
                return new PayAnimBinding((ConstraintLayout)rootView,componentTimelineItemLottie,componentTimelineItemImage);
                } }
            String resourceName=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PayAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static PayAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root=inflater.inflate(R.layout.pay_anim,parent,false);
        if(attachToParent){
            parent.addView(root);
         }
        return bind(root);
    }

    public PayAnimBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView componentTimelineItemLottie, @NonNull ImageView componentTimelineItemImage){
        this.rootView=rootView;
        this.componentTimelineItemLottie=componentTimelineItemLottie;
        this.componentTimelineItemImage=componentTimelineItemImage; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView; } }
