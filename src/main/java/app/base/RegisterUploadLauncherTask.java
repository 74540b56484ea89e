/*
 * Registers the activity-result launcher that UploadChromeClient later uses to open the file
 * picker, and stores it on the client. The registration pairs an UploadContract that reads the
 * client's params provider with a callback that ignores results, because the contract's
 * parseResult already answers the web view. invoke and invokeSuspend both do the registration, so
 * a start by either path leaves resultLauncher set.
 */
package app.base;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// Suspend lambda that registers the upload launcher: invoke starts it, create makes a bound copy, invokeSuspend runs the body.
@DebugMetadata(c = "com.android.common.UploadChromeClient$onCreate$1", f = "BaseWA.kt", l = {}, m = "invokeSuspend")
public final class RegisterUploadLauncherTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public CoroutineScope scope;

  // The client whose activity registers the launcher and which receives it.
  public final UploadChromeClient client;

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    RegisterUploadLauncherTask result = new RegisterUploadLauncherTask(client, completion);
    result.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) result;
  }

  @Override
  public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    UploadChromeClient it = this.client;
    completion.getContext();
    // Unit is not a failure value, so this check always passes.
    ResultKt.throwOnFailure(Unit.INSTANCE);
    // AndroidX requires this registration before the activity reaches STARTED and throws
    // otherwise, so this task must run early in the activity's life.
    ActivityResultLauncher launcher = it.activity.registerForActivityResult(new UploadChromeClient.UploadContract(it.paramsProvider), EmptyResultCallback.instance);
    Intrinsics.checkNotNullExpressionValue(launcher, "activity.registerForActi\u2026adContract(provider)) { }");
    // Until this runs, resultLauncher is null and LaunchChooserTask throws an
    // uninitialized-property exception when it tries to launch.
    it.resultLauncher = launcher;
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    UploadChromeClient it = this.client;
    // This repeats invoke; keep the two in step so either entry path stores the same launcher.
    ActivityResultLauncher launcher = it.activity.registerForActivityResult(new UploadChromeClient.UploadContract(it.paramsProvider), EmptyResultCallback.instance);
    Intrinsics.checkNotNullExpressionValue(launcher, "activity.registerForActi\u2026adContract(provider)) { }");
    it.resultLauncher = launcher;
    return Unit.INSTANCE;
  }

  public RegisterUploadLauncherTask(UploadChromeClient client, Continuation completion)
  {
    super(2, completion);
    this.client = client;
  }

  // Ignores the activity result.
  public static final class EmptyResultCallback<O>
    implements ActivityResultCallback
  {
    /**
     * One shared stateless instance serves every registration.
     */
    public static final EmptyResultCallback instance = new EmptyResultCallback<>();

    /**
     * Left empty because parseResult has already sent the picked file to the web view callback.
     */
    @Override
    public void onActivityResult(Object input)
    {
    }
  }
}
