package app.render.displaylist;

public final class StaleRedrawTask implements Runnable
{
  public final RedrawTimer kind;

  public StaleRedrawTask(RedrawTimer timer)
  {
    this.kind = timer;
  }

  @Override
  public final void run()
  {
    long now = System.currentTimeMillis();
    // Redraws only after 3.5 seconds without activity.
    if (now - this.kind.lastActivityTime >= 3500L)
      this.kind.view.invalidate();
  }
}
