// Stand-in for the AllAngleExpandableButton library (not served): one round icon button's icon, padding and colour.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

public class ButtonData {
    private final int iconResId;
    private final float iconPaddingDp;
    private int backgroundColor = Color.WHITE;

    private ButtonData(int iconResId, float iconPaddingDp) {
        this.iconResId = iconResId;
        this.iconPaddingDp = iconPaddingDp;
    }

    /** A button showing the drawable iconResId inset by iconPaddingDp (dp) inside its circle. */
    public static ButtonData buildIconButton(Context context, int iconResId, float iconPaddingDp) {
        return new ButtonData(iconResId, iconPaddingDp);
    }

    /** Circle fill from a colour resource. */
    public void setBackgroundColorId(Context context, int colorResId) {
        this.backgroundColor = ContextCompat.getColor(context, colorResId);
    }

    public int getIconResId() {
        return iconResId;
    }

    public float getIconPaddingDp() {
        return iconPaddingDp;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
