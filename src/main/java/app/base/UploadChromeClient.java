/*
 * Lets pages in a WebView pick a file to upload. For each chooser request the client saves the
 * callback and the parameters, then starts a registered activity-result launcher. The launcher's
 * contract builds the picker intent from the saved parameters and, when the result arrives, sends
 * the picked URI or null back to the saved callback. The contract reaches that state through a
 * params provider that reads the client's fields at call time, so each request replaces what the
 * last one stored. RegisterUploadLauncherTask must have set resultLauncher before a request
 * arrives.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class UploadChromeClient extends WebChromeClient {
  public final WebViewActivity activity;

  /**
   * Reads the client's current fields at call time, so a contract registered once sees each new
   * request.
   */
  public final UploadContract.UploadParamsProvider paramsProvider;

  /**
   * Set by RegisterUploadLauncherTask and null until then.
   */
  public ActivityResultLauncher<Integer> resultLauncher;

  /**
   * Overwritten on every chooser request; the contract answers whichever callback is stored when
   * the result arrives.
   */
  public ValueCallback<Uri[]> filePathCallback;

  /**
   * Read only through the provider, when the contract builds its intent.
   */
  public FileChooserParams fileChooserParams;

  public UploadChromeClient(WebViewActivity activity) {
    super();
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
    this.paramsProvider = new UploadContract.UploadParamsProvider() {
      @Override
      public ValueCallback<Uri[]> getFilePathCallback() {
        ValueCallback<Uri[]> callback = UploadChromeClient.this.filePathCallback;
        // Asking before any chooser request throws an uninitialized-property exception instead of
        // returning null.
        if (callback == null) {
          Intrinsics.throwUninitializedPropertyAccessException("filePathCallback");
          throw null;
        }
        return callback;
      }

      @Override
      public FileChooserParams getFileChooserParams() {
        FileChooserParams params = UploadChromeClient.this.fileChooserParams;
        if (params == null) {
          Intrinsics.throwUninitializedPropertyAccessException("fileChooserParams");
          throw null;
        }
        return params;
      }
    };
  }

  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
      FileChooserParams fileChooserParams) {
    Intrinsics.checkNotNullParameter(filePathCallback, "filePathCallback");
    Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
    // Both are stored before any launch, since the contract reads them when it builds the intent
    // and when it parses the result.
    this.fileChooserParams = fileChooserParams;
    this.filePathCallback = filePathCallback;
    boolean handled = false;
    // Below Lollipop nothing is launched and false is returned.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Returning true tells the WebView that this client will answer filePathCallback.
      handled = true;

      // Suspend lambda that launches the file picker: invoke starts it, create makes a bound copy, invokeSuspend runs the body.
      @DebugMetadata(c = "com.android.common.UploadChromeClient$onShowFileChooser$1", f = "BaseWA.kt", l = {}, m = "invokeSuspend")
      final class LaunchChooserTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public CoroutineScope scope;

        @Override
        public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
          Intrinsics.checkNotNullParameter(completion, "completion");
          UploadChromeClient client = UploadChromeClient.this;
          completion.getContext();
          // Unit is not a failure value, so this check always passes.
          ResultKt.throwOnFailure(Unit.INSTANCE);
          ActivityResultLauncher<Integer> launcher = client.resultLauncher;
          // Throws when the launcher registration has not run yet.
          if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
            throw null;
          }
          // Input and options are both null; the contract ignores its input and builds the intent
          // from the saved parameters.
          launcher.launch(null, null);
          return Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object result) {
          ResultKt.throwOnFailure(result);
          ActivityResultLauncher<Integer> launcher = UploadChromeClient.this.resultLauncher;
          if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
            throw null;
          }
          launcher.launch(null, null);
          return Unit.INSTANCE;
        }

        public LaunchChooserTask(Continuation completion) {
          super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
          Intrinsics.checkNotNullParameter(completion, "completion");
          LaunchChooserTask task = new LaunchChooserTask(completion);
          task.scope = (CoroutineScope) value;
          return (Continuation<Unit>) (Continuation) task;
        }
      }

      // launchWhenCreated runs the task on the activity's lifecycle scope once its lifecycle is at
      // least CREATED.
      LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenCreated(new LaunchChooserTask(null));
    }
    return handled;
  }

  public static final class UploadContract extends ActivityResultContract {
    public final UploadParamsProvider paramsProvider;

    public UploadContract(UploadParamsProvider uploadParamsProvider) {
      super();
      Intrinsics.checkNotNullParameter(uploadParamsProvider, "uploadParamsProvider");
      this.paramsProvider = uploadParamsProvider;
    }

    // Builds the chooser intent from the current file chooser parameters.
    @Override
    public Intent createIntent(Context context, Object input) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Builds from the parameters of the latest chooser request; before any request the provider
      // throws.
      Intent intent = this.paramsProvider.getFileChooserParams().createIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "uploadParamsProvider\n   \u2026          .createIntent()");
      return intent;
    }

    // Passes a picked file back to the web view, or null when none was picked.
    @Override
    public Object parseResult(int resultCode, Intent intent) {
      // Only RESULT_OK with a data URI delivers a file; any other result answers the callback
      // with null, which the web view takes as a cancelled pick, freeing the page's file input.
      if (resultCode == Activity.RESULT_OK && intent != null) {
        // Only getData is read, so the callback receives at most one URI.
        Uri it = intent.getData();
        if (it != null) {
          this.paramsProvider.getFilePathCallback().
              onReceiveValue(new Uri[] { it });
          return Unit.INSTANCE;
        }
      }
      this.paramsProvider.getFilePathCallback().onReceiveValue(null);
      return Unit.INSTANCE;
    }

    /**
     * The client implements this as an anonymous class that reads its own fields.
     */
    public interface UploadParamsProvider {
      ValueCallback<Uri[]> getFilePathCallback();

      FileChooserParams getFileChooserParams();
    }
  }
}
