/*
 * Binds the pay_detail layout: a ConstraintLayout root and twenty-two required descendants, among
 * them text views, a rolling price text view, linear and frame layouts, images, a CardView and
 * untyped views. bind looks the descendants up one at a time, in the same order as the fields and
 * constructor parameters, nesting each next lookup inside the null check of the previous one. The
 * first missing id therefore stops the search and is named in the thrown exception. The inflate
 * overloads build the layout from resources and then call bind, and getRoot hands back the root
 * that bind cast.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView;

public final class PayDetailBinding implements ViewBinding {
    /**
     * The root is not looked up by id; bind casts the view it is given.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Bound to component_order_category_text and cast only to TextView, so any TextView subclass
     * in the layout is accepted.
     */
    @NonNull
    public final TextView componentOrderCategoryText;
    /**
     * This must be a WelriTecPaymentsRollingUpTextView in the layout, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final WelriTecPaymentsRollingUpTextView componentOrderPriceRolling;
    /**
     * Two LinearLayouts are bound: this one for component_order_list, and
     * componentOrderFrameAdress for component_order_frame_adress.
     */
    @NonNull
    public final LinearLayout componentOrderList;
    /**
     * Not cast in bind, so any View class with this id is accepted; the same holds for the other
     * five plain View fields.
     */
    @NonNull
    public final View componentOrderListView1;
    @NonNull
    public final View componentOrderListView2;
    @NonNull
    public final View componentOrderListView3;
    /**
     * Cast to WelriTecTextView in bind, as are componentOrderListText2 and
     * componentOrderListText3. A plain TextView with one of these ids throws ClassCastException
     * rather than the missing-view NullPointerException.
     */
    @NonNull
    public final WelriTecTextView componentOrderListText1;
    /**
     * componentOrderListFrame1 and componentOrderListFrame2 hold component_order_list_frame1 and
     * component_order_list_frame2. The second is looked up after text2 and before text3.
     */
    @NonNull
    public final FrameLayout componentOrderListFrame1;
    @NonNull
    public final ImageView componentOrderListImage1;
    @NonNull
    public final WelriTecTextView componentOrderListText2;
    @NonNull
    public final FrameLayout componentOrderListFrame2;
    @NonNull
    public final WelriTecTextView componentOrderListText3;
    @NonNull
    public final ImageView componentOrderListImage2;
    /**
     * Looked up after component_order_list_image2 and before component_order_frame_delivery. Like
     * every lookup here, it searches below the root, never the root itself.
     */
    @NonNull
    public final LinearLayout componentOrderFrameAdress;
    @NonNull
    public final FrameLayout componentOrderFrameDelivery;
    /**
     * Looked up by radius_card_view, the only id here without the component_ prefix. It must be an
     * androidx CardView or a subclass.
     */
    @NonNull
    public final CardView radiusCardView;
    @NonNull
    public final FrameLayout componentOrderFrame;
    /**
     * componentMenuOpenText is cast only to TextView, unlike the three list texts, which must be
     * WelriTecTextView.
     */
    @NonNull
    public final TextView componentMenuOpenText;
    @NonNull
    public final ImageView componentMenuOpenImage;
    @NonNull
    public final View componentMenuOpenView1;
    @NonNull
    public final View componentMenuOpenView2;
    @NonNull
    public final View componentMenuOpenView3;
    /**
     * Returns a binding whose fields all refer to descendants of rootView; it never returns null
     * and throws instead. If rootView is not a ViewGroup, the first lookup returns null and the
     * error names component_order_category_text.
     */
    @NonNull
    public static PayDetailBinding bind(@NonNull View rootView){
        // Each step assigns id before its lookup, and the next step sits inside the null check, so
        // id always holds the last id tried; on failure, that is the missing one. Example: if the
        // first five lookups succeed and component_order_list_view3 is absent, no later id is
        // searched and the message names component_order_list_view3.
        int id=R.id.component_order_category_text;
        TextView componentOrderCategoryText=(TextView) ViewBindings.findChildViewById(rootView,id);
        if(componentOrderCategoryText!=null){
            id=R.id.component_order_price_rolling;
            // A wrong class here surfaces as ClassCastException before any later view is checked,
            // so a missing later view stays unreported.
            WelriTecPaymentsRollingUpTextView componentOrderPriceRolling=(WelriTecPaymentsRollingUpTextView) ViewBindings.findChildViewById(rootView,id);
            if(componentOrderPriceRolling!=null){
                id=R.id.component_order_list;
                // Cast to LinearLayout; a ConstraintLayout or other ViewGroup with this id throws
                // ClassCastException here.
                LinearLayout componentOrderList=(LinearLayout) ViewBindings.findChildViewById(rootView,id);
                if(componentOrderList!=null){
                    id=R.id.component_order_list_view1;
                    // No cast, since findChildViewById already returns View.
                    View componentOrderListView1=ViewBindings.findChildViewById(rootView,id);
                    if(componentOrderListView1!=null){
                        id=R.id.component_order_list_view2;
                        View componentOrderListView2=ViewBindings.findChildViewById(rootView,id);
                        if(componentOrderListView2!=null){
                            id=R.id.component_order_list_view3;
                            View componentOrderListView3=ViewBindings.findChildViewById(rootView,id);
                            if(componentOrderListView3!=null){
                                id=R.id.component_order_list_text1;
                                WelriTecTextView componentOrderListText1=(WelriTecTextView) ViewBindings.findChildViewById(rootView,id);
                                if(componentOrderListText1!=null){
                                    id=R.id.component_order_list_frame1;
                                    FrameLayout componentOrderListFrame1=(FrameLayout) ViewBindings.findChildViewById(rootView,id);
                                    if(componentOrderListFrame1!=null){
                                        id=R.id.component_order_list_image1;
                                        ImageView componentOrderListImage1=(ImageView) ViewBindings.findChildViewById(rootView,id);
                                        if(componentOrderListImage1!=null){
                                            id=R.id.component_order_list_text2;
                                            WelriTecTextView componentOrderListText2=(WelriTecTextView) ViewBindings.findChildViewById(rootView,id);
                                            if(componentOrderListText2!=null){
                                                id=R.id.component_order_list_frame2;
                                                FrameLayout componentOrderListFrame2=(FrameLayout) ViewBindings.findChildViewById(rootView,id);
                                                if(componentOrderListFrame2!=null){
                                                    id=R.id.component_order_list_text3;
                                                    WelriTecTextView componentOrderListText3=(WelriTecTextView) ViewBindings.findChildViewById(rootView,id);
                                                    if(componentOrderListText3!=null){
                                                        id=R.id.component_order_list_image2;
                                                        ImageView componentOrderListImage2=(ImageView) ViewBindings.findChildViewById(rootView,id);
                                                        if(componentOrderListImage2!=null){
                                                            id=R.id.component_order_frame_adress;
                                                            LinearLayout componentOrderFrameAdress=(LinearLayout) ViewBindings.findChildViewById(rootView,id);
                                                            if(componentOrderFrameAdress!=null){
                                                                id=R.id.component_order_frame_delivery;
                                                                FrameLayout componentOrderFrameDelivery=(FrameLayout) ViewBindings.findChildViewById(rootView,id);
                                                                if(componentOrderFrameDelivery!=null){
                                                                    id=R.id.radius_card_view;
                                                                    CardView radiusCardView=(CardView) ViewBindings.findChildViewById(rootView,id);
                                                                    if(radiusCardView!=null){
                                                                        // Looked up after radius_card_view. Its place in the
                                                                        // chain decides which id is reported when several
                                                                        // are missing.
                                                                        id=R.id.component_order_frame;
                                                                        FrameLayout componentOrderFrame=(FrameLayout) ViewBindings.findChildViewById(rootView,id);
                                                                        if(componentOrderFrame!=null){
                                                                            id=R.id.component_menu_open_text;
                                                                            TextView componentMenuOpenText=(TextView) ViewBindings.findChildViewById(rootView,id);
                                                                            if(componentMenuOpenText!=null) {
                                                                                id = R.id.component_menu_open_image;
                                                                                ImageView componentMenuOpenImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (componentMenuOpenImage != null) {
                                                                                    id = R.id.component_menu_open_view1;
                                                                                    View componentMenuOpenView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (componentMenuOpenView1 != null) {
                                                                                        id = R.id.component_menu_open_view2;
                                                                                        View componentMenuOpenView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (componentMenuOpenView2 != null) {
                                                                                            // This is the last lookup; only when it succeeds is
                                                                                            // the binding built.
                                                                                            id = R.id.component_menu_open_view3;
                                                                                            View componentMenuOpenView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (componentMenuOpenView3 != null) {
                                                                                                // Arguments are positional and several neighbours
                                                                                                // share a type: six View, four FrameLayout, three
                                                                                                // WelriTecTextView. Swapping two of the same type
                                                                                                // still compiles, so keep this order matched to the
                                                                                                // constructor. The root cast runs only here, after
                                                                                                // all children are found.
                                                                                                return new PayDetailBinding((ConstraintLayout) rootView, componentOrderCategoryText, componentOrderPriceRolling, componentOrderList, componentOrderListView1, componentOrderListView2, componentOrderListView3, componentOrderListText1, componentOrderListFrame1, componentOrderListImage1, componentOrderListText2, componentOrderListFrame2, componentOrderListText3, componentOrderListImage2, componentOrderFrameAdress, componentOrderFrameDelivery, radiusCardView, componentOrderFrame, componentMenuOpenText, componentMenuOpenImage, componentMenuOpenView1, componentMenuOpenView2, componentMenuOpenView3);
                                                                                            } } } } } } } } } } } } } } } } } } } } } }
            // Any failed lookup falls through all the closing braces to here. getResourceName
            // returns the full name, of the form package:type/entry, which is joined onto the
            // message.
            String resourceName=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PayDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater generates no layout params for the root, and the view
        // comes back unattached.
        return inflate(inflater,null,false);
    }

    @NonNull
    public static PayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, so the returned binding's root is the
        // layout's ConstraintLayout rather than parent. parent must be non-null when
        // attachToParent is true.
        View root=inflater.inflate(R.layout.pay_detail,parent,false);
        if(attachToParent){
            // If bind throws after this, root stays a child of parent.
            parent.addView(root);
         }
        return bind(root);
    }

    /**
     * Assigns each parameter to the field of the same name and checks nothing. All twenty-three
     * references are final, so a binding keeps pointing at the views it was built with.
     */
    public PayDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView componentOrderCategoryText, @NonNull WelriTecPaymentsRollingUpTextView componentOrderPriceRolling, @NonNull LinearLayout componentOrderList, @NonNull View componentOrderListView1, @NonNull View componentOrderListView2, @NonNull View componentOrderListView3, @NonNull WelriTecTextView componentOrderListText1, @NonNull FrameLayout componentOrderListFrame1, @NonNull ImageView componentOrderListImage1, @NonNull WelriTecTextView componentOrderListText2, @NonNull FrameLayout componentOrderListFrame2, @NonNull WelriTecTextView componentOrderListText3, @NonNull ImageView componentOrderListImage2, @NonNull LinearLayout componentOrderFrameAdress, @NonNull FrameLayout componentOrderFrameDelivery, @NonNull CardView radiusCardView, @NonNull FrameLayout componentOrderFrame, @NonNull TextView componentMenuOpenText, @NonNull ImageView componentMenuOpenImage, @NonNull View componentMenuOpenView1, @NonNull View componentMenuOpenView2, @NonNull View componentMenuOpenView3){
        this.rootView=rootView;
        this.componentOrderCategoryText=componentOrderCategoryText;
        this.componentOrderPriceRolling=componentOrderPriceRolling;
        this.componentOrderList=componentOrderList;
        this.componentOrderListView1=componentOrderListView1;
        this.componentOrderListView2=componentOrderListView2;
        this.componentOrderListView3=componentOrderListView3;
        this.componentOrderListText1=componentOrderListText1;
        this.componentOrderListFrame1=componentOrderListFrame1;
        this.componentOrderListImage1=componentOrderListImage1;
        this.componentOrderListText2=componentOrderListText2;
        this.componentOrderListFrame2=componentOrderListFrame2;
        this.componentOrderListText3=componentOrderListText3;
        this.componentOrderListImage2=componentOrderListImage2;
        this.componentOrderFrameAdress=componentOrderFrameAdress;
        this.componentOrderFrameDelivery=componentOrderFrameDelivery;
        this.radiusCardView=radiusCardView;
        this.componentOrderFrame=componentOrderFrame;
        this.componentMenuOpenText=componentMenuOpenText;
        this.componentMenuOpenImage=componentMenuOpenImage;
        this.componentMenuOpenView1=componentMenuOpenView1;
        this.componentMenuOpenView2=componentMenuOpenView2;
        this.componentMenuOpenView3=componentMenuOpenView3; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object cast in bind, typed as ConstraintLayout rather than View.
        return rootView; } }
