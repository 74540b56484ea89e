package app.base;

import android.os.Build;

// Suspend lambda: e starts it, f creates a bound copy, h runs the body.
@j.m.k.a.e_2(c = "com.android.common.ContextsKt$isProbablyEmulator$2", f = "Contexts.kt", l = {}, m = "invokeSuspend")
public final class EmulatorCheck extends j.m.k.a.h_2 implements j.o.a.c<d.a.x, j.m.d_2<? super Boolean>, Object> {
  public d.a.x scope;

  @Override
  public final Object e(d.a.x value, j.m.d_2<? super Boolean> completion) {
    // Builds a bound copy through f and runs h on it, so e and h share one body.
    return ((EmulatorCheck) f(value, completion)).h(j.k_2.a);
  }

  @Override
  public final j.m.d_2<j.k_2> f(Object value, j.m.d_2<?> completion) {
    j.o.b.d_2.e(completion, "completion");
    EmulatorCheck result = new EmulatorCheck(completion);
    result.scope = (d.a.x) value;
    return (j.m.d_2<j.k_2>) (j.m.d_2) result;
  }

  @Override
  public final Object h(Object $result) {
    b.e.a.d.d.o.a.o1($result);
    String str = Build.BRAND;
    j.o.b.d_2.d(str, "Build.BRAND");
    // Starts true so any early match can return at once; only the innermost branch sets it to
    // false.
    boolean bool = true;
    // Brand and device must both match "generic"; a generic brand alone falls through to the later
    // tests.
    if (b.e.a.d.d.o.a.j1(str, "generic", true)) {
      str = Build.DEVICE;
      j.o.b.d_2.d(str, "Build.DEVICE");
      if (b.e.a.d.d.o.a.j1(str, "generic", true)) {
        return bool;
      }
    }
    // From here on, the first match stops the chain and the method returns true.
    str = Build.FINGERPRINT;
    j.o.b.d_2.d(str, "Build.FINGERPRINT");
    if (!b.e.a.d.d.o.a.j1(str, "generic", true)) {
      str = Build.FINGERPRINT;
      j.o.b.d_2.d(str, "Build.FINGERPRINT");
      if (!b.e.a.d.d.o.a.j1(str, "unknown", true)) {
        str = Build.HARDWARE;
        j.o.b.d_2.d(str, "Build.HARDWARE");
        if (!j.s.e_2.a(str, "goldfish", true)) {
          str = Build.HARDWARE;
          j.o.b.d_2.d(str, "Build.HARDWARE");
          if (!j.s.e_2.a(str, "ranchu", true)) {
            str = Build.MODEL;
            j.o.b.d_2.d(str, "Build.MODEL");
            if (!j.s.e_2.a(str, "google_sdk", true)) {
              str = Build.MODEL;
              j.o.b.d_2.d(str, "Build.MODEL");
              if (!j.s.e_2.a(str, "Emulator", true)) {
                str = Build.MODEL;
                j.o.b.d_2.d(str, "Build.MODEL");
                if (!j.s.e_2.a(str, "Android SDK built for x86", true)) {
                  str = Build.MANUFACTURER;
                  j.o.b.d_2.d(str, "Build.MANUFACTURER");
                  if (!j.s.e_2.a(str, "Genymotion", true)) {
                    str = Build.PRODUCT;
                    j.o.b.d_2.d(str, "Build.PRODUCT");
                    if (!j.s.e_2.a(str, "sdk_google", true)) {
                      str = Build.PRODUCT;
                      j.o.b.d_2.d(str, "Build.PRODUCT");
                      if (!j.s.e_2.a(str, "google_sdk", true)) {
                        str = Build.PRODUCT;
                        j.o.b.d_2.d(str, "Build.PRODUCT");
                        if (!j.s.e_2.a(str, "sdk", true)) {
                          str = Build.PRODUCT;
                          j.o.b.d_2.d(str, "Build.PRODUCT");
                          if (!j.s.e_2.a(str, "sdk_x86", true)) {
                            str = Build.PRODUCT;
                            j.o.b.d_2.d(str, "Build.PRODUCT");
                            if (!j.s.e_2.a(str, "vbox86p", true)) {
                              str = Build.PRODUCT;
                              j.o.b.d_2.d(str, "Build.PRODUCT");
                              if (!j.s.e_2.a(str, "simulator", true)
                                  && !j.o.b.d_2.a(Build.BOARD, "QC_Reference_Phone")) {
                                str = Build.HOST;
                                j.o.b.d_2.d(str, "Build.HOST");
                                if (!b.e.a.d.d.o.a.j1(str, "Build", true)
                                    && !j.o.b.d_2.a("google_sdk", Build.PRODUCT)) {
                                  // Reached only when every earlier test fails; this is the only
                                  // path that returns false.
                                  bool = false;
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
    return bool;
  }

  public EmulatorCheck(j.m.d_2 completion) {
    super(2, completion);
  }
}
