/*
 * Single callback that receives a chosen photofilters Filter object.
 */
package com.dalnebex.Interface;

import com.zomato.photofilters.imageprocessors.Filter;

public interface FiltersListFragmentListener {
    void onFilterSelected(Filter filter);
}
