/*
 * Shows a list of Drawable icons, one row per item from ct_item_imgs, loading each into that row's
 * iv_icon ImageView through Glide.
 */
package com.yk.wifi.redrabbit.ui.phonecool

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yk.wifi.redrabbit.R

class CTAppListAdapter(val mcontext: Context) :
    BaseQuickAdapter<Drawable, BaseViewHolder>(R.layout.ct_item_imgs) {
    override fun convert(holder: BaseViewHolder, item: Drawable) {
        // Glide is given the context passed to the constructor, so each load request is tied to
        // that context's lifecycle.
        Glide.with(mcontext).load(item).into(holder.getView<ImageView>(R.id.iv_icon))

    }
}
