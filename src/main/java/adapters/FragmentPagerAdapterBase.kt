package adapters

import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pager adapter base the sticker pages use: ViewPager2's fragment adapter. */
typealias FragmentPagerAdapterBase = FragmentStateAdapter
