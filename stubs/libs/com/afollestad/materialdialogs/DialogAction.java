// Stand-in for Material Dialogs 0.9 (its POM needs the unserved android.support libraries): which dialog button was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEGATIVE
}
