package com.dalnebex.modules.materialcamera;

/**
 * This has a single method, so it can be written as a lambda.
 */
public interface ICallback {
    /**
     * @param e error object
     */
    void done(Exception e);
}
