/*
 * Builds and runs an offer-list screen. getView inflates the subclass's layout, wires its views
 * and view-model observers, then goes through the consent step and the advertising-ID step before
 * any list is requested. When both the offer list and the CPC list have arrived through the
 * OfferWallViewModel observers, listLayout builds a ViewPager2 holding either one list fragment or
 * one fragment per tab, linked to a TabLayout. Subclasses supply the user info, host activity,
 * layouts, tab labels, per-tab item filtering and colours, and can reuse the getDefault and
 * getScrollTab helpers. Fragments call back through the shared tabImpl to close the screen,
 * reload, toggle the footer and report user activity.
 */
package com.eltetec.offerwall.ui.base;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import agree.AgreeState;

import checkin.CheckInInfo;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.eltetec.offerwall.R;
import com.eltetec.offerwall.data.rest.local.AdvertisingIdLoader;
import com.eltetec.offerwall.ui.common.adapter.FragmentItemAdapter;
import com.eltetec.offerwall.ui.common.banner.OnBannerSlideListener;
import com.eltetec.offerwall.ui.common.impl.EltetecCloseImpl;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactLandscapeActivity;
import com.eltetec.offerwall.ui.model.OfferWallViewModel;
import com.eltetec.offerwall.ui.simple.OfferwallTabFragment;
import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.Logger2;
import com.eltetec.offerwall.util.ToastUtil;

import offer.OfferItem;

import simple.OfferDataSource;

import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;

import userdata.UserInfo;

import callback.LoadListener;

import offerlist.OfferListFragment;

import agree.AgreeListener;
import listener.HeaderListener;
import offerlist.OfferItemGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Call getView first, because it sets context and closeImpl, which nearly every other method
 * reads. The host calls refreshOfferwall to reload and destroyView on teardown. All state lives in
 * instance fields, so one instance serves one screen.
 */
public abstract class EltetecBaseTabView {

    protected final String TAG = EltetecBaseTabView.class.getSimpleName();

    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Duration in milliseconds of the footer slide used by hideView and showView.
     */
    private static final long ANIMATION_DURATION = 170;

    /**
     * Set to true as soon as the advertising-ID step starts or finishes. destroyView restores the
     * orientation only when this is true.
     */
    private boolean isAdPopup = false;

    /**
     * The same list instance is handed to every fragment through tabImpl.getRemovedIds. It is
     * never cleared here, so it lasts as long as this view.
     */
    private final ArrayList<String> removeItem = new ArrayList<>();

    /**
     * Guard flags that stop a second hide or show from starting while one is already running. The
     * animator listeners reset them on end or cancel.
     */
    private boolean isHiding = false;
    private boolean isShowing = false;

    /**
     * The two consent checkbox states in the dialog. onAccept proceeds only when both are true,
     * and init presets the second one to true on devices where DeviceUtils.isSpc is false, so
     * there only the first box matters.
     */
    private boolean isAgreeChecked = false;
    private boolean isAgreeCheckdService = false;

    private ViewPager2 eltetecViewPager;
    private TabLayout eltetecTabLayout;
    private LinearLayoutCompat eltetecTabDummy;
    private RelativeLayout eltetecScrollTopContainer;
    private AppCompatImageButton eltetecScrollTop;
    private RelativeLayout eltetecFooter;
    protected RelativeLayout eltetecFooterContainer;
    private FrameLayout eltetecContact;
    private AppCompatTextView eltetecFooterContact;
    private AppCompatTextView eltetecFooterLogo;

    /**
     * Starts at construction time. onActionScroll forwards a scroll report only when more than
     * 5000 ms have passed since this stamp, so reports in the first five seconds are dropped.
     */
    private long onActionScrollEventTime = System.currentTimeMillis();

    /**
     * Null until initViewPager creates it. refreshOfferwallItems and scrollToTop read its size
     * without a null check.
     */
    protected ArrayList<Fragment> eltetecFragmentArray;

    private FragmentItemAdapter pageAdapter;

    private OfferWallViewModel listViewModel;

    protected Context context;

    /**
     * Null means the offer list has not arrived yet. The two observers use that to decide when
     * listLayout may run.
     */
    private ArrayList<OfferItem> offerwallItems;
    /**
     * Null means the CPC list has not been requested or has not arrived. requestCPCList sends a
     * request only while this is null, and addCPCItem resets it to an empty list once merged.
     */
    private ArrayList<OfferItem> cpcOfferwallItems;
    /**
     * Extras from the offer response. They are passed back into requestOffers, and the check-in
     * fragment receives them as its callback.
     */
    private OfferDataSource offerwallSimple;
    private AgreeState offerwallAgree;

    /**
     * Set in getView. Every close, permission-denied and activity report checks it for null, so
     * without it those calls do nothing.
     */
    private EltetecCloseImpl closeImpl;
    private HeaderListener headerImpl;
    private OnBannerSlideListener stopEndlessBannerTimerImpl;

    private Dialog progress;
    private Dialog adidDialog;

    /**
     * addFooterView needs eltetecFooter, so it follows that lookup. The container, contact and
     * logo lookups come after the footer is added.
     */
    private void findId(View view) {
        eltetecViewPager = view.findViewById(R.id.eltetec_pager);
        eltetecTabLayout = view.findViewById(R.id.eltetec_tab);
        eltetecTabDummy = view.findViewById(R.id.layout_tab_dummy);

        eltetecScrollTopContainer = view.findViewById(R.id.eltetec_scroll_top_container);
        eltetecScrollTop = view.findViewById(R.id.eltetec_scroll_top);

        eltetecFooter = view.findViewById(R.id.eltetec_footer);
        addFooterView();

        eltetecFooterContainer = view.findViewById(R.id.eltetec_footer_container);
        eltetecContact = view.findViewById(R.id.eltetec_contact);
        eltetecFooterContact = view.findViewById(R.id.eltetec_footer_contact);
        eltetecFooterLogo = view.findViewById(R.id.eltetec_footer_logo);
        setFooterContactText();

        // The view model and progress dialog are created here, so observe and every request method
        // must run after findId, and init keeps that order.
        listViewModel = new OfferWallViewModel(context);
        progress = DialogUtils.createProgressDialog(context);

        AppUtils.getInstance().initAdvId(context, "");
    }

