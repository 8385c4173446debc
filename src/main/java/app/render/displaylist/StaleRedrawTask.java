/*
 * Redraws the timer's view only once at least 3500 ms have passed since the timer's last recorded
 * activity.
 */
package app.render.displaylist;

public final class StaleRedrawTask implements Runnable
{
  public final RedrawTimer timer;

  public StaleRedrawTask(RedrawTimer timer)
  {
    this.timer = timer;
  }

  @Override
  public final void run()
  {
    long now = System.currentTimeMillis();
    if (now - this.timer.lastActivityTime >= 3500L)
      this.timer.view.invalidate();
  }
}
