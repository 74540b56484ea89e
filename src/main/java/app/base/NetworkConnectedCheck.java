package app.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Suspend lambda: e starts it, f creates a bound copy, h runs the body.
@j.m.k.a.e_2(c = "com.android.common.ConnectivityKt$isNetworkConnected$2", f = "Connectivity.kt", l = {}, m = "invokeSuspend")
public final class NetworkConnectedCheck extends j.m.k.a.h_2 implements j.o.a.c<d.a.x, j.m.d_2<? super Boolean>, Object> {
  public d.a.x scope;

  // The context whose connectivity service is queried; f copies it into each bound copy.
  public final Context $this_isNetworkConnected;

  @Override
  public final Object e(d.a.x value, j.m.d_2<? super Boolean> completion) {
    j.o.b.d_2.e(completion, "completion");
    Context context = this.$this_isNetworkConnected;
    completion.d();
    b.e.a.d.d.o.a.o1(j.k_2.a);
    Object systemService = context.getSystemService("connectivity");
    // A missing service, or one of another type, gives false instead of a ClassCastException.
    if (!(systemService instanceof ConnectivityManager)) {
      systemService = null;
    }
    ConnectivityManager it = (ConnectivityManager) systemService;
    boolean connected = false;
    if (it != null) {
      NetworkInfo activeNetworkInfo = it.getActiveNetworkInfo();
      boolean isConnected = true;
      NetworkInfo currentNetworkInfo;
      // The active network is read twice. A null from either read gives false, so a network lost
      // between the reads counts as disconnected.
      if (activeNetworkInfo == null || (currentNetworkInfo = it.getActiveNetworkInfo()) == null
          || !currentNetworkInfo.isConnected()) {
        isConnected = false;
      }
      Boolean $receiver = isConnected;
      if ($receiver != null) {
        connected = $receiver;
      }
    }
    // This boxed Boolean is the coroutine's result.
    return connected;
  }

  @Override
  public final Object h(Object $result) {
    b.e.a.d.d.o.a.o1($result);
    // This repeats the check in e; change both together so the two entry paths agree.
    Object systemService = $this_isNetworkConnected.getSystemService("connectivity");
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
      Boolean $receiver = isConnected;
      if ($receiver != null) {
        connected = $receiver;
      }
    }
    return connected;
  }

  public NetworkConnectedCheck(Context context, j.m.d_2 completion) {
    super(2, completion);
    this.$this_isNetworkConnected = context;
  }

  @Override
  public final j.m.d_2<j.k_2> f(Object value, j.m.d_2<?> completion) {
    j.o.b.d_2.e(completion, "completion");
    NetworkConnectedCheck result = new NetworkConnectedCheck($this_isNetworkConnected, completion);
    result.scope = (d.a.x) value;
    return (j.m.d_2<j.k_2>) (j.m.d_2) result;
  }
}
