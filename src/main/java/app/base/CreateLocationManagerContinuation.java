package app.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of createLocationManagerCoroutine; invokeSuspend resumes the call with the given result.
@DebugMetadata(c = "com.android.common.RestRetrofitKt", f = "RestRetrofit.kt", l = 12, m = "createLocationManager")
public final class CreateLocationManagerContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public CreateLocationManagerContinuation(Continuation completion) {
    super(completion);
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    // The top bit of label marks a resume, so createLocationManagerCoroutine continues from this state
    // instead of starting a fresh call.
    this.label |= 0x80000000;
    return CreateLocationManagerCoroutineKt.createLocationManagerCoroutine(this);
  }
}
