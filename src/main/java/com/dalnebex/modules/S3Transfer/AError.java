/*
 * Callback interface whose single method reports an error without arguments.
 */
package com.dalnebex.modules.S3Transfer;

public interface AError {
    void errorExecute();
}
