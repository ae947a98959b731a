/*
 * Backs a ViewPager2 with one CommonFragment page per HomePageEntity.Tiled. getItemCount sizes the
 * pager from the list, and createFragment builds each page, passing it the item's elementValue and
 * elementName through its arguments Bundle.
 */
package com.mitario.wsplanet.adapter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mitario.wsplanet.entity.HomePageEntity
import com.mitario.wsplanet.ui.fragment.CommonFragment

open class ViewPager2Adapter(context: AppCompatActivity, private val list: List<HomePageEntity.Tiled>?) : FragmentStateAdapter(context) {


    private fun getFragment(elementValue: String?, elementName: String?): Fragment {
        val args = Bundle()
        args.putString("eleValue", elementValue)
        args.putString("elementName", elementName)
        val fragment = CommonFragment()
        fragment.arguments = args
        return fragment
    }


    /**
     * The list must be non-null whenever the pager asks for its size, because !! throws on null.
     */
    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun createFragment(position: Int): Fragment {
        val elementValue = list?.get(position)?.elementValue
        val elementName = list?.get(position)?.elementName

        return getFragment(elementValue,elementName)

    }
}
