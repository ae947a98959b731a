/*
 * Renders a home-page feed in a RecyclerView, where each HomePagesEntity becomes one card whose
 * layout depends on its layerType. The init block registers thirteen view types with
 * BaseMultiItemAdapter. Each registration pairs an onCreate, which inflates a view-binding layout
 * into the matching inner ViewHolder, with an onBind, which calls the matching itemTypeN method.
 * Every itemTypeN follows the same steps: show or hide the title based on isShowTheTitle, clear
 * every image slot of the possibly recycled holder, then fill slots in order from tiledList and
 * attach one click listener per filled slot. A tap on a filled slot passes that slot's Tiled entry
 * to the onItemChildClick callback supplied to the constructor, and repeat taps within 300 ms are
 * dropped.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.telvoro.base.ktx.coilLoadFade
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.mitario.wsplanet.databinding.ItemType12Binding
import com.mitario.wsplanet.databinding.ItemType17Binding
import com.mitario.wsplanet.databinding.ItemType1Binding
import com.mitario.wsplanet.databinding.ItemType24Binding
import com.mitario.wsplanet.databinding.ItemType28Binding
import com.mitario.wsplanet.databinding.ItemType30Binding
import com.mitario.wsplanet.databinding.ItemType31Binding
import com.mitario.wsplanet.databinding.ItemType32Binding
import com.mitario.wsplanet.databinding.ItemType33Binding
import com.mitario.wsplanet.databinding.ItemType34Binding
import com.mitario.wsplanet.databinding.ItemType3Binding
import com.mitario.wsplanet.databinding.ItemType5Binding
import com.mitario.wsplanet.databinding.ItemType8Binding
import com.mitario.wsplanet.entity.HomePagesEntity

/**
 * data is read only by the view-type lookup in init and is not passed to the superclass
 * constructor. It must therefore hold the same entries at the same positions as the items the
 * adapter binds, or a row can get a layout that does not match the item bound into it.
 */
