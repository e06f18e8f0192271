package app.card.diff

import androidx.recyclerview.widget.DiffUtil
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail

/** Compares two card lists: the same card is the same cid, unchanged when all its fields match. */
class CardDiffCallback(
    private val oldList: List<NPayCardDetail>,
    private val newList: List<NPayCardDetail>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].cid == newList[newItemPosition].cid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
