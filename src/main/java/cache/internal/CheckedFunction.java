package cache.internal;

import com.google.common.cache.b_2.l_2;

import transform.ValueFunction;

/** Hands each value on to the loading reference and returns it unchanged. */
public final class CheckedFunction implements ValueFunction {
  public final l_2 function;

  public CheckedFunction(l_2 function) {
    this.function = function;
  }

  /**
   * The value comes back unchanged, so the caller sees the same object it passed in.
   */
  @Override
  public Object apply(Object k) {
    // Runs before the return, so if this call throws, the value is never returned.
    function.b.n(k);
    return k;
  }
}
