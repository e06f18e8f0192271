package com.naver.android.techfinlib.register.npki

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalleria.ksw.RSKSWCertificate
import com.naver.android.techfinlib.R

/**
 * One certificate of the list (npki_list_item): its subject, issuer and expiry date, and a delete
 * button that shows only in the deletable mode. The row's tag is the certificate's subject DN.
 */
internal class NPKIViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val subjectText: TextView = itemView.findViewById(R.id.title_text)
    private val issuerText: TextView = itemView.findViewById(R.id.subtitle_text)
    private val expiryText: TextView = itemView.findViewById(R.id.date_text)
    private val deleteButton: ImageButton = itemView.findViewById(R.id.close_button)

    fun bind2(certificate: RSKSWCertificate, deletable: Boolean) {
        // The row carries its subject DN: the list screens read it from the clicked view's tag.
        itemView.tag = certificate.subjectDn
        subjectText.text = certificate.subjectCn
        issuerText.text = certificate.issuerOrg
        expiryText.text = certificate.notAfterDate
        deleteButton.visibility = if (deletable) View.VISIBLE else View.GONE
    }

    fun setOnDeleteClickListener(listener: (View) -> Unit) {
        deleteButton.setOnClickListener(listener)
    }
}
