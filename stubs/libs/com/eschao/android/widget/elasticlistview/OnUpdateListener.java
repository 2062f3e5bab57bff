// Stand-in for the ElasticListView library (not served): its pull-to-refresh callback interface.
package com.eschao.android.widget.elasticlistview;

/** Called when the list asks for its content to be refreshed (pull down at the top). */
public interface OnUpdateListener {
    void onUpdate();
}
