// Stand-in for the AllAngleExpandableButton library (not served): callbacks of the expandable button.
package com.fangxu.allangleexpandablebutton;

public interface ButtonEventListener {
    /** An item button was tapped; index is its position in setButtonDatas (0 is the main button). */
    void onButtonClicked(int index);

    void onExpand();

    void onCollapse();
}
