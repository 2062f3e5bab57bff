/*
 * Serves a list of fragments to a ViewPager in list order, holding the caller's list by reference.
 * removeItem drops an entry without notifying the pager. Once the caller calls
 * notifyDataSetChanged, getItemPosition reports the removed fragment as POSITION_NONE so its page
 * is discarded, and it returns the current index for the others.
 */
package com.dalnebex.modules.stories;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TopRatedPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public TopRatedPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments != null && this.fragments.size() > 0 ?
                this.fragments.size() : 0;
    }

    public void removeItem(int index) {
        fragments.remove(index);
    }

    /**
     * For example, after removing index 1 from three fragments, the old third fragment reports 1
     * and the removed one reports POSITION_NONE.
     */
    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        if (index == -1)
            return POSITION_NONE;

        return index;
    }
}
