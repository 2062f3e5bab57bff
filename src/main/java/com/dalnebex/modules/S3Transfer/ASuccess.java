/*
 * Callback interface whose single method reports success without arguments.
 */
package com.dalnebex.modules.S3Transfer;

public interface ASuccess {
  void successExecute();
}