    /**
     * The subclass's footer is added as a child of eltetecFooter. After that, findViewById on the
     * root can also find views inside the added footer.
     */
    private void addFooterView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        eltetecFooter.addView(getListFooter(inflater));
    }

    /**
     * Each user action here also calls onAction, which stamps the time and notifies closeImpl.
     */
    private void clickAction() {
        eltetecScrollTop.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (eltetecViewPager != null) {
                    scrollToTop(eltetecViewPager.getCurrentItem());
                    // The scroll-top button hides itself after use. tabImpl.showFooter makes it
                    // visible again when the scroll-button flag is on.
                    eltetecScrollTopContainer.setVisibility(View.GONE);
                }
            }
        });

        eltetecContact.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                context.startActivity(intentContactActivity(context));
                onAction();
            }
        });

        if (eltetecFooterContainer != null) {
            // Passing null still marks the view clickable on Android, so taps on the footer
            // background are consumed with no action.
            eltetecFooterContainer.setOnClickListener(null);
        }

        if (eltetecFooterLogo != null) {
            eltetecFooterLogo.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The logo opens the publisher's bottom URL only when user info is present and
                    // OfferwallUtils.isValidUrl accepts it. Otherwise the tap does nothing and no
                    // action is reported.
                    if (OfferwallUtils.hasInfo(getUserInfo())) {
                        String logoUrl = getUserInfo().getPublisher().getBottomUrl();
                        if (OfferwallUtils.isValidUrl(logoUrl)) {
                            OfferwallUtils.openUrl(context, getUserInfo().getPublisher().getBottomUrl());
                            onAction();
                        }
                    }
                }
            });
        }
    }

    private void footerLogoText() {
        // The logo text is replaced only when the publisher's bottom text is non-empty. Otherwise
        // the footer layout keeps its own text.
        if (eltetecFooterLogo != null && OfferwallUtils.hasInfo(getUserInfo()) && !TextUtils.isEmpty(getUserInfo().getPublisher().getBottomText())) {
            eltetecFooterLogo.setText(getUserInfo().getPublisher().getBottomText());
        }
    }

    /**
     * Must run after the TabLayoutMediator has created the tabs. A long-click listener that
     * returns true consumes the long press on each tab, so the tab view's default long-press
     * handling does not run.
     */
    private void removeTooltipText() {
        for (int i = 0; i < eltetecTabLayout.getTabCount(); i++) {
            if (eltetecTabLayout.getTabAt(i) != null) {
                try {
                    TabLayout.Tab tab = eltetecTabLayout.getTabAt(i);
                    /* noinspection ConstantConditions */
                    tab.view.setOnLongClickListener(v -> true);
                } catch (Exception ignored) {

                }
            }
        }
    }

    /**
     * The pages are built only on the first call, guarded by pageAdapter. Later calls, for example
     * from listLayout after a reload, only refresh the footer logo text and the tab colours.
     */
    private void initViewPager() {
        if (pageAdapter == null) {
            // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Turning off
            // overscroll there removes the edge glow.
            overScrollNever();

            eltetecFragmentArray = new ArrayList<>();
            // The adapter receives eltetecFragmentArray itself, and the fragments are added to
            // that same list after setAdapter.
            pageAdapter = new FragmentItemAdapter(getFragmentActivity(), eltetecFragmentArray);
            eltetecViewPager.setAdapter(pageAdapter);

            if (isTabType()) {
                eltetecTabLayout.setVisibility(View.VISIBLE);
                // tabSetting attaches the mediator that creates the tabs, so setupTabLayout and
                // removeTooltipText only see tabs because they run after it.
                tabSetting();

                if (isDefaultUITab()) {
                    setupTabLayout(eltetecTabLayout);
                }
                eltetecViewPager.setCurrentItem(getFirstTabPosition());
                // An offscreen limit of 1 keeps one neighbouring page on each side alive.
                eltetecViewPager.setOffscreenPageLimit(1);

                eltetecTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        eltetecViewPager.setCurrentItem(tab.getPosition());

                        // When the subclass reports isScrollUp, switching to tab 1 hides the
                        // footer and the scroll-top button.
                        if (isScrollUp() && tab.getPosition() == 1) {
                            tabImpl.hideFooter();
                        }
                        if (isDefaultUITab()) {
                            // Style 1 is Typeface.BOLD for the selected tab. onTabUnselected
                            // passes 0, which is Typeface.NORMAL.
                            setDefaultTabLayoutStyle(tab, 1);
                        }
                        refreshTab(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (isDefaultUITab()) {
                            setDefaultTabLayoutStyle(tab, 0);
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                eltetecViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // Every page change, by swipe or by tab, scrolls the new page to its top.
                        // Through scrollToTop this also reports an action to closeImpl.
                        scrollToTop(position);
                    }
                });
            } else {
                if (eltetecTabDummy != null) {
                    eltetecTabDummy.setVisibility(View.GONE);
                }
                eltetecTabLayout.setVisibility(View.GONE);

                // Without tabs there is exactly one list fragment, and it gets its items from
                // getItems with tab index 0.
                eltetecFragmentArray.add(OfferListFragment.newListInstance(getUserInfo(), tabImpl));
                if (eltetecFragmentArray.size() - 1 >= 0 && eltetecFragmentArray.get(eltetecFragmentArray.size() - 1) instanceof OfferListFragment) {
                    // When one DeviceUtils check is true and the user category is 6, the single
                    // list shows the items from the offer response's extras instead of the main
                    // list. The old list is cleared first.
                    if (DeviceUtils.isNaverPay(context) && getUserInfo().getCategory() == 6) {
                        offerwallItems.clear();
                        offerwallItems = offerwallSimple.getItems();
                    }
                    ((OfferListFragment) eltetecFragmentArray.get(eltetecFragmentArray.size() - 1)).setItems(getItems(offerwallItems, 0));
                }
            }

            // A single page always gives a fixed, filling tab layout, because the scroll threshold
            // starts above 4.
            overScrollTab(eltetecFragmentArray.size());

            removeTooltipText();

            if (eltetecFooter != null && eltetecFooter.getVisibility() == View.GONE) {
                eltetecFooter.setVisibility(View.VISIBLE);
            }
        }
        footerLogoText();

        // The tab colours are applied only when OfferwallUtils.getPointValue is non-zero. Two
        // device checks use the fixed point colour resource with gray_04 for unselected text. All
        // other devices use the subclass colours.
        if (OfferwallUtils.getPointValue(getUserInfo()) != 0) {
            if (DeviceUtils.isKeyboardApp(context) || DeviceUtils.isLPoint(context)) {
                eltetecTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.eltetec_offerwall_kb_point_color));
                eltetecTabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.eltetec_offerwall_gray_04), ContextCompat.getColor(context, R.color.eltetec_offerwall_kb_point_color));
            } else {
                eltetecTabLayout.setSelectedTabIndicatorColor(getSelectedTabIndicatorColor());
                eltetecTabLayout.setTabTextColors(getUnselectedTabTextColor(), getSelectedTabIndicatorColor());
            }
        }
    }

    /**
     * This is the re-entry point after the advertising-ID loader succeeds, and it can also be
     * called by the host. With an advertising ID it either refreshes the page in place or requests
     * the list. Without one it shows the consent dialog or closes.
     */
    public void refreshOfferwall() {
        // Returns while the consent dialog is up, so a reload cannot run underneath it.
        if (adidDialog != null && (adidDialog.isShowing() || this.context == null)) return;

        if (AppUtils.getInstance().isPermissionDenied(context)) {
            closeImpl.onPermissionDenied();
            return;
        }

        if (isAdvId()) {
            // Requests the CPC list only the first time, while cpcOfferwallItems is still null.
            requestCPCList();
            // When items are already loaded, the current page refreshes them in place. An empty or
            // missing list is fetched instead, and its observer then builds the layout.
            if (offerwallItems != null && !offerwallItems.isEmpty()) {
                if (eltetecViewPager != null && eltetecFragmentArray != null) {
                    refreshOfferwallItems(eltetecViewPager.getCurrentItem());
                }
                onAction();
            } else {
                requestList();
            }
            OfferwallUtils.applyOrientationIfNeeded(context, getUserInfo());
        } else {
            // Without an advertising ID, the consent dialog is offered only when consent is
            // required and has never been shown. In every other case the screen closes.
            if (offerwallAgree != null && offerwallAgree.isAgreeRequired()) {
                if (!AppUtils.getInstance().isAdvIdPopupShown(context)) {
                    showAdvIdDialog();
                    return;
                }
            }
            closeView();
        }
    }

    /**
     * Runs from the config observer once the consent settings are known. It shows the consent
     * popup first when consent is required and the popup was never shown, and otherwise loads the
     * ID directly.
     */
    private void getAdvID() {
        isAdPopup = true;

        if (offerwallAgree != null && offerwallAgree.isAgreeRequired()) {
            if (!AppUtils.getInstance().isAdvIdPopupShown(context)) {
                getAdvIdPopup();
            } else {
                startThread();
            }
        } else {
            startThread();
        }
    }

    /**
     * Loads the advertising ID through AdvertisingIdLoader. Success loops back into
     * refreshOfferwall, and failure closes the screen.
     */
    private void startThread() {
        new AdvertisingIdLoader().load(context, getUserInfo(), new LoadListener() {
            @Override
            public void onLoaded() {
                isAdPopup = true;
                refreshOfferwall();
            }

            @Override
            public void onFailed() {
                isAdPopup = true;
                closeView();
            }
        });
    }

    private void infoNotFound() {
        OfferwallUtils.showInfoNotFound(context);
        closeView();
    }

    /**
     * Without user info the screen closes at once and no views are wired. Otherwise the order
     * matters: view lookup creates the view model that observe subscribes to, and only then is a
     * request sent.
     */
    private void init(View view) {
        if (getUserInfo() == null) {
            infoNotFound();
            return;
        }

        if (!DeviceUtils.isSpc(context)) {
            isAgreeCheckdService = true;
        }

        offerwallAgree = new AgreeState();

        darkMode();
        findId(view);
        clickAction();
        observe();

        // If the consent popup was shown before, the init request is skipped and the
        // advertising-ID load starts directly. Otherwise requestInit runs, and the config observer
        // continues the flow.
        if (AppUtils.getInstance().isAdvIdPopupShown(context)) {
            startThread();
        } else {
            requestAgreeCheck();
        }
    }

    public abstract UserInfo getUserInfo();

    public abstract FragmentActivity getFragmentActivity();

    /**
     * The page shown first. setupTabLayout also uses it to choose which tab starts bold.
     */
    public abstract int getFirstTabPosition();

    /**
     * The list size decides how many fragments tabSetting creates. The mediator also uses each
     * entry as a string resource id for a tab label.
     */
    public abstract List<Integer> getTabList();

    public abstract View getTabView(Context context);

    public abstract View getListFooter(LayoutInflater inflater);

    /**
     * Called once per tab with that tab's index, and with index 0 for the single untabbed list.
     * getDefaultItems and getScrollTabItems are ready-made implementations.
     */
    public abstract ArrayList<OfferItem> getItems(ArrayList<OfferItem> itemList, int tabIndex);

    public abstract int getSelectedTabIndicatorColor();

    public abstract int getUnselectedTabTextColor();

    public abstract Intent intentContactActivity(Context context);

    /**
     * When true, each tab gets the default custom item view and its text switches between bold and
     * normal on selection.
     */
    public abstract boolean isDefaultUITab();

    /**
     * When true, selecting tab 1 hides the footer. isDefaultScrollUp returns false as a default.
     */
    public abstract boolean isScrollUp();

    /**
     * Receives the flag that fragments report through tabImpl.onFirstItemVisible.
     */
    public abstract void wasFirstItemVisible(boolean bool);

    /**
     * A ready-made body for intentContactActivity. Landscape-only users get the landscape contact
     * activity, and the user info travels as an extra under UserInfo.EXTRA_NAME.
     */
    public Intent intentDefaultContactActivity(Context context) {
        Intent intent;

        if (OfferwallUtils.isLandscapeOnly(getUserInfo())) {
            intent = new Intent(context, EltetecContactLandscapeActivity.class);
        } else {
            intent = new Intent(context, EltetecContactActivity.class);
        }
        intent.putExtra(UserInfo.EXTRA_NAME, getUserInfo());

        return intent;
    }

    /**
     * Two device checks switch the contact label, and one of them also changes its colour. On
     * other devices the layout's own text stays.
     */
    private void setFooterContactText() {
        if (DeviceUtils.isSpc(context)) {
            eltetecFooterContact.setText(R.string.eltetec_offerwall_contact_spc);
        } else if (DeviceUtils.isNaverPay(context)) {
            eltetecFooterContact.setText(R.string.eltetec_offerwall_contact_naverpay);
            eltetecFooterContact.setTextColor(ContextCompat.getColor(context, R.color.eltetec_offerwall_naver_color));
        }
    }

    /**
     * Inflating with a null parent and attachToRoot false means the layout's root layout params
     * are not applied until the view is added to a parent.
     */
    public View getInflateBaseCustomtTabView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.eltetec_tab_view_base_custom, null, false);
    }

    public View getInflateDefaultTabView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.eltetec_tab_view_default, null, false);
    }

    /**
     * Needed before the lists arrive, because listLayout calls onHeaderReady on every run and
     * skips it while this is null.
     */
    public void setHeaderImpl(HeaderListener impl) {
        headerImpl = impl;
    }

    /**
     * This flag and the two below read the server's view info. Each returns false when there is no
     * view info.
     */
    private boolean isTabType() {
        if (OfferwallUtils.hasViewInfo(getUserInfo())) {
            return getUserInfo().getViewInfo().isEnableTab();
        } else {
            return false;
        }
    }

    private boolean isScrollButton() {
        if (OfferwallUtils.hasViewInfo(getUserInfo())) {
            return getUserInfo().getViewInfo().isEnableScrollToButton();
        } else {
            return false;
        }
    }

    private boolean isDisableCPS() {
        if (OfferwallUtils.hasViewInfo(getUserInfo())) {
            return getUserInfo().getViewInfo().isDisableCPS();
        } else {
            return false;
        }
    }

    private boolean isAdvId() {
        return AppUtils.getInstance().isAdvIdEnabled(context);
    }

    /**
     * Called by whichever of the offer-list and CPC observers fires second, and again on later
     * list updates. Only the first call builds pages, and the header is notified each time.
     */
    private void listLayout() {
        closeProgress();

        if (headerImpl != null) {
            headerImpl.onHeaderReady();
        }

        initViewPager();
    }

    /**
     * All observers are bound to the host activity's lifecycle, so they stop delivering when it is
     * destroyed.
     */
    private void observe() {
        // A null config falls back to a default AgreeState before the advertising-ID step
        // continues.
        listViewModel.getConfig().observe(getFragmentActivity(), agree -> {
            if (agree != null) {
                offerwallAgree = agree;
            } else {
                offerwallAgree = new AgreeState();
            }
            getAdvID();
        });

        // Agreement confirmed by the server closes the consent dialog and starts the
        // advertising-ID load.
        listViewModel.getAgreed().observe(getFragmentActivity(), status -> {
            if (adidDialog != null && adidDialog.isShowing()) {
                adidDialog.dismiss();
            }
            startThread();
        });

        // A null response becomes an empty item list and empty extras, so later code can read both
        // without a null check.
        listViewModel.getOfferList().observe(getFragmentActivity(), dataSource -> {
            if (dataSource == null) {
                offerwallItems = new ArrayList<>();
                offerwallSimple = new OfferDataSource();
            } else {
                offerwallItems = dataSource.getItems();
                offerwallSimple = dataSource.getExtras();
            }
            // The layout waits for the CPC list. If the CPC list is still missing, its own
            // observer will call listLayout when it arrives.
            if (cpcOfferwallItems != null) {
                listLayout();
            }

            if (offerwallSimple != null) {
                Logger2.info(TAG, "offerwall simple : " + offerwallSimple.toString());
            }
        });

        listViewModel.getCpcItems().observe(getFragmentActivity(), itemList -> {
            // A null or empty CPC result is stored as an empty list rather than null. That marks
            // it as arrived, so no second request is sent.
            cpcOfferwallItems = new ArrayList<>();

            if (itemList != null && !itemList.isEmpty()) {
                cpcOfferwallItems = itemList;
            }

            // The layout is built here only when offer items are present. With an empty offer
            // list, the offer observer is the one that triggers it.
            if (offerwallItems != null && !offerwallItems.isEmpty()) {
                listLayout();
            }
        });

        listViewModel.getError().observe(getFragmentActivity(), error -> {
            if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                // Codes 9999 and 71 show a confirm dialog that closes the screen when pressed. Any
                // other error with a message only shows a toast, and errors without a message are
                // ignored.
                if (error.getCode() == 9999 || error.getCode() == 71) {
                    serverDialogFinish(error.getMessage());
                } else {
                    ToastUtil.makeText(context, error.getMessage()).show();
                }
            }
        });

        listViewModel.getLoading().observe(getFragmentActivity(), isLoading -> {
            if (isLoading) {
                OfferwallUtils.showDialog(progress);
            } else {
                closeProgress();
            }
        });
    }

    private void closeProgress() {
        OfferwallUtils.dismissDialog(progress);
    }

    /**
     * Any exception while building or showing the dialog is printed, and the screen stays open.
     */
    private void serverDialogFinish(String message) {
        try {
            DialogUtils.createConfirmDialog(
                    context,
                    message,
                    (dialog, which) -> {
                        dialog.dismiss();
                        closeView();
                    }).show();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * With check-in enabled, page 0 is the check-in fragment and is refreshed only if it has that
     * type. Every other page is cast to OfferListFragment. A position at or past the page count
     * does nothing.
     */
    public void refreshTab(int position) {
        if (eltetecFragmentArray != null && eltetecFragmentArray.size() > position) {
            if (DeviceUtils.hasCheckIn(context, getUserInfo()) && position == 0) {
                if (eltetecFragmentArray.get(position) instanceof OfferwallTabFragment) {
                    ((OfferwallTabFragment) eltetecFragmentArray.get(position)).refreshTab();
                }
            } else {
                ((OfferListFragment) eltetecFragmentArray.get(position)).refreshTab();
            }
        }
    }

    /**
     * Uses the same page layout as refreshTab. It must run after initViewPager has created
     * eltetecFragmentArray.
     */
    public void refreshOfferwallItems(int position) {
        if (eltetecFragmentArray.size() > position) {
            if (DeviceUtils.hasCheckIn(context, getUserInfo()) && position == 0) {
                if (eltetecFragmentArray.get(position) instanceof OfferwallTabFragment) {
                    ((OfferwallTabFragment) eltetecFragmentArray.get(position)).refreshItems();
                }
            } else {
                ((OfferListFragment) eltetecFragmentArray.get(position)).refreshItems();
            }
        }
    }

    /**
     * An out-of-range position skips the scroll but still reports an action to closeImpl.
     */
    public void scrollToTop(int position) {
        if (eltetecFragmentArray.size() > position) {
            if (DeviceUtils.hasCheckIn(context, getUserInfo()) && position == 0) {
                if (eltetecFragmentArray.get(position) instanceof OfferwallTabFragment) {
                    ((OfferwallTabFragment) eltetecFragmentArray.get(position)).scrollToTop();
                }
            } else {
                ((OfferListFragment) eltetecFragmentArray.get(position)).scrollToTop();
            }
        }
        onAction();
    }

    /**
     * Each explicit action resets the throttle stamp used by onActionScroll.
     */
    private void onAction() {
        if (closeImpl != null) {
            onActionScrollEventTime = System.currentTimeMillis();
            closeImpl.onAction();
        }
    }

    /**
     * Throttles scroll reports to one per five seconds. For example, onAction at 0 ms, then a
     * scroll at 3000 ms is dropped and a scroll at 5001 ms is forwarded and becomes the new stamp.
     */
    private void onActionScroll() {
        if (closeImpl != null && System.currentTimeMillis() - onActionScrollEventTime > 5000) {
            onActionScrollEventTime = System.currentTimeMillis();
            closeImpl.onAction();
        }
    }

    /**
     * True when height divided by width is below 1.2. For example, 1800×2000 gives 1.11 and
     * returns true, while 1080×2340 gives 2.17 and returns false. Any display wider than it is
     * tall also returns true.
     */
    private boolean isFoldPhone() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = size.x;
        int height = size.y;
        return (float) height / width < 1.2f;
    }

    private void overScrollNever() {
        if (eltetecViewPager != null && eltetecViewPager.getChildAt(0) != null) {
            eltetecViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /**
     * Tabs scroll above 4 pages, or above 8 when the view info says landscape. For example, 5
     * portrait tabs are fixed on a display with a ratio below 1.2 and scrollable otherwise, and 7
     * or more tabs always scroll once past the threshold.
     */
    private void overScrollTab(int p_size) {
        boolean isScroll = p_size > 4;

        if (OfferwallUtils.hasViewInfo(getUserInfo())) {
            if (getUserInfo().getViewInfo().isOrientationLandscape()) {
                isScroll = p_size > 8;
            }
        }

        if (isScroll) {
            if (isFoldPhone()) {
                if (p_size < 7) {
                    tabGravityFix();
                } else {
                    tabScrollableFix();
                }
            } else {
                tabScrollableFix();
            }
        } else {
            tabGravityFix();
        }
    }

    private void tabGravityFix() {
        eltetecTabLayout.setTabMode(TabLayout.MODE_FIXED);
        eltetecTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void tabScrollableFix() {
        eltetecTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        eltetecTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
    }

    private void closeView() {
        if (closeImpl != null) {
            closeImpl.onClose();
        }
    }

    /**
     * Restores the orientation only if the advertising-ID step was entered. It empties both item
     * lists in place, stops the banner timer through its onSlide callback and closes a visible
     * consent dialog.
     */
    public void destroyView() {
        if (isAdPopup) {
            OfferwallUtils.applyOrientationFromStatus(getUserInfo());
        }

        if (offerwallItems != null) {
            offerwallItems.clear();
        }

        if (cpcOfferwallItems != null) {
            cpcOfferwallItems.clear();
        }

        if (stopEndlessBannerTimerImpl != null) {
            stopEndlessBannerTimerImpl.onSlide();
        }

        if (adidDialog != null && adidDialog.isShowing()) {
            adidDialog.dismiss();
        }
    }

    /**
     * Returns null and initialises nothing when the subclass has no activity. Otherwise the
     * returned view is the one from getTabView after full wiring.
     */
    public View getView(EltetecCloseImpl impl) {
        if (getFragmentActivity() != null) {
            closeImpl = impl;

            context = getFragmentActivity();
            View tabView = getTabView(context);
            init(tabView);
            return tabView;
        } else {
            return null;
        }
    }

    /**
     * Despite its name, this only applies the orientation chosen from the user info.
     */
    private void darkMode() {
        OfferwallUtils.applyOrientationIfNeeded(context, getUserInfo());
    }

    private void getAdvIdPopup() {
        try {
            if (adidDialog != null && adidDialog.isShowing()) {
                adidDialog.dismiss();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        showAdvIdDialog();
    }

    /**
     * Slides the view down by its own height. It becomes INVISIBLE at the end, so it keeps its
     * layout space. A view that is not VISIBLE is skipped, and a cancelled hide hands off to
     * showView.
     */
    private void hideView(final View target) {
        if (isHiding || target.getVisibility() != View.VISIBLE) {
            return;
        }

        ViewPropertyAnimator animator = target
                .animate()
                .translationY(target.getHeight())
                .setInterpolator(INTERPOLATOR)
                .setDuration(ANIMATION_DURATION);

        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                isHiding = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                isHiding = false;
                target.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                isHiding = false;
                showView(target);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) { }
        });

        animator.start();
    }

    /**
     * Makes the view VISIBLE at the start, so the slide back to translation 0 can be seen. An
     * already visible view is skipped, and a cancelled show hands off to hideView.
     */
    private void showView(final View target) {
        if (isShowing || target.getVisibility() == View.VISIBLE) {
            return;
        }

        ViewPropertyAnimator animator = target
                .animate()
                .translationY(0f)
                .setInterpolator(INTERPOLATOR)
                .setDuration(ANIMATION_DURATION);

        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                isShowing = true;
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                isShowing = false;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                isShowing = false;
                hideView(target);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) { }
        });

        animator.start();
    }

    /**
     * style is a Typeface style constant applied to the default family. NORMAL gets the gray_04
     * colour, and any other style gets the subclass's selected colour. Tabs without a custom view
     * or without a text1 child are left unchanged.
     */
    private void setDefaultTabLayoutStyle(TabLayout.Tab tab, int style) {
        if (tab != null && tab.getCustomView() != null) {
            TextView title = tab.getCustomView().findViewById(android.R.id.text1);
            if (title != null) {
                title.setTypeface(null, style);

                if (style == Typeface.NORMAL) {
                    title.setTextColor(ContextCompat.getColor(context, R.color.eltetec_offerwall_gray_04));
                } else {
                    title.setTextColor(getSelectedTabIndicatorColor());
                }
            }
        }
    }

    /**
     * Puts the default item layout on every tab and makes only the tab at getFirstTabPosition
     * bold.
     */
    private void setupTabLayout(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.eltetec_tab_view_default_item);
                setDefaultTabLayoutStyle(tab, i == getFirstTabPosition() ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    public View getDefaultFooterView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.eltetec_footer_default, null, false);
    }

    /**
     * Replaces any visible dialog before creating a new one. Reject stores disagreement and
     * reports permission denied. Accept needs both checkboxes, stores agreement, saves the user id
     * on the device type checked by isSpc, and asks the server to record the agreement, whose
     * observer then continues the flow.
     */
    private void showAdvIdDialog() {
        if (adidDialog != null && adidDialog.isShowing()) {
            adidDialog.dismiss();
        }

        adidDialog = DialogUtils.createAgreeDialog(context, getUserInfo().getViewInfo().isOrientationLandscape() , offerwallAgree.getAgreeText(), new AgreeListener() {
            @Override
            public void onReject() {
                adidDialog.dismiss();
                AppUtils.getInstance().setAgreed(context, false);
                if (closeImpl != null) {
                    closeImpl.onPermissionDenied();
                }
            }

            @Override
            public void onAccept() {
                Logger2.info(TAG, "[OFFERWALL] isAgreeChecked=" + isAgreeChecked + ", isAgreeCheckdService=" + isAgreeCheckdService);
                if (isAgreeChecked && isAgreeCheckdService) {
                    adidDialog.dismiss();

                    if (DeviceUtils.isSpc(context)) {
                        AppUtils.getInstance().saveUserId(context, getUserInfo().getUserId());
                    }
                    AppUtils.getInstance().setAgreed(context, true);
                    requestAgreeUpdate();
                }
            }

            @Override
            public void onSecondChecked(boolean isAgree) {
                isAgreeCheckdService = isAgree;
            }

            @Override
            public void onFirstChecked(boolean isAgree) {
                isAgreeChecked = isAgree;
            }
        });
        adidDialog.show();
    }

    private void requestAgreeCheck() {
        if (listViewModel != null) {
            listViewModel.requestInit(context, getUserInfo());
        }
    }

    private void requestAgreeUpdate() {
        if (listViewModel != null) {
            listViewModel.requestAgree(context, getUserInfo());
        }
    }

    private void requestList() {
        if (listViewModel != null) {
            listViewModel.requestOffers(context, getUserInfo(), offerwallSimple);
        }
    }

    /**
     * The null check lets this run only until the first CPC response has been stored.
     */
    private void requestCPCList() {
        if (listViewModel != null && cpcOfferwallItems == null) {
            listViewModel.requestBanner(context, getUserInfo());
        }
    }

    /**
     * In mode three the first CPC item goes to index 0 and each further one to a random index from
     * 1 to size−1, so never at the end. For example, 4 offers plus a first CPC item make 5, and
     * the next CPC item lands at 1–4. When the mode flag is true the CPC list is reset to empty,
     * so the merge happens once.
     */
    public void addCPCItem(boolean isModeThree) {
        if (isModeThree) {
            if (cpcOfferwallItems != null && !cpcOfferwallItems.isEmpty()) {
                if (offerwallItems == null) {
                    offerwallItems = new ArrayList<>();
                }
                for (int i = 0; i < cpcOfferwallItems.size(); i++) {
                    if (i == 0) {
                        offerwallItems.add(0, cpcOfferwallItems.get(0));
                    } else {
                        int index = new Random().nextInt(offerwallItems.size() - 1) + 1;
                        offerwallItems.add(index, cpcOfferwallItems.get(i));
                    }
                }
            }
            cpcOfferwallItems = new ArrayList<>();
        }
    }

    /**
     * Returns the point value from the user info as the colour.
     */
    public int getDefaultSelectedTabIndicatorColor() {
        return OfferwallUtils.getPointValue(getUserInfo());
    }

    /**
     * One branch of DeviceUtils checks yields exactly two labels. Otherwise a check-in or simple
     * label comes first when check-in is on, followed by two more. The last label depends on
     * isDisableCPS.
     */
    public List<Integer> getDefaultTabList() {
        List<Integer> tabList = new ArrayList<>();

        if (DeviceUtils.isLPoint(context)) {
            tabList.add(R.string.eltetec_offerwall_lpoint_tab_1);
            tabList.add(isDisableCPS() ? R.string.eltetec_offerwall_lpoint_tab_3 : R.string.eltetec_offerwall_lpoint_tab_2);
        } else {
            if (DeviceUtils.hasCheckIn(context, getUserInfo())) {
                if (DeviceUtils.isCheckInTab(context)) {
                    tabList.add(R.string.eltetec_offerwall_tab_checkin);
                } else {
                    tabList.add(R.string.eltetec_offerwall_tab_simple);
                }
            }

            tabList.add(R.string.eltetec_offerwall_tab_1);
            tabList.add(isDisableCPS() ? R.string.eltetec_offerwall_tab_3 : R.string.eltetec_offerwall_tab_2);
        }
        return tabList;
    }

    /**
     * With check-in on, tab 0 is the check-in page, so it returns an empty list and the normal tab
     * shifts to index 1. Any other index gets the complementary items. For example, with tabs
     * check-in, normal and CPS, index 1 gets non-CPS items and index 2 gets CPS items.
     */
    public ArrayList<OfferItem> getDefaultItems(ArrayList<OfferItem> itemList, int tabIndex) {
        ArrayList<OfferItem> defaultList = new ArrayList<>();
        //체크인 탭 있을 시
        //0번째 count 후 리턴
        //0번째는 체크인 탭, 그 다음부터 일반, CPS
        if (DeviceUtils.hasCheckIn(context, getUserInfo()) && tabIndex == 0) {
            return defaultList;
        }
        int defaultIndex = DeviceUtils.hasCheckIn(context, getUserInfo()) ? 1 : 0;

        if (itemList != null && !itemList.isEmpty()) {
            // The CPC merge writes into offerwallItems, so it shows up here only when itemList is
            // that same list.
            addCPCItem(OfferwallUtils.isModeThree(getUserInfo()));

            // Without tabs the whole list is returned unfiltered, after the merge.
            if (!isTabType()) {
                return itemList;
            }

            // With the flag on, the split is by campaign type 1 instead of the CPS flag: the
            // normal tab gets every type other than 1, and the other tab gets type 1.
            if (isDisableCPS()) {
                for (OfferItem item : itemList) {
                    if (tabIndex == defaultIndex)  {
                        if (item.getCampaign().getType() != 1) {
                            defaultList.add(item);
                        }
                    } else {
                        if (item.getCampaign().getType() == 1) {
                            defaultList.add(item);
                        }
                    }
                }
            } else {
                for (OfferItem item : itemList) {
                    if (tabIndex == defaultIndex)  {
                        if (!item.getCampaign().isCps()) {
                            defaultList.add(item);
                        }
                    } else {
                        if (item.getCampaign().isCps()) {
                            defaultList.add(item);
                        }
                    }
                }
            }
        }
        return defaultList;
    }

    public boolean isDefaultScrollUp() {
        return false;
    }

    /**
     * Tab labels depend on the user category. Category 2 gives 3 labels, 3 gives 4, 4 gives 7 and
     * 5 gives 3. Any other category gives 4, or 3 when DeviceUtils.isKeyboardApp is true. Missing
     * user info gives an empty list.
     */
    public List<Integer> getScrollTabList() {
        List<Integer> tabList = new ArrayList<>();

        if (getUserInfo() != null) {
            int category = getUserInfo().getCategory();
            if (category == 2) {
                tabList.add(R.string.eltetec_offerwall_category_main_all);
                tabList.add(R.string.eltetec_offerwall_category_main2_1);
                tabList.add(R.string.eltetec_offerwall_category_main2_2);
            } else if (category == 3) {
                tabList.add(R.string.eltetec_offerwall_category_main_all);
                tabList.add(R.string.eltetec_offerwall_category_main3_1);
                tabList.add(R.string.eltetec_offerwall_category_main3_2);
                tabList.add(R.string.eltetec_offerwall_category_main3_3);
            } else if (category == 4) {
                tabList.add(R.string.eltetec_offerwall_category_main_all);
                tabList.add(R.string.eltetec_offerwall_category_main4_1);
                tabList.add(R.string.eltetec_offerwall_category_main4_2);
                tabList.add(R.string.eltetec_offerwall_category_main4_3);
                tabList.add(R.string.eltetec_offerwall_category_main4_4);
                tabList.add(R.string.eltetec_offerwall_category_main4_5);
                tabList.add(R.string.eltetec_offerwall_category_main4_6);
            } else if (category == 5) {
                tabList.add(R.string.eltetec_offerwall_category_main_all);
                tabList.add(R.string.eltetec_offerwall_category_main5_1);
                tabList.add(R.string.eltetec_offerwall_category_main5_2);
            } else {
                tabList.add(R.string.eltetec_offerwall_category_main_all);
                tabList.add(R.string.eltetec_offerwall_category_main1_1);
                tabList.add(R.string.eltetec_offerwall_category_main1_2);

                if (!DeviceUtils.isKeyboardApp(context)) {
                    tabList.add(R.string.eltetec_offerwall_category_main1_3);
                }
            }
        }
        return tabList;
    }

    /**
     * Tab 0 returns the whole list, and tab n returns the items whose campaign subcategory equals
     * n. CPC items are merged only for category 2.
     */
    public ArrayList<OfferItem> getScrollTabItems(ArrayList<OfferItem> itemList, int tabIndex) {
        ArrayList<OfferItem> defaultList = new ArrayList<>();

        if (itemList != null && !itemList.isEmpty()) {
            addCPCItem(getUserInfo() != null && getUserInfo().getCategory() == 2);
            if (tabIndex == 0) {
                return itemList;
            }

            for (int i = 0; i < itemList.size(); i++) {
                OfferItem item = itemList.get(i);
                if (item != null && item.getCampaign().getSubCategory() == tabIndex) {
                    defaultList.add(item);
                }
            }
        }
        return defaultList;
    }

    /**
     * The single callback object shared by every page fragment. It gives them the progress dialog,
     * the removed-ids list, footer control, reloads and activity reports.
     */
    private final OfferItemGroup tabImpl = new OfferItemGroup() {
        @Override
        public void onClose() {
            closeView();
        }

        @Override
        public Dialog getProgressDialog() {
            return progress;
        }

        @Override
        public ArrayList<String> getRemovedIds() {
            return removeItem;
        }

        // Shows the footer and, when the scroll-button flag is on, the scroll-top button. The
        // action report is throttled by onActionScroll.
        @Override
        public void showFooter() {
            showView(eltetecFooterContainer);
            if (isScrollButton()) {
                eltetecScrollTopContainer.setVisibility(View.VISIBLE);
            }
            onActionScroll();
        }

        @Override
        public void hideFooter() {
            // Hides the footer and the scroll-top button only if they are currently visible.
            if (eltetecFooterContainer != null && eltetecFooterContainer.getVisibility() == View.VISIBLE) {
                hideView(eltetecFooterContainer);
            }
            if (isScrollButton()) {
                if (eltetecScrollTopContainer != null && eltetecScrollTopContainer.getVisibility() == View.VISIBLE) {
                    eltetecScrollTopContainer.setVisibility(View.GONE);
                }
            }
            onActionScroll();
        }

        @Override
        public void reloadList() {
            requestList();
        }

        @Override
        public void onAction() {
            EltetecBaseTabView.this.onAction();
        }

        // Stores the check-in info in the response extras and pushes them to page 0 when that page
        // is the check-in fragment, then refreshes it.
        @Override
        public void onCheckInInfo(CheckInInfo info) {
            if (info != null && DeviceUtils.hasCheckIn(context, getUserInfo())) {
                offerwallSimple.setCheckIn(info);
                if (eltetecFragmentArray != null &&
                        eltetecFragmentArray.get(0) != null &&
                        eltetecFragmentArray.get(0) instanceof OfferwallTabFragment) {
                    OfferwallTabFragment fragment = ((OfferwallTabFragment) eltetecFragmentArray.get(0));
                    fragment.setCallback(offerwallSimple);
                    fragment.refreshTab();
                }
            }
        }

        @Override
        public void setBannerTimer(OnBannerSlideListener impl) {
            // Kept so that destroyView can stop the banner timer.
            stopEndlessBannerTimerImpl = impl;
        }

        @Override
        public void onFirstItemVisible(boolean bool) {
            Logger2.debug(TAG, ">>>>>>>> wasFirstItemVisible : " + bool);
            wasFirstItemVisible(bool);
        }
    };

    /**
     * With check-in on, index 0 becomes an OfferwallTabFragment fed the response extras. Every
     * other index becomes an OfferListFragment fed getItems for that index.
     */
    private void tabSetting() {
        for (int i = 0; i < getTabList().size(); i++) {
            if (DeviceUtils.hasCheckIn(context, getUserInfo()) && i == 0) {
                eltetecFragmentArray.add(OfferwallTabFragment.newInstance(i, getUserInfo(), tabImpl));
                if (eltetecFragmentArray.get(i) instanceof OfferwallTabFragment) {
                    ((OfferwallTabFragment) eltetecFragmentArray.get(i)).setCallback(offerwallSimple);
                }
            } else {
                eltetecFragmentArray.add(OfferListFragment.newTabInstance(i, getUserInfo(), tabImpl));
                if (eltetecFragmentArray.get(i) instanceof OfferListFragment) {
                    ((OfferListFragment) eltetecFragmentArray.get(i)).setItems(getItems(offerwallItems, i));
                }
            }
        }
        // Attaching the mediator creates the tabs and labels them from getTabList, so that list
        // must match the number of fragments added above.
        new TabLayoutMediator(eltetecTabLayout, eltetecViewPager, (tab, position) -> tab.setText(getTabList().get(position))).attach();
    }
}