class MultipleItemKxxqQuickAdapter(data: MutableList<HomePagesEntity>, val onItemChildClick: (HomePagesEntity.Tiled) -> Unit) :
    BaseMultiItemAdapter<HomePagesEntity>() {
    /**
     * View-type ids given to addItemType and returned by onItemViewType; they must stay distinct
     * so each id selects exactly one listener.
     */
    companion object {
        /**
         * ONE_TYPE is 29, not 1, and serves as the id for both layerType 1 and layerType 29; no
         * other constant here uses 29, so there is no clash.
         */
        private const val ONE_TYPE = 29
        private const val THREE_TYPE = 3
        private const val FiVE_TYPE = 5
        private const val EIGHT_TYPE = 8
        private const val TWELVE_TYPE = 12
        private const val SEVENTEEN_TYPE = 17
        private const val TWENTY_FOUR_TYPE = 24
        private const val TWENTY_EIGHT_TYPE = 28
        private const val THIRTY_TYPE = 30
        private const val THIRTY_ONE_TYPE = 31
        private const val THIRTY_TWO_TYPE = 32
        private const val THIRTY_THREE_TYPE = 33
        private const val THIRTY_FOUR_TYPE = 34
    }

    /**
     * addItemType returns the adapter, so the thirteen registrations chain and onItemViewType is
     * attached last. Every id the lookup can return has a listener registered in this chain.
     */
    init {
        // item arrives nullable and is passed straight through; each itemTypeN turns a null item
        // into a hidden title and all slots empty.
        addItemType(ONE_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemOne> {
            override fun onBind(holder: ItemOne, position: Int, item: HomePagesEntity?) {
                itemType1(holder, item)
            }

            // attachToParent is false because RecyclerView adds the row itself; passing parent
            // still lets the layout's root params be resolved.
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemOne {
                return ItemOne(ItemType1Binding.inflate(LayoutInflater.from(context), parent, false))
            }
        })
            .addItemType(THREE_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemThree> {
                override fun onBind(holder: ItemThree, position: Int, item: HomePagesEntity?) {
                    itemType3(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemThree {
                    return ItemThree(ItemType3Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            .addItemType(FiVE_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemFive> {
                override fun onBind(holder: ItemFive, position: Int, item: HomePagesEntity?) {
                    itemType5(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemFive {
                    return ItemFive(ItemType5Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            .addItemType(EIGHT_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemEight> {
                override fun onBind(holder: ItemEight, position: Int, item: HomePagesEntity?) {
                    itemType8(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemEight {
                    return ItemEight(ItemType8Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            .addItemType(TWELVE_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemTwelve> {
                override fun onBind(holder: ItemTwelve, position: Int, item: HomePagesEntity?) {
                    itemType12(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemTwelve {
                    return ItemTwelve(ItemType12Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            .addItemType(SEVENTEEN_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemSeventeen> {
                override fun onBind(holder: ItemSeventeen, position: Int, item: HomePagesEntity?) {
                    itemType17(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemSeventeen {
                    return ItemSeventeen(ItemType17Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            .addItemType(TWENTY_FOUR_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemTwentyFour> {
                override fun onBind(holder: ItemTwentyFour, position: Int, item: HomePagesEntity?) {
                    itemType24(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemTwentyFour {
                    return ItemTwentyFour(ItemType24Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            .addItemType(TWENTY_EIGHT_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemTwentyEight> {
                override fun onBind(holder: ItemTwentyEight, position: Int, item: HomePagesEntity?) {
                    itemType28(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemTwentyEight {
                    return ItemTwentyEight(ItemType28Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            .addItemType(THIRTY_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemThirty> {
                override fun onBind(holder: ItemThirty, position: Int, item: HomePagesEntity?) {
                    itemType30(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemThirty {
                    return ItemThirty(ItemType30Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            .addItemType(THIRTY_ONE_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemThirtyOne> {
                override fun onBind(holder: ItemThirtyOne, position: Int, item: HomePagesEntity?) {
                    itemType31(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemThirtyOne {
                    return ItemThirtyOne(ItemType31Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            .addItemType(THIRTY_TWO_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemThirtyTwo> {
                override fun onBind(holder: ItemThirtyTwo, position: Int, item: HomePagesEntity?) {
                    itemType32(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemThirtyTwo {
                    return ItemThirtyTwo(ItemType32Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            .addItemType(THIRTY_THREE_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemThirtyThree> {
                override fun onBind(holder: ItemThirtyThree, position: Int, item: HomePagesEntity?) {
                    itemType33(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemThirtyThree {
                    return ItemThirtyThree(ItemType33Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            .addItemType(THIRTY_FOUR_TYPE, object : OnMultiItemAdapterListener<HomePagesEntity, ItemThirtyFour> {
                override fun onBind(holder: ItemThirtyFour, position: Int, item: HomePagesEntity?) {
                    itemType34(holder, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemThirtyFour {
                    return ItemThirtyFour(ItemType34Binding.inflate(LayoutInflater.from(context), parent, false))
                }

            })
            //根据layerType选择Item类型
            .onItemViewType { position, list ->
                when (data[position].layerType) {
                    // layerType is read from the constructor's data at position, not from the list
                    // argument, so a position past data's end throws IndexOutOfBoundsException.
                    // Example: an entity with layerType 1 gets id 29 and binds through itemType1.
                    1 -> ONE_TYPE
                    3 -> THREE_TYPE
                    5 -> FiVE_TYPE
                    8 -> EIGHT_TYPE
                    // layerType 2 has no layout of its own and shares the three-slot EIGHT_TYPE
                    // card with layerType 8.
                    2 -> EIGHT_TYPE
                    12 -> TWELVE_TYPE
                    17 -> SEVENTEEN_TYPE
                    24 -> TWENTY_FOUR_TYPE
                    28 -> TWENTY_EIGHT_TYPE
                    // layerType 29 resolves to the same id as layerType 1, so the two are
                    // indistinguishable once rendered.
                    29 -> ONE_TYPE
                    30 -> THIRTY_TYPE
                    31 -> THIRTY_ONE_TYPE
                    32 -> THIRTY_TWO_TYPE
                    33 -> THIRTY_THREE_TYPE
                    // Any layerType not listed, for example 0 or 99, falls to else and renders
                    // with the four-slot THREE_TYPE layout.
                    34 -> THIRTY_FOUR_TYPE
                    else -> THREE_TYPE
                }
            }
    }

    /**
     * Binds the six-slot card used for layerType 1 and 29.
     */
    private fun itemType1(holder: ItemOne, item: HomePagesEntity?) {//六个图片卡片
        // The comparison runs on a nullable receiver, so a null item or any value other than
        // exactly 1 takes the else branch.
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            // The tag holds the holder's layout position as of this bind; it is written only in
            // the shown branch.
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            // Clearing the text as well as hiding the view matters because the holder may come
            // from a card that showed a title.
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        // List order fixes placement: tiledList[0] goes to iv1, tiledList[1] to iv2, and so on up
        // to iv6.
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1,
            holder.viewBinding.iv2,
            holder.viewBinding.iv3,
            holder.viewBinding.iv4,
            holder.viewBinding.iv5,
            holder.viewBinding.iv6,
        )
        // Recycled holders keep the previous card's drawables and listeners. Wiping all six first
        // means a holder reused from a six-tile card for a four-tile card leaves iv5 and iv6 blank
        // and unclickable.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        // A null or empty tiledList leaves every slot in the cleared state.
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                // Tiles beyond the slot count are skipped: with eight tiles, indices 6 and 7 are
                // not shown.
                if (i < v.size) {
                    // The tile's imageJson goes through TelvoroImgJsonUtil.getMainImage, that
                    // result goes through UrlConfig.getImgUrl, and coilLoadFade loads the
                    // resulting URL into the slot.
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    // Each slot's listener closes over its own lastClickTimeMs, which starts at
                    // bind time, so a tap within 300 ms of binding is also dropped. Example: bound
                    // at t=1000, taps at 1200 (gap 200, dropped), 1400 (gap 400, fires), 1650
                    // (dropped) and 1701 (fires). Rebinding installs a new listener and restarts
                    // the clock.
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        // The test is strictly greater than: a tap exactly 300 ms after the last
                        // accepted one is still ignored.
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            // A for-loop index is a fresh value each iteration, so each listener
                            // keeps its own slot's index and reports its own tile.
                            onItemChildClick.invoke(tiledList[i])
                            // Only accepted taps move the window. Taps every 200 ms from a bind at
                            // 0 fire at 400 and 800 and drop at 200 and 600, so every second tap
                            // gets through.
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Four-slot card for layerType 3 and for every layerType without its own case.
     */
    private fun itemType3(holder: ItemThree, item: HomePagesEntity?) {
        // A null item or a value other than 1 hides the title.
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1, holder.viewBinding.iv2, holder.viewBinding.iv3, holder.viewBinding.iv4
        )
        // Clearing all four slots first stops a recycled holder from showing stale tiles in
        // positions this item does not fill.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                // Only the first four tiles are shown; any fifth tile or later is passed over.
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    // Same 300 ms window as the other cards, timed per slot from this bind.
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            onItemChildClick.invoke(tiledList[i])
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Six-slot card for layerType 5; the same slot count as itemType1 but inflated from
     * ItemType5Binding.
     */
    private fun itemType5(holder: ItemFive, item: HomePagesEntity?) {
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1,
            holder.viewBinding.iv2,
            holder.viewBinding.iv3,
            holder.viewBinding.iv4,
            holder.viewBinding.iv5,
            holder.viewBinding.iv6,
        )
        // With three tiles, iv4 to iv6 stay cleared, with no drawable and no listener.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    // A tap invokes onItemChildClick with the Tiled entry at this slot's index.
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            onItemChildClick.invoke(tiledList[i])
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Three-slot card shared by layerType 8 and layerType 2.
     */
    private fun itemType8(holder: ItemEight, item: HomePagesEntity?) {
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1, holder.viewBinding.iv2, holder.viewBinding.iv3
        )
        // Resetting all three slots is what keeps a reused holder from carrying over a previous
        // card's third image when this item has only two tiles.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            // Indices from 3 upward fail the bound check, so only three tiles ever appear.
            for (i in tiledList.indices) {
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            onItemChildClick.invoke(tiledList[i])
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-slot card for layerType 12: only tiledList[0] is shown and clickable, and the loop
     * walks the remaining indices without using them.
     */
    private fun itemType12(holder: ItemTwelve, item: HomePagesEntity?) {
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(holder.viewBinding.iv1)
        // Clearing iv1 first means an item with an empty tiledList shows no image and ignores
        // taps.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    // Listener for the only slot, with the same per-slot 300 ms window.
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            onItemChildClick.invoke(tiledList[i])
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Six-slot card for layerType 17.
     */
    private fun itemType17(holder: ItemSeventeen, item: HomePagesEntity?) {
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1, holder.viewBinding.iv2, holder.viewBinding.iv3, holder.viewBinding.iv4,
            holder.viewBinding.iv5, holder.viewBinding.iv6
        )
        // All six slots are wiped before filling, so slot content always reflects this item alone.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    // Each of up to six listeners keeps a separate timer, so quick taps on two
                    // different slots both fire.
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            onItemChildClick.invoke(tiledList[i])
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Five-slot card for layerType 24.
     */
    private fun itemType24(holder: ItemTwentyFour, item: HomePagesEntity?) {
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1,
            holder.viewBinding.iv2,
            holder.viewBinding.iv3,
            holder.viewBinding.iv4,
            holder.viewBinding.iv5
        )
        // A reused holder that previously showed five tiles is blanked here before fewer tiles are
        // drawn.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                // Up to five tiles are shown; a sixth tile and later ones are dropped.
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            onItemChildClick.invoke(tiledList[i])
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Five-slot card for layerType 28, with the same slot count as itemType24 but its own
     * ItemType28Binding layout.
     */
    private fun itemType28(holder: ItemTwentyEight, item: HomePagesEntity?) {
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1,
            holder.viewBinding.iv2,
            holder.viewBinding.iv3,
            holder.viewBinding.iv4,
            holder.viewBinding.iv5
        )
        // Slots not reached by the loop below keep the null drawable and null listener set here.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    // The timer starts at this bind, so a tap right after the card scrolls into
                    // view can be ignored.
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            onItemChildClick.invoke(tiledList[i])
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Seven-slot card for layerType 30.
     */
    private fun itemType30(holder: ItemThirty, item: HomePagesEntity?) {
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1,
            holder.viewBinding.iv2,
            holder.viewBinding.iv3,
            holder.viewBinding.iv4,
            holder.viewBinding.iv5,
            holder.viewBinding.iv6,
            holder.viewBinding.iv7
        )
        // Clearing seven slots covers every view this layout exposes to the loop.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                // Tiles at index 7 and higher fall outside the seven slots and are not shown.
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            onItemChildClick.invoke(tiledList[i])
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Eight-slot card for layerType 31, the largest slot count of any layout here.
     */
    private fun itemType31(holder: ItemThirtyOne, item: HomePagesEntity?) {
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1,
            holder.viewBinding.iv2,
            holder.viewBinding.iv3,
            holder.viewBinding.iv4,
            holder.viewBinding.iv5,
            holder.viewBinding.iv6,
            holder.viewBinding.iv7,
            holder.viewBinding.iv8
        )
        // With eight slots, stale content from a recycled holder can sit in any of iv1 to iv8,
        // hence the full reset.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            // Passes the tapped tile, not the whole HomePagesEntity, to the
                            // callback.
                            onItemChildClick.invoke(tiledList[i])
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Two-slot card for layerType 32.
     */
    private fun itemType32(holder: ItemThirtyTwo, item: HomePagesEntity?) {
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1,
            holder.viewBinding.iv2,
        )
        // An item with one tile leaves iv2 cleared and unclickable.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                // Only indices 0 and 1 pass the bound check.
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            onItemChildClick.invoke(tiledList[i])
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Seven-slot card for layerType 33, the same count as itemType30 with its own layout.
     */
    private fun itemType33(holder: ItemThirtyThree, item: HomePagesEntity?) {
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1,
            holder.viewBinding.iv2,
            holder.viewBinding.iv3,
            holder.viewBinding.iv4,
            holder.viewBinding.iv5,
            holder.viewBinding.iv6,
            holder.viewBinding.iv7
        )
        // All seven slots are reset so a partial tiledList leaves the trailing slots empty.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    // Each slot's listener and timer are replaced on every bind of this holder.
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            onItemChildClick.invoke(tiledList[i])
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }


    /**
     * Five-slot card for layerType 34.
     */
    private fun itemType34(holder: ItemThirtyFour, item: HomePagesEntity?) {
        if (item?.isShowTheTitle == 1) {
            holder.viewBinding.tv.text = item.pageAlias
            holder.viewBinding.tv.visibility = View.VISIBLE
            holder.viewBinding.tv.tag = holder.layoutPosition
        } else {
            holder.viewBinding.tv.text = ""
            holder.viewBinding.tv.visibility = View.GONE
        }
        val v: List<ImageView> = listOf(
            holder.viewBinding.iv1,
            holder.viewBinding.iv2,
            holder.viewBinding.iv3,
            holder.viewBinding.iv4,
            holder.viewBinding.iv5,
        )
        // Resets five slots; the loop below fills at most that many.
        v.forEach { it.setImageDrawable(null); it.setOnClickListener(null) }
        val tiledList = item?.tiledList
        if (!tiledList.isNullOrEmpty()) {
            for (i in tiledList.indices) {
                if (i < v.size) {
                    v[i].coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(tiledList[i].imageJson)))
                    //300毫秒内的重复点击忽略
                    var lastClickTimeMs = System.currentTimeMillis()
                    // Taps closer than 300 ms apart on the same slot report the tile once.
                    v[i].setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTimeMs > 300) {
                            onItemChildClick.invoke(tiledList[i])
                            // The window restarts only from this accepted tap.
                            lastClickTimeMs = currentTimeMillis
                        }
                    }
                }
            }
        }
    }


    /**
     * ViewHolders hold their view binding so each bind method reaches slots and the title by id.
     * As inner classes, each one keeps a reference to this adapter instance.
     */
    inner class ItemOne(val viewBinding: ItemType1Binding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class ItemThree(val viewBinding: ItemType3Binding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class ItemFive(val viewBinding: ItemType5Binding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class ItemEight(val viewBinding: ItemType8Binding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class ItemTwelve(val viewBinding: ItemType12Binding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class ItemSeventeen(val viewBinding: ItemType17Binding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class ItemTwentyFour(val viewBinding: ItemType24Binding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class ItemTwentyEight(val viewBinding: ItemType28Binding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class ItemThirty(val viewBinding: ItemType30Binding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class ItemThirtyOne(val viewBinding: ItemType31Binding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class ItemThirtyTwo(val viewBinding: ItemType32Binding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class ItemThirtyThree(val viewBinding: ItemType33Binding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for THIRTY_FOUR_TYPE, created in that type's onCreate from ItemType34Binding.
     */
    inner class ItemThirtyFour(val viewBinding: ItemType34Binding) : RecyclerView.ViewHolder(viewBinding.root)
}
