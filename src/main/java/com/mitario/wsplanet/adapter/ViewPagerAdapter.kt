/*
 * Supplies one CurriculumListFragment per HomePageEntity.Tiled to a classic ViewPager through
 * FragmentStatePagerAdapter, passing each item's elementValue and elementName as fragment
 * arguments.
 */
package com.mitario.wsplanet.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.mitario.wsplanet.entity.HomePageEntity
import com.mitario.wsplanet.ui.fragment.CurriculumListFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and the other
 * pages stop at STARTED.
 */
open class ViewPagerAdapter(
    private val list: List<HomePageEntity.Tiled>?,
    fragmentManager: FragmentManager
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        return list!!.size
    }

    override fun getItem(position: Int): Fragment {
        val elementValue = list?.get(position)?.elementValue
        val elementName = list?.get(position)?.elementName
        return getFragment(elementValue,elementName)
    }

    private fun getFragment(elementValue: String?, elementName: String?): Fragment {
        val args = Bundle()
        // The value is stored under "eleValue", not "elementValue", so the fragment can only read
        // it back under that exact key.
        args.putString("eleValue", elementValue)
        args.putString("elementName", elementName)
        val fragment = CurriculumListFragment()
        fragment.arguments = args
        return fragment
    }
}
