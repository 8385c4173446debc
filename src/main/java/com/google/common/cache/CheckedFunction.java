package com.google.common.cache;

import com.google.common.cache.LocalCache.LoadingValueReference;

import com.google.common.base.Function;

/** Hands each value on to the loading reference and returns it unchanged. */
public final class CheckedFunction implements Function {
  public final LoadingValueReference function;

  public CheckedFunction(LoadingValueReference function) {
    this.function = function;
  }

  /**
   * The value comes back unchanged, so the caller sees the same object it passed in.
   */
  @Override
  public Object apply(Object k) {
    // Runs before the return, so if this call throws, the value is never returned.
    function.futureValue.set(k);
    return k;
  }
}
