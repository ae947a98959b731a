/*
 * Binds LyricBean items to rows that show the name and one icon chosen from the item id and
 * currentPosition. The adapter never changes currentPosition, so callers must set it and rebind
 * rows.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.bean.LyricBean
import com.mitario.wsplanet.R
import com.mitario.wsplanet.databinding.ItemAudioListBinding

class AudioListAdapter :
    BaseQuickAdapter<LyricBean, AudioListAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemAudioListBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Starts at 0, so the first row shows the play icon until a caller changes this.
     */
    var currentPosition = 0

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: LyricBean?) {
        holder.viewBinding.name.text = item?.videoName
        // This check runs first, so a locked row shows the lock icon even at currentPosition. A
        // null item falls to the else branch.
        if (item?.id == "-401") { // 锁定
            holder.viewBinding.play.setImageResource(R.mipmap.ic_audio_list_lock)
        } else {
            holder.viewBinding.play.setImageResource(if (currentPosition == position) R.mipmap.icon_audio_list_play else R.mipmap.icon_audio_list_pause)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemAudioListBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
