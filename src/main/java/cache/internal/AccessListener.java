/*
 * Declares five callbacks with no return value; onAccess and onExpire take a long.
 */
package cache.internal;

public interface AccessListener {

  void onAccess(long number);

  void onLoad();

  void onRemove();

  void onExpire(long number);

  void onClear();
}
