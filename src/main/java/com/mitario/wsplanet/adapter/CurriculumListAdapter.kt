/*
 * Shows a curriculum list in a RecyclerView with three kinds of row: a title row, a plain image
 * row, and image rows sized by a per-item aspect ratio before the image URL is loaded with
 * coilLoad. The init block registers each view-type number with a listener that inflates its
 * binding and binds a CurriculumListBean. onItemViewType then picks each item's number from
 * layerType and type, so each bean's type must divide 60 into one of the registered constants.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.telvoro.base.ktx.coilLoad
import com.mitario.wsplanet.bean.CurriculumListBean
import com.mitario.wsplanet.databinding.ItemCurriculumImgBinding
import com.mitario.wsplanet.databinding.ItemCurriculumIpImgBinding
import com.mitario.wsplanet.databinding.ItemCurriculumTitleBinding

class CurriculumListAdapter : BaseMultiItemAdapter<CurriculumListBean>() {

    class TitleVH(val viewBinding: ItemCurriculumTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVH(val viewBinding: ItemCurriculumImgBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemIpVH(val viewBinding: ItemCurriculumIpImgBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        /**
         * Each constant is 60 over a divisor, so 60 / type in onItemViewType lands on one of them:
         * type 1 gives 60 (title), 2 gives 30, 3 gives 20, 4 gives 15, and 6 gives 10, the same
         * number layerType 5 is routed to.
         */
        private const val TITLE_TYPE = 60
        private const val IMAGE_ONE_TYPE = 60 / 2
        private const val IMAGE_TWO_TYPE = 60 / 3
        private const val IMAGE_THREE_TYPE = 60 / 4
        private const val IMAGE_FOUR_TYPE = 60 / 6
    }

    var title: String? = null

    /**
     * Each addItemType call returns the adapter, which lets the five registrations and
     * onItemViewType be chained.
     */
    init {
        addItemType(
            TITLE_TYPE,
            object : OnMultiItemAdapterListener<CurriculumListBean, TitleVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TitleVH {
                    val binding =
                        ItemCurriculumTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                    return TitleVH(binding)
                }

                override fun onBind(holder: TitleVH, position: Int, item: CurriculumListBean?) {
                    holder.viewBinding.title.text = item?.title
                }

                // Returning true makes the title row fill every column when the layout manager
                // lays items out in a grid.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            }
        ).addItemType(
            IMAGE_ONE_TYPE,
            object : OnMultiItemAdapterListener<CurriculumListBean, ItemVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    val binding = ItemCurriculumImgBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemVH(binding)
                }

                // This type keeps the image's size from the inflated layout and applies no ratio.
                override fun onBind(holder: ItemVH, position: Int, item: CurriculumListBean?) {
                    holder.viewBinding.img.coilLoad(item?.url)
                }
            }
        ).addItemType(
            IMAGE_TWO_TYPE,
            object : OnMultiItemAdapterListener<CurriculumListBean, ItemVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    return ItemVH(
                        ItemCurriculumImgBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }

                override fun onBind(holder: ItemVH, position: Int, item: CurriculumListBean?) {
                    run {
                        // Holders are recycled across items, so the ratio is set on every bind.
                        // With sizeX 3 and sizeY 4, the string is "3: 4", which ConstraintLayout
                        // reads as width to height. The cast throws ClassCastException if the
                        // image's parent is not a ConstraintLayout.
                        holder.viewBinding.img.layoutParams =
                            (holder.viewBinding.img.layoutParams as ConstraintLayout.LayoutParams).apply {
                                dimensionRatio = "${item?.sizeX}: ${item?.sizeY}"
                            }
                    }
                    holder.viewBinding.img.coilLoad(item?.url)
                }
            }
        ).addItemType(
            IMAGE_THREE_TYPE,
            object : OnMultiItemAdapterListener<CurriculumListBean, ItemVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    return ItemVH(
                        ItemCurriculumImgBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }

                override fun onBind(holder: ItemVH, position: Int, item: CurriculumListBean?) {
                    run {
                        holder.viewBinding.img.layoutParams =
                            (holder.viewBinding.img.layoutParams as ConstraintLayout.LayoutParams).apply {
                                // This repeats the ratio handling of the 20 type on the 15 type,
                                // with the same layout and holder.
                                dimensionRatio = "${item?.sizeX}: ${item?.sizeY}"
                            }
                    }
                    holder.viewBinding.img.coilLoad(item?.url)
                }
            }
        ).addItemType(
            IMAGE_FOUR_TYPE,
            object : OnMultiItemAdapterListener<CurriculumListBean, ItemIpVH> {
                // Only this type inflates the IP image binding, wrapped in its own holder class.
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemIpVH {
                    return ItemIpVH(
                        ItemCurriculumIpImgBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemIpVH,
                    position: Int,
                    item: CurriculumListBean?
                ) {
                    run {
                        holder.viewBinding.img.layoutParams =
                            (holder.viewBinding.img.layoutParams as ConstraintLayout.LayoutParams).apply {
                                // This sets the same width-to-height ratio as the other sized
                                // types, on the IP layout's image.
                                dimensionRatio = "${item?.sizeX}: ${item?.sizeY}"
                            }
                    }
                    holder.viewBinding.img.coilLoad(item?.url)
                }
            }
        ).onItemViewType { position, list ->
            // Layer type 5 always uses the IP image layout; other items map to TITLE_TYPE / type
            return@onItemViewType when (list[position]?.layerType) {
                5 -> {
                    IMAGE_FOUR_TYPE
                }

                else -> {
                    // Integer division maps type to a view type, for example 60 / 4 = 15,
                    // IMAGE_THREE_TYPE. A null type throws NullPointerException through !!, and 0
                    // throws ArithmeticException. A divisor such as 5 gives 12, which matches none
                    // of the constants.
                    TITLE_TYPE / list[position]?.type!!
                }
            }
        }
    }


}
