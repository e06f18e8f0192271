/*
 * Feeds a RecyclerView a list of offers, with one header row at adapter position 0 and each
 * OfferItem at its list index plus one. The list-based constructor gives sort-header mode. The
 * data-source constructor gives simple mode, whose header is a banner built from the source. A
 * NaverPay device gets its own header in either mode. Offer rows come from the provider's item
 * view or the default layout, and OfferViewHolder fills them from the item, the offer's settings
 * and device checks. removeItem, refreshItem and getItem take list indexes; the first two add the
 * header offset themselves.
 */
package com.eltetec.offerwall.ui.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.naverPay.NaverPayHeaderViewHolder;
import com.eltetec.offerwall.ui.simple.SimpleBannerViewHolder;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.cache.ImageLoader2;

import offer.OfferItem;

import java.util.List;

import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;
import simple.OfferDataSource;
import offerlist.CustomViewProvider;
import offerlist.OfferItemGroup;
import userdata.UserInfo;
import androidx.core.content.ContextCompat;

public class OfferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * bonusEnabled and eventRewardEnabled are computed once from the offer in the constructor, so
     * changes to the offer later do not reach them.
     */
    private final Context context;
    private final UserInfo offer;
    private final boolean alternateRows;
    private final boolean simpleMode;
    private final List<OfferItem> items;
    private final boolean bonusEnabled;
    private final boolean eventRewardEnabled;

    private final CustomViewProvider customViewProvider;
    private final int spanCount;
    private final ImageLoader2 imageCache;
    private final int screenWidth;

    private OfferDataSource dataSource;
    private OfferItemGroup itemClickListener;

    /**
     * items keeps a reference to the caller's list. setItems clears and refills that list in
     * place, so the list must be mutable, and the caller sees the changes.
     */
    public OfferListAdapter(Context context, UserInfo offer, boolean alternateRows, List<OfferItem> items, CustomViewProvider customViewProvider, int spanCount) {
        this.context = context;
        this.offer = offer;
        this.alternateRows = alternateRows;
        this.dataSource = null;
        this.items = items;
        this.customViewProvider = customViewProvider;
        this.spanCount = spanCount;
        this.simpleMode = false;
        this.imageCache = new ImageLoader2(context);
        this.bonusEnabled = OfferwallUtils.isBonusEnabled(offer);
        this.eventRewardEnabled = OfferwallUtils.isModeThree(offer);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The default display's width in pixels, read once. bindImages uses it to size premium
        // banners.
        screenWidth = size.x;
    }

    /**
     * dataSource must not be null, because its items are read here and its banners and check-in
     * are read when the simple header is created.
     */
    public OfferListAdapter(Context context, UserInfo offer, boolean alternateRows, OfferDataSource dataSource, CustomViewProvider customViewProvider, int spanCount) {
        this.context = context;
        this.offer = offer;
        this.alternateRows = alternateRows;
        this.dataSource = dataSource;
        this.items = dataSource.getItems();
        this.customViewProvider = customViewProvider;
        this.spanCount = spanCount;
        this.simpleMode = true;
        this.imageCache = new ImageLoader2(context);
        this.bonusEnabled = OfferwallUtils.isBonusEnabled(offer);
        this.eventRewardEnabled = OfferwallUtils.isModeThree(offer);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
    }

    @Override
    public int getItemCount() {
        // An empty or null list shows no rows at all, not even the header. Otherwise the header
        // adds one, so 3 items give 4 rows.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are dispatched by class, not by view type. The header holders rebind or refresh
        // their own state and never read items.
        if (holder instanceof SortHeaderViewHolder sortHeaderViewHolder) {
            sortHeaderViewHolder.bind();
        } else if (holder instanceof SimpleBannerViewHolder bannerViewHolder) {
            bannerViewHolder.refresh();
            // The banner holder's state listener is passed on only if an OfferItemGroup has been
            // set through setItemClickListener.
            if (this.itemClickListener != null) {
                itemClickListener.setBannerTimer(bannerViewHolder.getStateListener());
            }
        } else if (holder instanceof NaverPayHeaderViewHolder partnerHeaderViewHolder) {
            partnerHeaderViewHolder.applyHeaderStyle();
        } else {
            // Adapter position 3 maps to items.get(2). The size check skips binding when the list
            // has shrunk since the layout was built.
            int realPosition = position - 1;
            if (items.size() > realPosition) {
                OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
                offerViewHolder.bind(items.get(realPosition), realPosition);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The NaverPay check comes before the simple-mode check, so on those devices the
            // banner header is never built, even in simple mode.
            if (DeviceUtils.isNaverPay(context)) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_header_view_naverpay, parent, false);
                return new NaverPayHeaderViewHolder(v, offer.getCategory());
            } else if (simpleMode) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_header_view_simple, parent, false);
                return new SimpleBannerViewHolder(v, dataSource.getImageBanners(), dataSource.getBanners(), dataSource.getCheckIn(), customViewProvider);
            } else {
                // The provider's header view is used when it returns non-null. Otherwise the
                // default sort header layout is inflated.
                View v = customViewProvider != null && customViewProvider.getHeaderView(parent) != null ?
                        customViewProvider.getHeaderView(parent) : LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_header_sort, parent, false);
                return new SortHeaderViewHolder(v);
            }
        } else {
            // Offer rows likewise prefer the provider's item view. A custom view may lack some
            // ids, which leaves the matching holder fields null.
            View v = customViewProvider != null && customViewProvider.getItemView(parent) != null
                    ? customViewProvider.getItemView(parent) : LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_default, parent, false);
            return new OfferViewHolder(v);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<OfferItem> items) {
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    /**
     * Fields stay null when the inflated view lacks the matching id. Most bind steps check for
     * that, but titleText and rewardText are used without a check.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder {
        CardView cardContainer;
        CardView voteCard;
        CardView iconCardContainer;
        FrameLayout layoutContainer;
        AppCompatTextView typeText;
        AppCompatTextView titleText;
        AppCompatTextView contentText;
        AppCompatTextView rewardText;
        AppCompatTextView eventRewardText;
        AppCompatImageView iconImage;
        AppCompatImageView bannerImage;
        AppCompatImageView rewardIcon;
        RelativeLayout typeContainer;
        View dividerView;

        public OfferViewHolder(@NonNull View v) {
            super(v);

            bindViews(v);
        }

        public void bindViews(View v) {
            layoutContainer = v.findViewById(R.id.eltetec_layout_container);
            cardContainer = v.findViewById(R.id.eltetec_card_layout_container);
            iconCardContainer = v.findViewById(R.id.eltetec_card_image_icon);
            typeContainer = v.findViewById(R.id.eltetec_type_container);
            typeText = v.findViewById(R.id.eltetec_type);
            titleText = v.findViewById(R.id.eltetec_title);
            contentText = v.findViewById(R.id.eltetec_content);
            bannerImage = v.findViewById(R.id.eltetec_banner);
            iconImage = v.findViewById(R.id.eltetec_image_icon);
            rewardIcon = v.findViewById(R.id.eltetec_reward_icon);
            rewardText = v.findViewById(R.id.eltetec_reward);
            voteCard = v.findViewById(R.id.eltetec_vote);

            // eventRewardText is looked up only when the device supports event rewards and the
            // offer is in mode three. Otherwise it stays null and bindEventReward skips the
            // struck-through regular reward.
            if (DeviceUtils.supportsEventReward(context) && eventRewardEnabled) {
                eventRewardText = v.findViewById(R.id.eltetec_event_reward);
            }
        }

        public void bindTitleAndContent(OfferItem item) {
            titleText.setText(item.getAction().getTitle());
            if (contentText != null) {
                if (OfferwallUtils.isModeOneOrLess(offer) || OfferwallUtils.isModeTwo(offer)) {
                    contentText.setText(item.getAction().getDescription());
                } else {
                    if (item.getAction().isPremium()) {
                        contentText.setText(item.getAction().getDescription());
                    } else {
                        contentText.setText(item.getAction().getDescription());
                    }
                }
            }
        }

        /**
         * Fills the row in a fixed order: title, type, images, divider, then reward text, which
         * depends on the offer's mode and device checks.
         */
        public void bindAll(OfferItem item, int position) {
            bindTitleAndContent(item);
            bindType(item);
            bindImages(item);
            updateDivider(position);
            bindReward(item);
        }

        public void bindPlusPointReward(OfferItem item) {
            rewardText.setText(OfferwallUtils.formatPlusPoint(context, item.getReward().getCoin(), offer));
        }

        public void bindReward(OfferItem item) {
            // When bonus is off, nothing in this method runs, and the reward views keep what their
            // layout defines.
            if (bonusEnabled) {
                // pointValue is used as a color value for the vote card and reward text, not as an
                // amount.
                int pointValue = OfferwallUtils.getPointValue(offer);
                if (voteCard != null) {
                    voteCard.setCardBackgroundColor(pointValue);
                }

                // 설치 확인
                if (OfferwallUtils.isModeOneOrLess(offer) && !offer.getViewInfo().isInstallCheckHidden() && item.getAction().getTryFlag() == 1) {
                    String rewardText = context.getString(R.string.eltetec_offerwall_install_check);
                    setRewardText(pointValue, rewardText);
                } else {
                    // The device checks run in order and only the first match applies. If none
                    // matches, rewardIcon keeps the visibility it had before.
                    if (rewardIcon != null) {
                        if (DeviceUtils.usesCustomRewardIcon(context)) {
                            rewardIcon.setVisibility(View.VISIBLE);
                            rewardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eltetec_reward_finnq));
                        }
                        else if (DeviceUtils.usesStatusRewardIcon(context)) {
                            rewardIcon.setVisibility(View.VISIBLE);
                            rewardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eltetec_reward_daily_funding));
                        }
                        else if (DeviceUtils.hidesSortHeader(context)) {
                            rewardIcon.setVisibility(View.GONE);
                        }
                    }
                    // Only one reward format is chosen, in this order: event reward, plus-point
                    // format, NaverPay amount in black, the hidden-sort-header point color, then
                    // the default. The default shows points with a unit in mode one or lower, and
                    // plus points otherwise.
                    if (DeviceUtils.supportsEventReward(context) && eventRewardEnabled) {
                        bindEventReward(item, pointValue);
                    }
                    else if (DeviceUtils.usesPlusPointFormat(context)) {
                        bindPlusPointReward(item);
                    }
                    else if (DeviceUtils.isNaverPay(context)) {
                        int colorResId = ContextCompat.getColor(context, R.color.eltetec_black);
                        String rewardText = OfferwallUtils.formatAmountWithUnit(item.getReward().getCoin(), offer);
                        setRewardText(colorResId, rewardText);
                    }
                    else if (DeviceUtils.hidesSortHeader(context)) {
                        int colorResId = ContextCompat.getColor(context, R.color.eltetec_offerwall_kb_point_color);
                        String rewardText = OfferwallUtils.formatPlusAmount(context, item.getReward().getCoin(), offer);
                        setRewardText(colorResId, rewardText);
                    }
                    else {
                        String rewardText = OfferwallUtils.isModeOneOrLess(offer) ? OfferwallUtils.formatPointWithUnit(item.getReward().getCoin(), offer)
                                : OfferwallUtils.formatPlusPoint(context, item.getReward().getCoin(), offer);
                        setRewardText(pointValue, rewardText);
                    }
                }
            }
        }

        public void bindType(OfferItem item) {
            // The same color is used for the container stroke and the label text. typeContainer's
            // background must be a GradientDrawable, since it is cast without a check.
            int typeColor = OfferwallUtils.getTypeColor(context, item.getCampaign());
            if (typeContainer != null) {
                GradientDrawable gradientDrawable = (GradientDrawable) typeContainer.getBackground();

                // 1dp converted to pixels, so the outline keeps the same visible width across
                // screen densities.
                int strokePx = OfferwallUtils.dpToPxInt(context, 1f);
                gradientDrawable.setStroke(strokePx, typeColor);
            }

            if (typeText != null) {
                typeText.setTextColor(typeColor);
                typeText.setText(item.getCampaign().getAdCategory());
            }
        }

        public void bindImages(OfferItem item) {
            // On plus-point devices, premium offers hide the icon card. Elsewhere the icon is
            // always loaded when the view exists.
            if (iconCardContainer != null && DeviceUtils.usesPlusPointFormat(context)) {
                if (!item.getAction().isPremium()) {
                    iconCardContainer.setVisibility(View.VISIBLE);
                    // The old drawable is cleared first so that a recycled row does not show the
                    // previous item's image while the new one loads.
                    iconImage.setImageDrawable(null);
                    imageCache.load(item.getApp().getIconUrl(), iconImage);
                } else {
                    iconCardContainer.setVisibility(View.GONE);
                }
            } else if (iconImage != null) {
                iconImage.setImageDrawable(null);
                imageCache.load(item.getApp().getIconUrl(), iconImage);
            }

            if (bannerImage != null) {
                // Only premium offers with a non-empty premium image show the banner. All other
                // rows hide it, so recycled rows do not keep a stale banner.
                if (item.getAction().isPremium() && !TextUtils.isEmpty(item.getAction().getPremiumImage())) {
                    ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
                    int margin = DeviceUtils.usesPlusPointFormat(context) ? 32 : 20;
                    float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, context.getResources().getDisplayMetrics());
                    // The height is half of the screen width minus the margin. For example, at
                    // density 3 a 20dp margin is 60px, so a 1080px screen gives (1080 - 60) / 2 =
                    // 510px, and 32dp gives 492px.
                    layoutParams.height = (int) ((screenWidth - (int) height) / 2f);
                    bannerImage.setLayoutParams(layoutParams);

                    bannerImage.setVisibility(View.VISIBLE);
                    bannerImage.setImageDrawable(null);
                    imageCache.load(item.getAction().getPremiumImage(), bannerImage);
                } else {
                    bannerImage.setVisibility(View.GONE);
                }
            }
        }

        public void bindEventReward(OfferItem item, int pointValue) {
            // With the publisher's event on, the event coin is the main reward and the regular
            // coin is shown struck through. With it off, only the regular coin is shown.
            if (offer.getPublisher().isEventEnabled()) {
                rewardText.setText(OfferwallUtils.formatPlusPoint(context, item.getReward().getEventCoin(), offer));
                if (eventRewardText != null) {
                    // The strike-through flag is added on top of rewardText's paint flags, not
                    // eventRewardText's own.
                    eventRewardText.setPaintFlags(rewardText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    eventRewardText.setText(context.getString(R.string.eltetec_offerwall_fanplus_event_reward, OfferwallUtils.formatPointWithUnit(item.getReward().getCoin(), offer)));
                }
            } else {
                rewardText.setText(OfferwallUtils.formatPointWithUnit(item.getReward().getCoin(), offer));
            }
            rewardText.setTextColor(pointValue);
        }

        public void bind(OfferItem item, int position) {
            bindAll(item, position);
            setupItemClick(item);
        }

        public void updateDivider(int position) {
            if (alternateRows && dividerView != null) {
                if (position % 2 == 0) {
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    dividerView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Callers pass an already resolved color value here, not a resource id, and setTextColor
         * applies it directly.
         */
        public void setRewardText(int colorResId, String text) {
            rewardText.setTextColor(colorResId);
            rewardText.setText(text);
        }

        /**
         * Nothing is clickable without a provider. layoutContainer is preferred over
         * cardContainer. The listener is replaced on every bind, so it always carries the row's
         * current item.
         */
        public void setupItemClick(OfferItem item) {
            if (customViewProvider != null) {
                if (layoutContainer != null) {
                    layoutContainer.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            customViewProvider.onItemClick(item);
                        }
                    });
                } else if (cardContainer != null) {
                    cardContainer.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            customViewProvider.onItemClick(item);
                        }
                    });
                }
            }
        }
    }

    /**
     * In the code shown here, the listener is only used to receive the banner holder's state
     * listener when the banner binds.
     */
    public void setItemClickListener(OfferItemGroup itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * This only sends notifications; the item must already be removed from the list, because
     * getItemCount reads the list. Index 2 notifies adapter position 3 and rebinds the rows from
     * there on.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position + 1);
        notifyItemRangeChanged(position + 1, getItemCount());
    }

    public class SortHeaderViewHolder extends RecyclerView.ViewHolder {
        CardView sortContainer;
        AppCompatTextView sortText;
        AppCompatTextView coinText;

        public SortHeaderViewHolder(View v) {
            super(v);

            bindViews(v);
        }

        public void bindViews(View v) {
            sortContainer = v.findViewById(R.id.eltetec_sort_container);
            sortText = v.findViewById(R.id.eltetec_sort_text);
            coinText = v.findViewById(R.id.eltetec_coin);
        }

        public void setupSortClick() {
            // Sorting is clickable only outside simple mode and when a provider exists.
            // eltetec_sort_container must be present in the header view.
            if (customViewProvider != null && !simpleMode) {
                sortContainer.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        customViewProvider.onSortClick(sortText);
                    }
                });
            }
        }

        /**
         * The sort text takes the offer's point color only when that color is non-zero and the
         * device uses neither the plus-point format nor a fixed sort text color.
         */
        public void updateHeader() {
            if (DeviceUtils.hidesSortHeader(context)) {
                sortContainer.setVisibility(View.GONE);
            }

            if (OfferwallUtils.getPointValue(offer) != 0
                    && !DeviceUtils.usesPlusPointFormat(context) && !DeviceUtils.keepsSortTextColor(context)
                    && !simpleMode) {
                sortText.setTextColor(OfferwallUtils.getPointValue(offer));
            }
            if (coinText != null) {
                coinText.setText(OfferwallUtils.getPointText(context, offer));
            }
        }

        /**
         * The header is refreshed before the click is wired, and both run again on every rebind.
         */
        public void bind() {
            updateHeader();
            setupSortClick();
        }
    }

    /**
     * The list index is shifted by one for the header, so index 0 refreshes adapter position 1.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position + 1);
    }

    /**
     * Only simple headers created after this call read the new source. items stays the list
     * captured by the constructor.
     */
    public void setDataSource(OfferDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Takes a list index, not an adapter position, so there is no header offset. It returns null
     * for an index past the end.
     */
    public OfferItem getItem(int position) {
        if (items.size() > position) {
            return items.get(position);
        }
        return null;
    }
}
