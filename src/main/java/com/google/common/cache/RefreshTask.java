/*
 * Runs one refresh by handing the segment the key, its hash, the loading reference and the loader
 * future. Any Throwable from that call is logged as a warning and then set as the failure of the
 * reference's future.
 */
package com.google.common.cache;

import com.google.common.cache.LocalCache.LoadingValueReference;
import com.google.common.cache.LocalCache.Segment;

import java.util.logging.Level;

import com.google.common.util.concurrent.ListenableFuture;

/** A task for refreshing an entry's value. */
public final class RefreshTask implements Runnable {
  public final Segment segment;
  public final Object key;
  public final int hash;
  public final LoadingValueReference valueRef;
  public final ListenableFuture loader;

  /**
   * Constructs a new task for refreshing an entry's value.
   */
  public RefreshTask(Segment segment, Object key, int hash, LoadingValueReference valueRef, ListenableFuture loader) {
    this.segment = segment;
    this.key = key;
    this.hash = hash;
    this.valueRef = valueRef;
    this.loader = loader;
  }

  @Override
  public void run() {
    try {
      segment.getAndRecordStats(key, hash, valueRef, loader);
    } catch (Throwable t) {
      LocalCache.logger.log(Level.WARNING, "Exception thrown during refresh", t);
      // Completing the future with the failure means anything waiting on this reference receives
      // the exception.
      valueRef.futureValue.setException(t);
    }
  }
}
