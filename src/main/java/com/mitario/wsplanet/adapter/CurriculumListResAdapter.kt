/*
 * Feeds a multi-type RecyclerView list of CurriculumListBean rows, binding either a title text or
 * an image URL loaded through coilLoad. The init block registers six view type keys, each with its
 * own create and bind listener. It then installs the onItemViewType mapper, which turns each row's
 * type field, and for layerType 17 its position, into one of those keys. The mapper and the
 * registered keys must stay in step, so every key the mapper can return needs a matching
 * addItemType call.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.telvoro.base.ktx.coilLoad
import com.mitario.wsplanet.bean.CurriculumListBean
import com.mitario.wsplanet.databinding.ItemCurriculumImg914Binding
import com.mitario.wsplanet.databinding.ItemCurriculumImgBinding
import com.mitario.wsplanet.databinding.ItemCurriculumIpImgBinding
import com.mitario.wsplanet.databinding.ItemCurriculumTitleBinding
import androidx.recyclerview.widget.RecyclerView

class CurriculumListResAdapter : BaseMultiItemAdapter<CurriculumListBean>() {

    /**
     * Holder for the shared single-image layout: the IMAGE_ONE to IMAGE_FOUR types all inflate and
     * bind this same layout and differ only in their view type key.
     */
    class ItemVH(val viewBinding: ItemCurriculumImgBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemIpVH(val viewBinding: ItemCurriculumIpImgBinding) : RecyclerView.ViewHolder(viewBinding.root)


    /**
     * Holder for the separate 914 image layout, used only by IMAGE_FIVE_TYPE.
     */
    class Item914VH(val viewBinding: ItemCurriculumImg914Binding) : RecyclerView.ViewHolder(viewBinding.root)


    class TitleVH(val viewBinding: ItemCurriculumTitleBinding) : RecyclerView.ViewHolder(viewBinding.root)


    companion object {
        /**
         * Keys 60, 30, 20, 15 and 10 are exactly 60 divided by type values 1, 2, 3, 4 and 6, which
         * is how onItemViewType reaches them; for example, a row with type 3 yields 60 / 3 = 20,
         * which is IMAGE_TWO_TYPE.
         */
        private const val TITLE_TYPE = 60
        private const val IMAGE_ONE_TYPE = 30
        private const val IMAGE_TWO_TYPE = 20
        private const val IMAGE_THREE_TYPE = 15
        private const val IMAGE_FOUR_TYPE = 10
        /**
         * 101 lies outside every result 60 / type can give, since integer division of 60 by any
         * non-zero Int stays within -60..60, so this key is reached only through the layerType 17
         * branch.
         */
        private const val IMAGE_FIVE_TYPE = 101

    }

    init {
        addItemType(TITLE_TYPE, object : OnMultiItemAdapterListener<CurriculumListBean, TitleVH> {
            override fun onBind(holder: TitleVH, position: Int, item: CurriculumListBean?) {
                // A null item sets the title text to null.
                holder.viewBinding.title.text = item?.title
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): TitleVH {
                val inflate = ItemCurriculumTitleBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return TitleVH(inflate)
            }

            // Only the title type overrides this to return true, so in a layout that honours
            // full-span items a title takes a whole row while image rows keep their normal span.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }
        })

        // The four image registrations below have identical bodies and differ only by key, so
        // supporting another type value means registering another copy under the matching 60 /
        // type key.
        addItemType(IMAGE_ONE_TYPE, object : OnMultiItemAdapterListener<CurriculumListBean, ItemVH> {
            override fun onBind(holder: ItemVH, position: Int, item: CurriculumListBean?) {
                holder.viewBinding.img.coilLoad(item?.url)
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemVH {
                val inflate = ItemCurriculumImgBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return ItemVH(inflate)
            }
        })

        addItemType(IMAGE_TWO_TYPE, object : OnMultiItemAdapterListener<CurriculumListBean, ItemVH> {
            override fun onBind(holder: ItemVH, position: Int, item: CurriculumListBean?) {
                holder.viewBinding.img.coilLoad(item?.url)
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemVH {
                val inflate = ItemCurriculumImgBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return ItemVH(inflate)
            }
        })

        addItemType(IMAGE_THREE_TYPE, object : OnMultiItemAdapterListener<CurriculumListBean, ItemVH> {
            override fun onBind(holder: ItemVH, position: Int, item: CurriculumListBean?) {
                holder.viewBinding.img.coilLoad(item?.url)
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemVH {
                val inflate = ItemCurriculumImgBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return ItemVH(inflate)
            }

        })

        addItemType(IMAGE_FOUR_TYPE, object : OnMultiItemAdapterListener<CurriculumListBean, ItemVH> {
            override fun onBind(holder: ItemVH, position: Int, item: CurriculumListBean?) {
                holder.viewBinding.img.coilLoad(item?.url)
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemVH {
                val inflate = ItemCurriculumImgBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return ItemVH(inflate)
            }
        })

        addItemType(
            IMAGE_FIVE_TYPE,
            object : OnMultiItemAdapterListener<CurriculumListBean, Item914VH> {
                override fun onBind(holder: Item914VH, position: Int, item: CurriculumListBean?) {
                    holder.viewBinding.img.coilLoad(item?.url)
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): Item914VH {
                    return Item914VH(
                        ItemCurriculumImg914Binding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }
            })

        // Layer type 17 shows its first two items in the 914 layout; others span by 60 / type
        onItemViewType { position, list ->
            if (list[position].layerType == 17) {
                // Positions 0 and 1 are counted across the whole list, so only the first two rows
                // of the adapter can take the 914 layout, and only when their own layerType is 17.
                if(position==0||position==1){
                    IMAGE_FIVE_TYPE
                }else{
                    // Every later row of layerType 17 falls back to the 60 / type rule; type must
                    // not be 0, because Int division by zero throws ArithmeticException.
                    60 / list[position].type
                }
            } else {
                // For example, a row with layerType 5 and type 6 at position 0 gives 60 / 6 = 10,
                // IMAGE_FOUR_TYPE, because the position check applies only under layerType 17.
                60 / list[position].type
            }
        }
    }



}
