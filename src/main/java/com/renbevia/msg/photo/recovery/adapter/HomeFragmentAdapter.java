/*
 * Backs a ViewPager with a fixed, pre-built list of fragments and a parallel list of tab titles.
 * Position i shows fragments.get(i) under titles.get(i), and the page count comes from the
 * fragment list alone.
 */
package com.renbevia.msg.photo.recovery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.base.BaseFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragmentAdapter extends FragmentPagerAdapter {
    public final ArrayList<? extends BaseFragment<? extends ViewBinding>> fragments;
    public final ArrayList<String> titles;

    public HomeFragmentAdapter(
        FragmentManager fragmentManager,
        ArrayList<? extends BaseFragment<? extends ViewBinding>> fragments,
        ArrayList<String> titles
    ) {
        // Under this behavior the pager lets off-screen pages reach RESUMED, so BaseFragment's
        // one-time loadData can run for a page before it is selected.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        Intrinsics.checkNotNullParameter(titles, "titles");
        this.fragments = fragments;
        this.titles = titles;
    }

    public int getCount() {
        return this.fragments.size();
    }

    public Fragment getItem(int index) {
        return this.fragments.get(index);
    }

    public CharSequence getPageTitle(int position) {
        // The titles list must be at least as long as the fragments list, or a title lookup near
        // the end throws IndexOutOfBoundsException.
        return this.titles.get(position);
    }
}
