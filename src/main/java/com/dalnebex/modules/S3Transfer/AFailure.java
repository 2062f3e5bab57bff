/*
 * Callback interface whose single method reports a failure without arguments.
 */
package com.dalnebex.modules.S3Transfer;

public interface AFailure {
  void failureExecute();
}
