/*
 * Decides whether the device looks like an emulator by testing android.os.Build fields against
 * fixed markers, as a coroutine body that returns a boxed Boolean. A caller starts it through
 * invoke, which calls create to make a new instance bound to the given scope and then runs
 * invokeSuspend on it. The body never suspends, so the answer comes straight back. The first test
 * that matches gives true; false comes only when every test fails.
 */
package app.base;

import android.os.Build;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

// Suspend lambda: invoke starts it, create makes a bound copy, invokeSuspend runs the body.
@DebugMetadata(c = "com.android.common.ContextsKt$isProbablyEmulator$2", f = "Contexts.kt", l = {}, m = "invokeSuspend")
public final class EmulatorCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
  // Set by create from the value passed to invoke, so each run's scope lives on its own bound
  // copy.
  public CoroutineScope scope;

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Boolean> completion) {
    // Builds a bound copy through create and runs invokeSuspend on it, so both share one body.
    return ((EmulatorCheck) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    // create throws if completion is null, before any copy is made.
    Intrinsics.checkNotNullParameter(completion, "completion");
    EmulatorCheck result = new EmulatorCheck(completion);
    result.scope = (CoroutineScope) value;
    // The double cast only adapts the new instance to the declared Continuation<Unit> return type.
    return (Continuation<Unit>) (Continuation) result;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows when the resume value is a failure; invoke passes Unit, which never is one.
    ResultKt.throwOnFailure(result);
    String str = Build.BRAND;
    Intrinsics.checkNotNullExpressionValue(str, "Build.BRAND");
    // Starts as true so every matching branch can return it unchanged; only the innermost branch
    // sets it to false.
    boolean isEmulator = true;
    // A generic brand is not enough on its own: the device name must also start with generic,
    // ignoring case. Example: brand generic with device generic_x86 returns true here, while brand
    // generic with any other device name falls through to the tests below.
    if (StringsKt.startsWith(str, "generic", true)) {
      str = Build.DEVICE;
      Intrinsics.checkNotNullExpressionValue(str, "Build.DEVICE");
      if (StringsKt.startsWith(str, "generic", true)) {
        return isEmulator;
      }
    }
    // From here the tests are nested, so the first one that matches skips the rest and returns
    // true.
    str = Build.FINGERPRINT;
    Intrinsics.checkNotNullExpressionValue(str, "Build.FINGERPRINT");
    if (!StringsKt.startsWith(str, "generic", true)) {
      str = Build.FINGERPRINT;
      Intrinsics.checkNotNullExpressionValue(str, "Build.FINGERPRINT");
      if (!StringsKt.startsWith(str, "unknown", true)) {
        str = Build.HARDWARE;
        Intrinsics.checkNotNullExpressionValue(str, "Build.HARDWARE");
        // Hardware, model, manufacturer and product are matched as substrings ignoring case, not
        // as prefixes.
        if (!StringsKt.contains(str, "goldfish", true)) {
          str = Build.HARDWARE;
          Intrinsics.checkNotNullExpressionValue(str, "Build.HARDWARE");
          if (!StringsKt.contains(str, "ranchu", true)) {
            str = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(str, "Build.MODEL");
            if (!StringsKt.contains(str, "google_sdk", true)) {
              str = Build.MODEL;
              Intrinsics.checkNotNullExpressionValue(str, "Build.MODEL");
              if (!StringsKt.contains(str, "Emulator", true)) {
                str = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(str, "Build.MODEL");
                if (!StringsKt.contains(str, "Android SDK built for x86", true)) {
                  str = Build.MANUFACTURER;
                  Intrinsics.checkNotNullExpressionValue(str, "Build.MANUFACTURER");
                  if (!StringsKt.contains(str, "Genymotion", true)) {
                    str = Build.PRODUCT;
                    Intrinsics.checkNotNullExpressionValue(str, "Build.PRODUCT");
                    if (!StringsKt.contains(str, "sdk_google", true)) {
                      str = Build.PRODUCT;
                      Intrinsics.checkNotNullExpressionValue(str, "Build.PRODUCT");
                      if (!StringsKt.contains(str, "google_sdk", true)) {
                        str = Build.PRODUCT;
                        Intrinsics.checkNotNullExpressionValue(str, "Build.PRODUCT");
                        if (!StringsKt.contains(str, "sdk", true)) {
                          str = Build.PRODUCT;
                          Intrinsics.checkNotNullExpressionValue(str, "Build.PRODUCT");
                          if (!StringsKt.contains(str, "sdk_x86", true)) {
                            str = Build.PRODUCT;
                            Intrinsics.checkNotNullExpressionValue(str, "Build.PRODUCT");
                            if (!StringsKt.contains(str, "vbox86p", true)) {
                              str = Build.PRODUCT;
                              Intrinsics.checkNotNullExpressionValue(str, "Build.PRODUCT");
                              // BOARD is compared whole and case-sensitively, unlike the
                              // ignore-case tests around it.
                              if (!StringsKt.contains(str, "simulator", true)
                                  && !Intrinsics.areEqual(Build.BOARD, "QC_Reference_Phone")) {
                                str = Build.HOST;
                                Intrinsics.checkNotNullExpressionValue(str, "Build.HOST");
                                // The host must not start with Build, ignoring case, and the
                                // product must not equal google_sdk exactly.
                                if (!StringsKt.startsWith(str, "Build", true)
                                    && !Intrinsics.areEqual("google_sdk", Build.PRODUCT)) {
                                  // This is the only assignment of false, reached when no test
                                  // matched.
                                  isEmulator = false;
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Autoboxed to Boolean, since invokeSuspend returns Object.
    return isEmulator;
  }

  // Arity 2 matches the two-argument Function2 contract.
  public EmulatorCheck(Continuation completion) {
    super(2, completion);
  }
}
