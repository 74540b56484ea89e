package app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Answers page file pickers through an activity result launcher; resultLauncher must be set before
 * a page asks for a file.
 */
public final class UploadChromeClient extends WebChromeClient {
  public final WebViewActivity activity;

  public final UploadContract.UploadParamsProvider paramsProvider;

  public f.a.e.c<Integer> resultLauncher;

  public ValueCallback<Uri[]> filePathCallback;

  public FileChooserParams fileChooserParams;

  public UploadChromeClient(WebViewActivity activity) {
    super();
    j.o.b.d_2.e(activity, "activity");
    this.activity = activity;
    this.paramsProvider = new UploadContract.UploadParamsProvider() {
      @Override
      public ValueCallback<Uri[]> getFilePathCallback() {
        // Throws until onShowFileChooser has stored a callback; the contract reads it only after a
        // chooser request.
        ValueCallback<Uri[]> callback = UploadChromeClient.this.filePathCallback;
        if (callback == null) {
          j.o.b.d_2.l("filePathCallback");
          throw null;
        }
        return callback;
      }

      @Override
      public FileChooserParams getFileChooserParams() {
        FileChooserParams params = UploadChromeClient.this.fileChooserParams;
        if (params == null) {
          j.o.b.d_2.l("fileChooserParams");
          throw null;
        }
        return params;
      }
    };
  }

  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
      FileChooserParams fileChooserParams) {
    j.o.b.d_2.e(filePathCallback, "filePathCallback");
    j.o.b.d_2.e(fileChooserParams, "fileChooserParams");
    // Both fields are stored before the launch so the contract builds the intent and answers this
    // request, not an earlier one.
    this.fileChooserParams = fileChooserParams;
    this.filePathCallback = filePathCallback;
    boolean handled = false;
    // Below API 21 nothing is launched and false is returned.
    if (Build.VERSION.SDK_INT >= 21) {
      // True tells the web view that this client will answer filePathCallback.
      handled = true;

      // Suspend lambda that launches the file picker: e starts it, f creates a bound copy, h runs the body.
      @j.m.k.a.e_2(c = "com.android.common.UploadChromeClient$onShowFileChooser$1", f = "BaseWA.kt", l = {}, m = "invokeSuspend")
      final class LaunchChooserTask extends j.m.k.a.h_2 implements j.o.a.c<d.a.x, j.m.d_2<? super j.k_2>, Object> {
        public d.a.x scope;

        @Override
        public final Object e(d.a.x value, j.m.d_2<? super j.k_2> completion) {
          j.o.b.d_2.e(completion, "completion");
          UploadChromeClient client = UploadChromeClient.this;
          completion.d();
          b.e.a.d.d.o.a.o1(j.k_2.a);
          f.a.e.c<Integer> launcher = client.resultLauncher;
          // Throws if RegisterUploadLauncherTask has not yet stored a launcher.
          if (launcher == null) {
            j.o.b.d_2.l("resultLauncher");
            throw null;
          }
          launcher.a(null, null);
          return j.k_2.a;
        }

        @Override
        public final Object h(Object result) {
          b.e.a.d.d.o.a.o1(result);
          f.a.e.c<Integer> launcher = UploadChromeClient.this.resultLauncher;
          if (launcher == null) {
            j.o.b.d_2.l("resultLauncher");
            throw null;
          }
          launcher.a(null, null);
          return j.k_2.a;
        }

        public LaunchChooserTask(j.m.d_2 completion) {
          super(2, completion);
        }

        @Override
        public final j.m.d_2<j.k_2> f(Object value, j.m.d_2<?> completion) {
          j.o.b.d_2.e(completion, "completion");
          LaunchChooserTask task = new LaunchChooserTask(completion);
          task.scope = (d.a.x) value;
          return (j.m.d_2<j.k_2>) (j.m.d_2) task;
        }
      }

      f.o.l_2.a(this.activity).i(new LaunchChooserTask(null));
    }
    return handled;
  }

  /**
   * The launch input is unused; the intent and the reply both come through paramsProvider.
   */
  public static final class UploadContract extends f.a.e.h.a {
    public final UploadParamsProvider paramsProvider;

    public UploadContract(UploadParamsProvider uploadParamsProvider) {
      super();
      j.o.b.d_2.e(uploadParamsProvider, "uploadParamsProvider");
      this.paramsProvider = uploadParamsProvider;
    }

    // Builds the chooser intent from the current file chooser parameters.
    @Override
    public Intent a(Context context, Object input) {
      j.o.b.d_2.e(context, "context");
      // The intent is built from the params of the latest onShowFileChooser, so the page's input
      // settings decide what can be picked.
      Intent intent = this.paramsProvider.getFileChooserParams().createIntent();
      j.o.b.d_2.d(intent, "uploadParamsProvider\n   \u2026          .createIntent()");
      return intent;
    }

    // Passes a picked file back to the web view.
    @Override
    public Object c(int resultCode, Intent intent) {
      // Only RESULT_OK (-1) with a data URI reaches the web view; any other result does not call
      // the callback.
      if (resultCode == -1 && intent != null) {
        Uri it = intent.getData();
        if (it != null) {
          // Delivers a one-element array holding the URI from getData.
          this.paramsProvider.getFilePathCallback().
              onReceiveValue(new Uri[] { it });
        }
      }
      return j.k_2.a;
    }

    public interface UploadParamsProvider {
      ValueCallback<Uri[]> getFilePathCallback();

      FileChooserParams getFileChooserParams();
    }
  }
}
