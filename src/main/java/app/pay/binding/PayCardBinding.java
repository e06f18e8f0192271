/*
 * Binds the pay_card layout, a ConstraintLayout holding three TextViews and two ImageViews, into
 * final fields. bind checks children in the order text1, text2, image1, text3, image2, and fails
 * on the first one it cannot find. The inflate overloads create the layout and route through bind,
 * and getRoot returns the root bind was given.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;

public final class PayCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView componentMenuCardText1;
    @NonNull
    public final TextView componentMenuCardText2;
    @NonNull
    public final ImageView componentMenuCardImage1;
    @NonNull
    public final TextView componentMenuCardText3;
    @NonNull
    public final ImageView componentMenuCardImage2;
    @NonNull
    public static PayCardBinding bind(@NonNull View rootView){
        // findChildViewById searches the root's children and their descendants, not the root
        // itself. If an id occurs twice, the first match found in child order is used.
        int id=R.id.component_menu_card_text1;
        TextView componentMenuCardText1=(TextView) ViewBindings.findChildViewById(rootView,id);
        if(componentMenuCardText1!=null){
            id=R.id.component_menu_card_text2;
            TextView componentMenuCardText2=(TextView) ViewBindings.findChildViewById(rootView,id);
            if(componentMenuCardText2!=null){
                id=R.id.component_menu_card_image1;
                ImageView componentMenuCardImage1=(ImageView) ViewBindings.findChildViewById(rootView,id);
                if(componentMenuCardImage1!=null){
                    id=R.id.component_menu_card_text3;
                    TextView componentMenuCardText3=(TextView) ViewBindings.findChildViewById(rootView,id);
                    if(componentMenuCardText3!=null){
                        id=R.id.component_menu_card_image2;
                        ImageView componentMenuCardImage2=(ImageView) ViewBindings.findChildViewById(rootView,id);
                        if(componentMenuCardImage2!=null){
                            return new PayCardBinding((ConstraintLayout)rootView,componentMenuCardText1,componentMenuCardText2,componentMenuCardImage1,componentMenuCardText3,componentMenuCardImage2);
                            } } } } }
            // Reached only when a lookup returned null. Example: text1 and text2 are found but
            // image1 is missing. The remaining lookups are skipped, id is
            // component_menu_card_image1, and the message ends with that resource's
            // package:id/entry name.
            String resourceName=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PayCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static PayCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent before bind runs, so if bind throws, the inflated root
        // remains attached to parent.
        View root=inflater.inflate(R.layout.pay_card,parent,false);
        if(attachToParent){
            parent.addView(root);
         }
        return bind(root);
    }

    public PayCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView componentMenuCardText1, @NonNull TextView componentMenuCardText2, @NonNull ImageView componentMenuCardImage1, @NonNull TextView componentMenuCardText3, @NonNull ImageView componentMenuCardImage2){
        this.rootView=rootView;
        this.componentMenuCardText1=componentMenuCardText1;
        this.componentMenuCardText2=componentMenuCardText2;
        this.componentMenuCardImage1=componentMenuCardImage1;
        this.componentMenuCardText3=componentMenuCardText3;
        this.componentMenuCardImage2=componentMenuCardImage2; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView; } }
