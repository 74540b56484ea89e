/*
 * Reports whether the device has a connected active network, as a coroutine body that returns a
 * boxed Boolean. invoke computes the answer itself without building a bound copy, while a start
 * through create runs the same check in invokeSuspend. Both paths read the stored context. A
 * missing connectivity service, no active network or a network that is not connected each give
 * false.
 */
package app.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// Suspend lambda: invoke starts it, create makes a bound copy, invokeSuspend runs the body.
@DebugMetadata(c = "com.android.common.ConnectivityKt$isNetworkConnected$2", f = "Connectivity.kt", l = {}, m = "invokeSuspend")
public final class NetworkConnectedCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
  public CoroutineScope scope;

  // The context whose connectivity service is queried; create copies it into each bound copy.
  public final Context context;

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Boolean> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    Context context = this.context;
    completion.getContext();
    // Unit is not a failure value, so this check always passes.
    ResultKt.throwOnFailure(Unit.INSTANCE);
    Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A service that is null or not a ConnectivityManager is treated as absent, which leaves the
    // answer false.
    if (!(systemService instanceof ConnectivityManager)) {
      systemService = null;
    }
    ConnectivityManager it = (ConnectivityManager) systemService;
    boolean connected = false;
    if (it != null) {
      NetworkInfo activeNetworkInfo = it.getActiveNetworkInfo();
      boolean isConnected = true;
      NetworkInfo currentNetworkInfo;
      // The active network is read twice, and either null read gives false. Example: an active
      // network whose isConnected returns false makes this condition true, so isConnected becomes
      // false.
      if (activeNetworkInfo == null || (currentNetworkInfo = it.getActiveNetworkInfo()) == null
          || !currentNetworkInfo.isConnected()) {
        isConnected = false;
      }
      connected = isConnected;
    }
    // Autoboxed to Boolean, since the method returns Object.
    return connected;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows when the resume value is a failure before the service is looked up.
    ResultKt.throwOnFailure(result);
    // This repeats the check in invoke; change both together so the two entry paths agree.
    Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (!(systemService instanceof ConnectivityManager)) {
      systemService = null;
    }
    ConnectivityManager it = (ConnectivityManager) systemService;
    boolean connected = false;
    if (it != null) {
      NetworkInfo activeNetworkInfo = it.getActiveNetworkInfo();
      boolean isConnected = true;
      NetworkInfo currentNetworkInfo;
      if (activeNetworkInfo == null || (currentNetworkInfo = it.getActiveNetworkInfo()) == null
          || !currentNetworkInfo.isConnected()) {
        isConnected = false;
      }
      connected = isConnected;
    }
    return connected;
  }

  public NetworkConnectedCheck(Context context, Continuation completion) {
    // Arity 2 matches the two-argument Function2 contract.
    super(2, completion);
    this.context = context;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    // The copy reuses this instance's context, so every copy checks the same one.
    NetworkConnectedCheck result = new NetworkConnectedCheck(context, completion);
    result.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) result;
  }
}
