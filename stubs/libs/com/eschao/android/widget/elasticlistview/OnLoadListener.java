// Stand-in for the ElasticListView library (not served): its load-more callback interface.
package com.eschao.android.widget.elasticlistview;

/** Called when the list asks for more items (pull up at the end of the list). */
public interface OnLoadListener {
    void onLoad();
}
