/*
 * Backs a RecyclerView of saved login IDs with one row per entry in idList, binding each row
 * through SimpleLoginViewHolder.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSimpleLoginBinding
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.callback.LogoutEventCallback
import loginid.LoginIdStore

class SimpleLoginAdapter(
    private val activity: Activity,
    private val idList: List<String>,
    private val simpleIdCallback: LoginIdStore,
    private val logoutCallback: LogoutEventCallback?,
) : RecyclerView.Adapter<SimpleLoginViewHolder>() {
    override fun onBindViewHolder(
        holder: SimpleLoginViewHolder,
        position: Int,
    ) {
        val id = idList[position]
        // A row gets the logged-in binding with the logout callback only while DorvoTecManager
        // reports a login and a callback was supplied; otherwise a null callback falls back to the
        // plain binding.
        if (DorvoTecManager.isLoggedIn() && logoutCallback != null) {
            holder.bindLoginState(activity, id, simpleIdCallback, logoutCallback)
        } else {
            holder.bind(activity, id, simpleIdCallback)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SimpleLoginViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val itemSimpleLoginBinding = ItemSimpleLoginBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return SimpleLoginViewHolder(itemSimpleLoginBinding)
    }

    override fun getItemCount(): Int = idList.size

    companion object {
        const val TAG = "SimpleLoginAdapter"
    }
}
