package app.base;

// Suspend lambda that registers the upload launcher: e starts it, f creates a bound copy, h runs the body.
@j.m.k.a.e_2(c = "com.android.common.UploadChromeClient$onCreate$1", f = "BaseWA.kt", l = {}, m = "invokeSuspend")
public final class RegisterUploadLauncherTask extends j.m.k.a.h_2 implements j.o.a.c<d.a.x, j.m.d_2<? super j.k_2>, Object> {
  public d.a.x scope;

  public final UploadChromeClient client;

  @Override
  public final j.m.d_2<j.k_2> f(Object value, j.m.d_2<?> completion) {
    j.o.b.d_2.e(completion, "completion");
    RegisterUploadLauncherTask result = new RegisterUploadLauncherTask(client, completion);
    result.scope = (d.a.x) value;
    return (j.m.d_2<j.k_2>) (j.m.d_2) result;
  }

  @Override
  public final Object e(d.a.x value, j.m.d_2<? super j.k_2> completion) {
    j.o.b.d_2.e(completion, "completion");
    UploadChromeClient it = this.client;
    completion.d();
    b.e.a.d.d.o.a.o1(j.k_2.a);
    // The registered contract handles the result itself, so the callback given here ignores the
    // returned Unit.
    f.a.e.c launcher = it.activity.n(new UploadChromeClient.UploadContract(it.paramsProvider), EmptyResultCallback.instance);
    j.o.b.d_2.d(launcher, "activity.registerForActi\u2026adContract(provider)) { }");
    // Until this runs, resultLauncher is null and launching a chooser throws.
    it.resultLauncher = launcher;
    return j.k_2.a;
  }

  @Override
  public final Object h(Object result) {
    b.e.a.d.d.o.a.o1(result);
    UploadChromeClient it = this.client;
    // This repeats e; keep the two in step so either entry path stores the same launcher.
    f.a.e.c launcher = it.activity.n(new UploadChromeClient.UploadContract(it.paramsProvider), EmptyResultCallback.instance);
    j.o.b.d_2.d(launcher, "activity.registerForActi\u2026adContract(provider)) { }");
    it.resultLauncher = launcher;
    return j.k_2.a;
  }

  public RegisterUploadLauncherTask(UploadChromeClient client, j.m.d_2 completion)
  {
    super(2, completion);
    this.client = client;
  }

  // Ignores the activity result.
  public static final class EmptyResultCallback<O>
    implements f.a.e.b_2
  {
    /**
     * A single shared instance is enough because it keeps no state.
     */
    public static final EmptyResultCallback instance = new EmptyResultCallback<>();

    @Override
    public void a(Object input)
    {
      j.k_2 unit = (j.k_2) input;
    }
  }
}
