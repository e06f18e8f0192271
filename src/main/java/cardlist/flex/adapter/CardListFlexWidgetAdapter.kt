/*
 * Shows the user's payment cards in a flex widget list. Partner and recommended banner entries are
 * dropped both when the adapter is built and on every update. getItemType sends POINT cards to -1
 * and every other kind to -2, createCardViewHolder inflates the point or card layout for that
 * type, and onBindViewHolder2 sends each holder to its matching bind method. Card rows are dimmed
 * and labelled using the QR or MST payment type fixed at construction plus the in-memory
 * unavailable-card check, while the point row reads the current point detail and bank account list
 * from the in-memory repository. Clicks reach the CardClickListener first and then the matching
 * selection callback.
 */
package cardlist.flex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.card.diff.CardDiffCallback
import app.card.ui.CreditCardImageUtil
import app.pay.binding.PayNpayCardBinding
import app.pay.binding.PointCardBinding
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetCardAdapter
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetTailCardItem
import com.pririnor.payapp.feature.pay.core.domain.entity.CardType
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.npay.getStatusMessageRes
import com.pririnor.payapp.feature.pay.ui.widget.flex.CardClickListener
import com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetPaymentType

/**
 * NPay 카드 목록용 FlexWidgetCardAdapter 구현체
 *
 * point 카드와 일반 카드를 통합 관리
 *
 * @param list 카드 데이터
 * @param paymentType QR/MST 결제 타입
 * @param applicable 카드 클릭 리스너
 * @param paymentPreferencesRepository 결제 설정 정보
 * @param isOpenBankingAgreed 보유계좌 조회 약관 동의 여부
 * @param selectedPointCardListener 포인트카드 선택시 이벤트 콜백
 * @param selectedCreditCardListener 신용체크카드 선택시 이벤트 콜백
 * @param selectedAccountListener 계좌 선택시 이벤트 콜백
 */
