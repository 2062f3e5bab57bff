package com.dalnebex.core.utils;

/**
 * A host activity that shows the title its fragments ask for. AbsBaseFragment passes its
 * getActionBarTitle() here each time it resumes; a null title is never passed.
 */
public interface CanSetTitle {
    void setTitle(String title);
}
