/*
 * Hands the deferred app link data from the Facebook callback to a waiting coroutine by resuming
 * its continuation with that value.
 */
package app.base;

import com.facebook.applinks.AppLinkData;
import kotlinx.coroutines.CancellableContinuation;

public final class ForwardingListener implements AppLinkData.CompletionHandler {
  public final CancellableContinuation delegate;

  @Override
  public final void onDeferredAppLinkDataFetched(AppLinkData event) {
    this.delegate.resumeWith(event);
  }

  public ForwardingListener(CancellableContinuation delegate) {
    super();
    this.delegate = delegate;
  }
}