class CardListFlexWidgetAdapter(
	list: List<NPayCardDetail>,
	tailCardItem: FlexWidgetTailCardItem,
	private val paymentType: FlexWidgetPaymentType,
	private val currentFragment: Fragment,
	private val applicable: CardClickListener,
	private val paymentPreferencesRepository: PaymentPreferencesRepository,
	private val paymentInMemoryRepository: PaymentInMemoryRepository,
	private val isOpenBankingAgreed: Boolean,
	private val selectedPointCardListener: () -> Unit,
	private val selectedCreditCardListener: () -> Unit,
	private val selectedAccountListener: () -> Unit,
	private val selectedAccountRegisterListener: (agreementId: String) -> Unit,
) : FlexWidgetCardAdapter<CardListFlexWidgetAdapter.BaseViewHolder>(tailCardItem) {

	/**
	 * A mutable list made by filter. updateCards replaces its contents in place, so this same
	 * instance stays the one that getCards hands out and that the click handlers index.
	 */
	private val cardDataList = list
		.filter { it.cardKind != CardType.BANNER_PARTNER && it.cardKind != CardType.BANNER_RECOMMENDED }
		.toMutableList()

	/**
	 * 현재 보유한 카드 데이터를 반환합니다.
	 */
	fun getCards(): MutableList<NPayCardDetail> {
		// Returns the backing list itself, not a copy. Changing it from outside skips the DiffUtil
		// notification in updateCards and leaves the rows out of step with the data.
		return cardDataList
	}

	/**
	 * createCardViewHolder treats any type other than VIEW_TYPE_POINT as a card row, so a new type
	 * needs its own branch there as well as here.
	 */
	companion object {
		// ViewType 상수
		private const val VIEW_TYPE_POINT = -1
		private const val VIEW_TYPE_CARD = -2
	}

	override fun getCardCount(): Int {
		return cardDataList.size
	}

	override fun getItemType(position: Int): Int {
		// Only CardType.POINT gets the point row; for example, a list of POINT, credit and check
		// cards yields -1, -2, -2.
		return when (cardDataList[position].cardKind) {
			CardType.POINT -> VIEW_TYPE_POINT
			else -> VIEW_TYPE_CARD
		}
	}

	abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

	override fun onBindViewHolder2(holder: BaseViewHolder, position: Int): BaseViewHolder {
		/**
		 * A holder of neither subclass is returned unbound.
		 */
		when (holder) {
			is PointViewHolder -> bindPointViewHolder(holder)
			is CardViewHolder -> bindCardViewHolder(holder, position)
		}
		return holder
	}

	inner class CardViewHolder(view: View) : BaseViewHolder(view) {
		val binding = PayNpayCardBinding.bind(view)
		init {
			binding.root.setOnClickListener {
				// The position is read at click time rather than captured at bind, so it follows
				// later inserts and removals. NO_POSITION appears while the holder is detached or
				// its item is pending removal, and the click is then ignored.
				val position = bindingAdapterPosition
				if (position == RecyclerView.NO_POSITION) return@setOnClickListener
				val card = cardDataList[position]
				// The shared listener runs before the credit-card callback.
				applicable.onCardSelected(card, position)
				selectedCreditCardListener()
			}
		}
	}

	fun bindCardViewHolder(holder: CardViewHolder, position: Int) {
		val card = cardDataList[position]
		val binding = holder.binding
		val context = binding.root.context

		CreditCardImageUtil.loadCardImage(
			context,
			card,
			binding.cardBgImageView,
			binding.cardNameText,
		)

		// 카드 상태에 따른 UI 설정
		when (paymentType) {
			// The QR branch reads isAvailableForMst, which resolves to isQrCodePayable(). A card
			// also counts as disabled when the in-memory repository marks its cid unavailable.
			FlexWidgetPaymentType.QR -> {
				// QR 결제 관련 로직
				val isEnabled = card.isAvailableForMst && !paymentInMemoryRepository.isCardUnavailable(
					card.cid,
				)
				// dimmed is set first and then read back in the else branch, so the label follows
				// the same enabled result.
				binding.cardBgImageView.dimmed = !isEnabled

				// Listed statuses take precedence over dimming, so their own message shows even
				// when the card is enabled. Every branch sets both label visibilities because
				// recycled holders keep the previous card's state.
				when (card.status) {
					NPayCreditCardServiceStatus.SERVICE_MAINTENANCE,
					NPayCreditCardServiceStatus.BLOCKED,
					NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED,
					NPayCreditCardServiceStatus.ALL_PAYMENT_UNSUPPORTED,
						-> {
						binding.cardStatusText.visibility = View.VISIBLE
						binding.cardNumberText.visibility = View.GONE
						binding.cardStatusText.setText(card.status.getStatusMessageRes())
						binding.cardStatusText.setTextColor(
							context.getColor(R.color.card_status_text),
						)
					}

					else -> {
						// Example: a normal-status card whose cid is marked unavailable has
						// isEnabled false, so dimmed is true and the generic unavailable text
						// replaces the last card number.
						if (binding.cardBgImageView.dimmed) {
							binding.cardStatusText.visibility = View.VISIBLE
							binding.cardNumberText.visibility = View.GONE
							binding.cardStatusText.setText(R.string.card_unavailable)
							binding.cardStatusText.setTextColor(
								context.getColor(R.color.card_status_text),
							)
						} else {
							binding.cardStatusText.visibility = View.GONE
							binding.cardNumberText.visibility = View.VISIBLE
							binding.cardNumberText.text = card.displayLabel
						}
					}
				}
			}
			// Same label rules as QR, but availability comes from isAvailableForPayment, which
			// resolves to isMstPayable(), and MST_UNSUPPORTED takes the place of
			// QRCODE_UNSUPPORTED in the status list.
			FlexWidgetPaymentType.MST -> {
				// MST 결제 관련 로직
				val isEnabled = card.isAvailableForPayment
					&& !paymentInMemoryRepository.isCardUnavailable(card.cid)
				binding.cardBgImageView.dimmed = !isEnabled

				when (card.status) {
					NPayCreditCardServiceStatus.SERVICE_MAINTENANCE,
					NPayCreditCardServiceStatus.BLOCKED,
					NPayCreditCardServiceStatus.ALL_PAYMENT_UNSUPPORTED,
					NPayCreditCardServiceStatus.MST_UNSUPPORTED,
						-> {
						binding.cardStatusText.visibility = View.VISIBLE
						binding.cardNumberText.visibility = View.GONE
						binding.cardStatusText.setText(card.status.getStatusMessageRes())
						binding.cardStatusText.setTextColor(
							context.getColor(R.color.card_status_text),
						)
					}

					else -> {
						if (binding.cardBgImageView.dimmed) {
							binding.cardStatusText.visibility = View.VISIBLE
							binding.cardNumberText.visibility = View.GONE
							binding.cardStatusText.setText(R.string.card_unavailable)
							binding.cardStatusText.setTextColor(
								context.getColor(R.color.card_status_text),
							)
						} else {
							binding.cardStatusText.visibility = View.GONE
							binding.cardNumberText.visibility = View.VISIBLE
							binding.cardNumberText.text = card.displayLabel
						}
					}
				}
			}
		}

		// 카드 이름 표시 여부
		binding.cardNameText.visibility = if (card.isDefaultCard) View.VISIBLE else View.GONE
		// Text is set only for default-image cards; otherwise the view is hidden and keeps
		// whatever text it had before.
		if (card.isDefaultCard) {
			binding.cardNameText.text = card.cardTitle
		}
	}

	inner class PointViewHolder(view: View) : BaseViewHolder(view) {
		val binding = PointCardBinding.bind(view)

		init {
			binding.root.setOnClickListener {
				when (paymentType) {
					FlexWidgetPaymentType.QR -> {
						// The point card key goes to the save method for the current payment type
						// only, before the listeners run.
						paymentPreferencesRepository.saveLastUsedCard(NPayCardDetail.getPointCard().cardKey)
					}
					FlexWidgetPaymentType.MST -> {
						paymentPreferencesRepository.saveMstLastUsedCard(NPayCardDetail.getPointCard().cardKey)
					}
				}
				// The point row reports onAddCardClicked to the shared listener, then runs the
				// point callback.
				applicable.onAddCardClicked()
				selectedPointCardListener()
			}
		}
	}

	fun bindPointViewHolder(holder: PointViewHolder) {
		val binding = holder.binding
		// Both flows are read once by value, not collected, so later emissions show only after a
		// rebind such as refreshPointItem.
		val detail = paymentInMemoryRepository.nPayPointDetailFlow.value
		binding.pointCardView.attachFragment(currentFragment, paymentType)
		binding.pointCardView.setNPayPointDetail(detail)
		binding.pointCardView.bindBankAccountList(
			paymentInMemoryRepository.bankAccountListFlow.value,
			selectedAccountRegisterListener,
			selectedAccountListener,
			isOpenBankingAgreed,
		)
	}

	/**
	 * ViewType에 따라 적절한 ViewHolder와 레이아웃을 생성합니다.
	 */
	override fun createCardViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		return when (viewType) {
			VIEW_TYPE_POINT -> {
				val view = LayoutInflater.from(parent.context)
					.inflate(R.layout.item_point_card, parent, false)
				PointViewHolder(view)
			}
			else -> {
				val view = LayoutInflater.from(parent.context)
					.inflate(R.layout.item_npay_card, parent, false)
				CardViewHolder(view)
			}
		}
	}

	/**
	 * 카드 리스트를 업데이트합니다 (DiffUtil 사용).
	 */
	fun updateCards(newCardList: List<NPayCardDetail>) {
		val filteredNewList = newCardList
			.filter { it.cardKind != CardType.BANNER_PARTNER && it.cardKind != CardType.BANNER_RECOMMENDED }

		// The diff must be computed before the clear because the callback receives cardDataList
		// itself; clearing first would diff against an empty old list. detectMoves is false, so
		// reordered cards are dispatched as removals and insertions.
		val diffResult = DiffUtil.calculateDiff(CardDiffCallback(cardDataList, filteredNewList), false)
		cardDataList.clear()
		cardDataList.addAll(filteredNewList)
		// Dispatch runs after the swap so that rebinds triggered by the notifications index the
		// new contents.
		diffResult.dispatchUpdatesTo(this)
	}

	fun refreshPointItem() {
		// Notifies adapter position 0 with no payload, rebinding whatever row sits there; the
		// point row refreshes this way only when it is first.
		notifyItemChanged(0)
	}
}

// The names this adapter reads on the card and its view binding.
private val NPayCardDetail.cardKind: CardType get() = cardType
private val NPayCardDetail.status: NPayCreditCardServiceStatus get() = serviceStatus
/**
 * The QR check is exposed under this name and the MST check under isAvailableForPayment below;
 * bindCardViewHolder uses each one in its matching branch.
 */
private val NPayCardDetail.isAvailableForMst: Boolean get() = isQrCodePayable()
private val NPayCardDetail.isAvailableForPayment: Boolean get() = isMstPayable()
private val NPayCardDetail.isDefaultCard: Boolean get() = isDefaultCardImage
private val NPayCardDetail.cardTitle: String get() = getCardTitle()
private val NPayCardDetail.displayLabel: String get() = getLastCardNumber()
/**
 * The lastUsedCard value is what the point row saves as the last-used key when clicked.
 */
private val NPayCardDetail.cardKey get() = lastUsedCard
private val PayNpayCardBinding.cardBgImageView get() = bgImage
private val PayNpayCardBinding.cardNameText get() = titleText
private val PayNpayCardBinding.cardStatusText get() = subtitleText
private val PayNpayCardBinding.cardNumberText get() = footerText
