/*
 * Pairs a line-comment string with a TokenPair block comment, both fixed at construction, and
 * offers static helpers for Java callers: one returns an activity's lifecycle scope, the other
 * launches a coroutine and fills omitted arguments from a bitmask.
 */
package app.compose.internal;

import androidx.activity.ComponentActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The comment rule of a language configuration: its line comment and its block comment pair.
 */
public final class CoroutineLauncher {
  public final String lineComment;
  public final TokenPair blockComment;

  public CoroutineLauncher(String lineComment, TokenPair blockComment) {
    this.lineComment = lineComment;
    this.blockComment = blockComment;
  }

  /** The activity's lifecycle scope, cancelled when the activity is destroyed. */
  public static CoroutineScope getLifecycleScope(ComponentActivity activity) {
    return activity.getLifecycleScope();
  }

  /**
   * Launches block in scope; the bits of defaults (1 context, 2 start) stand for arguments left at
   * their defaults.
   */
  public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
      Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
    // Bit 1 discards the passed context, so a caller may pass null for it; for example, defaults 3
    // uses EmptyCoroutineContext and CoroutineStart.DEFAULT, while defaults 2 keeps the given
    // context.
    if ((defaults & 1) != 0) {
      context = EmptyCoroutineContext.INSTANCE;
    }
    if ((defaults & 2) != 0) {
      start = CoroutineStart.DEFAULT;
    }
    // With EmptyCoroutineContext the coroutine takes only the scope's context, so cancelling the
    // scope also cancels the returned Job.
    return BuildersKt.launch(scope, context, start, block);
  }
}
