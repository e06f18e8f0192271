/*
 * Binds the pay_frame layout into final fields. bind resolves five descendants of the given root
 * by id, in the order frame, first image, second image, first text, second text, and builds the
 * binding only when all five exist. inflate creates the layout from resources and passes its root
 * to bind, so both routes share the same checks and exception.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

/**
 * Binds the pay_frame layout: a ConstraintLayout root, a FrameLayout, two images and two
 * WelriTecTextView labels, all required.
 */
public final class PayFrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout componentRadioFrame;
    /**
     * Field names do not follow the ids. This field holds component_radio_image1,
     * membershipLinkArrow holds component_radio_image2, membershipTitleText holds
     * component_radio_text1, and textSecond holds component_radio_text2. Search the layout by id,
     * not by field name.
     */
    @NonNull
    public final ImageView membershipTitleImage;
    @NonNull
    public final ImageView membershipLinkArrow;
    /**
     * A view with this id that is a plain TextView, not a WelriTecTextView, makes bind throw
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final WelriTecTextView membershipTitleText;
    @NonNull
    public final WelriTecTextView textSecond;
    @NonNull
    public static PayFrameBinding bind(@NonNull View rootView){
        // id tracks the current lookup. If, say, component_radio_image2 is missing, the text
        // lookups never run and the exception names component_radio_image2.
        int id=R.id.component_radio_frame;
        FrameLayout componentRadioFrame=(FrameLayout) ViewBindings.findChildViewById(rootView,id);
        if(componentRadioFrame!=null){
            id=R.id.component_radio_image1;
            ImageView membershipTitleImage=(ImageView) ViewBindings.findChildViewById(rootView,id);
            if(membershipTitleImage!=null){
                id=R.id.component_radio_image2;
                ImageView membershipLinkArrow=(ImageView) ViewBindings.findChildViewById(rootView,id);
                if(membershipLinkArrow!=null){
                    id=R.id.component_radio_text1;
                    WelriTecTextView membershipTitleText=(WelriTecTextView) ViewBindings.findChildViewById(rootView,id);
                    if(membershipTitleText!=null){
                        id=R.id.component_radio_text2;
                        WelriTecTextView textSecond=(WelriTecTextView) ViewBindings.findChildViewById(rootView,id);
                        if(textSecond!=null){
                            // The constructor takes the two images and then the two texts. Both
                            // pairs share a type, so swapping within a pair still compiles.
                            return new PayFrameBinding((ConstraintLayout)rootView,componentRadioFrame,membershipTitleImage,membershipLinkArrow,membershipTitleText,textSecond);
                            } } } } }
            String resourceName=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PayFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static PayFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation, so bind always receives the layout root. A
        // null parent with attachToParent true fails at addView.
        View root=inflater.inflate(R.layout.pay_frame,parent,false);
        if(attachToParent){
            parent.addView(root);
         }
        return bind(root);
    }

    public PayFrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout componentRadioFrame, @NonNull ImageView membershipTitleImage, @NonNull ImageView membershipLinkArrow, @NonNull WelriTecTextView membershipTitleText, @NonNull WelriTecTextView textSecond){
        this.rootView=rootView;
        this.componentRadioFrame=componentRadioFrame;
        this.membershipTitleImage=membershipTitleImage;
        this.membershipLinkArrow=membershipLinkArrow;
        this.membershipTitleText=membershipTitleText;
        this.textSecond=textSecond; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView; } }
