/*
 * Callback interface receiving one integer progress value; no range is enforced here.
 */
package com.dalnebex.modules.S3Transfer;

public interface AProgress {
    void progrssedSofar(int progress);
}
