/*
 * Supplies one fragment per list entry for a ViewPager, and getItem creates a new fragment each
 * time it is called. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the
 * resumed state.
 */
package com.mitario.k9read.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.mitario.k9read.bean.TagListBean
import com.mitario.k9read.ui.fragment.CommonListFragment
import com.mitario.k9read.ui.fragment.HomeFragment
import com.mitario.k9read.ui.fragment.ListenCenterFragment
import com.mitario.k9read.ui.fragment.VideoCenterFragment

open class ViewPagerAdapter(
    val tab: String,
    val list: List<Any>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private fun getFragment(position: Int): Fragment {
        // A TagListBean entry always gets a CommonListFragment with its id and tab. Any other
        // entry must be a String, or the cast throws ClassCastException, and its position alone
        // picks the fragment: for example, ["a","b","c"] yields ListenCenterFragment,
        // VideoCenterFragment, then HomeFragment.
        return when (val data = list[position]) {
            is TagListBean -> CommonListFragment.newInstance(data.id, tab)
            else -> {
                when (position) {
                    0 -> ListenCenterFragment.newInstance(data as String)
                    1 -> VideoCenterFragment.newInstance(data as String)
                    else -> HomeFragment.newInstance(data as String)
                }
            }
        }
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return getFragment(position)
    }
}
