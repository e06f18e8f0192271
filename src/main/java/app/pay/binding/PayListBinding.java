/*
 * Binds the pay_list layout: a ConstraintLayout root holding a RecyclerView, a FrameLayout, an
 * ImageView and a TextView. bind looks the four up by id in that order and throws on the first one
 * missing. The inflate overloads build the layout and then call bind. The binding only stores view
 * references and leaves the adapter and content to the caller.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;

public final class PayListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Cast to the androidx RecyclerView; a view with this id of another RecyclerView class fails
     * the cast in bind.
     */
    @NonNull
    public final RecyclerView componentProcessList;
    @NonNull
    public final FrameLayout componentProcessListFrame;
    @NonNull
    public final ImageView componentProcessListImage;
    @NonNull
    public final TextView componentProcessListText;
    @NonNull
    public static PayListBinding bind(@NonNull View rootView){
        // The lookups are nested, so the RecyclerView is checked first, and a missing one hides
        // whether the other three exist.
        int id=R.id.component_process_list;
        RecyclerView componentProcessList=(RecyclerView) ViewBindings.findChildViewById(rootView,id);
        if(componentProcessList!=null){
            id=R.id.component_process_list_frame;
            FrameLayout componentProcessListFrame=(FrameLayout) ViewBindings.findChildViewById(rootView,id);
            if(componentProcessListFrame!=null){
                id=R.id.component_process_list_image;
                ImageView componentProcessListImage=(ImageView) ViewBindings.findChildViewById(rootView,id);
                if(componentProcessListImage!=null){
                    id=R.id.component_process_list_text;
                    TextView componentProcessListText=(TextView) ViewBindings.findChildViewById(rootView,id);
                    if(componentProcessListText!=null){
                        return new PayListBinding((ConstraintLayout)rootView,componentProcessList,componentProcessListFrame,componentProcessListImage,componentProcessListText);
                        } } } }
            String resourceName=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PayListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the root, and the view is
        // returned unattached.
        return inflate(inflater,null,false);
    }

    @NonNull
    public static PayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent before bind, so a failing bind leaves it attached. parent
        // must be non-null when attachToParent is true.
        View root=inflater.inflate(R.layout.pay_list,parent,false);
        if(attachToParent){
            parent.addView(root);
         }
        return bind(root);
    }

    public PayListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView componentProcessList, @NonNull FrameLayout componentProcessListFrame, @NonNull ImageView componentProcessListImage, @NonNull TextView componentProcessListText){
        this.rootView=rootView;
        this.componentProcessList=componentProcessList;
        this.componentProcessListFrame=componentProcessListFrame;
        this.componentProcessListImage=componentProcessListImage;
        this.componentProcessListText=componentProcessListText; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView; } }
