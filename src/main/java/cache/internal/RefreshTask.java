package cache.internal;

import com.google.common.cache.b_2.l_2;
import com.google.common.cache.b_2.p_2;

import java.util.logging.Level;

import loading.ValueLoader;

/** A task for refreshing an entry's value. */
public final class RefreshTask implements Runnable {
  public final p_2 segment;
  public final Object key;
  public final int hash;
  public final l_2 valueRef;
  public final ValueLoader loader;

  /**
   * Constructs a new task for refreshing an entry's value.
   */
  public RefreshTask(p_2 segment, Object key, int hash, l_2 valueRef, ValueLoader loader) {
    this.segment = segment;
    this.key = key;
    this.hash = hash;
    this.valueRef = valueRef;
    this.loader = loader;
  }

  @Override
  public void run() {
    // Catches every Throwable, errors included, so a failed refresh never escapes run() to the
    // thread that runs it.
    try {
      segment.i(key, hash, valueRef, loader);
    } catch (Throwable t) {
      com.google.common.cache.b_2.w.log(Level.WARNING, "Exception thrown during refresh", t);
      // Runs after the warning is logged, so the failure is recorded even if this call throws.
      valueRef.b.m(t);
    }
  }
}
