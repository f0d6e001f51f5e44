/*
 * Serves ViewPager2 pages from a list of fragments that the caller builds, one page per list entry
 * in list order.
 */
package com.mitaren.baseLib;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages over a fixed list of fragments.
 */
public class _PagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public _PagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                         List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the caller's own instance at that index instead of creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives no pages instead of failing.
        return fragments == null ? 0 : fragments.size();
    }
}
