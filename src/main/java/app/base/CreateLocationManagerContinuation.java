package app.base;

import app.common.RestRetrofitKt;

// Continuation state of RestRetrofitKt.createLocationManager; h resumes the call with the given result.
@j.m.k.a.e_2(c = "com.android.common.RestRetrofitKt", f = "RestRetrofit.kt", l = 12, m = "createLocationManager")
public final class CreateLocationManagerContinuation extends j.m.k.a.c {
  public Object result;
  public int label;

  public CreateLocationManagerContinuation(j.m.d_2 completion) {
    super(completion);
  }

  @Override public final Object h(Object result) {
    this.result = result;
    // The top bit of label marks a resume, so createLocationManager continues from this state
    // instead of starting a fresh call.
    this.label |= 0x80000000;
    return RestRetrofitKt.createLocationManager(this);
  }
}
