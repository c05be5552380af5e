/*
 * Binds a list of matches into card rows with each match's name, a report action, a photo click
 * and an optional love meter section. The meter shows only when both the match's own flag and the
 * adapter-wide switch are on. Callers push data with setProfiles and toggle the meter with
 * setLoveMeter; both redraw every row. Clicks go back through the constructor lambdas: onItemClick
 * takes no arguments, and onReportClick receives the match's detail id.
 */
package com.dortetor.cupidsquest.adapters

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.databinding.CardMatchesItemBinding
import com.dortetor.cupidsquest.model.matchesResponse.Matches

class ProfilesAdapter(var isLoveMeterEnabled:Boolean,val onItemClick:()->Unit,val onReportClick:(String)->Unit):RecyclerView.Adapter<ProfilesAdapter.ProfileViewHolder>() {

    inner class ProfileViewHolder(val binding:CardMatchesItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Stays null until setProfiles is first called; getItemCount then reports 0, so no row is
     * bound.
     */
    private var profiles:List<Matches>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = DataBindingUtil.inflate<CardMatchesItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.card_matches_item,
            parent,
            false
        )
        return ProfileViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return profiles?.size?:0
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        profiles?.let { p ->
            holder.binding.matchItem = p[position]
            // detail, its id and loveMeterStatus are force-unwrapped, so every match must carry
            // them or binding throws.
            holder.binding.textView.text = p[position].detail!!.displayName
            holder.binding.imgReport.setOnClickListener {
                onReportClick(p[position].detail!!.id!!)
            }
            // Both branches set all four views because holders are recycled. Without this, a row
            // that once showed the meter would keep it when rebound to a match without one.
            if (p[position].loveMeterStatus!!&&isLoveMeterEnabled){
                holder.binding.textView4.visibility = VISIBLE
                holder.binding.imLove.visibility = VISIBLE
                holder.binding.progressBar.visibility = VISIBLE
                holder.binding.tvProgressValue.visibility = VISIBLE
               // The same loveMeter value drives the bar and the text; for example, 72 sets
               // progress 72 and shows "72%".
               holder.binding.progressBar.setProgress(p[position].loveMeter)
                holder.binding.tvProgressValue.text=p[position].loveMeter.toString()+"%"
            }else{
                holder.binding.textView4.visibility = GONE
                holder.binding.imLove.visibility = GONE
                holder.binding.progressBar.visibility = GONE
                holder.binding.tvProgressValue.visibility = GONE
            }

            holder.binding.imageViewProfilePic.setOnClickListener {
                onItemClick()
            }


            // Applies the layout's bindings right away rather than on the next frame, so the row
            // is drawn with the current matchItem.
            holder.binding.executePendingBindings()
        }
    }

    fun setProfiles(profiles:List<Matches>){
        this.profiles = profiles
        notifyDataSetChanged()
    }

    fun setLoveMeter(isEnabled: Boolean) {
        this.isLoveMeterEnabled = isEnabled
        notifyDataSetChanged()
    }
}
