package app.base;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.android.common.BaseWAKt$manage$2", f = "BaseWA.kt", l = {}, m = "invokeSuspend")
public final class WebViewSetupTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WebChromeClient $chromeClient;
    public final boolean $enableDownload;
    public final DownloadManager $this_manage;
    public final Function2 $this_setupWebView;
    public final PermissionRequest $this_setupWebView$1;
    public final WebView $this_setupWebView$2;
    public CoroutineScope p$;

    public WebViewSetupTask(final WebView webView, final boolean enableDownload, final PermissionRequest permissionState, final DownloadManager downloadManager, final Function2 onPageFinished, final WebChromeClient chromeClient, Continuation completion) {
        super(2, completion);
        this.$this_setupWebView$2 = webView;
        this.$enableDownload = enableDownload;
        this.$this_setupWebView$1 = permissionState;
        this.$this_manage = downloadManager;
        this.$this_setupWebView = onPageFinished;
        this.$chromeClient = chromeClient;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((WebViewSetupTask) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        WebViewSetupTask webViewSetupTask = new WebViewSetupTask(this.$this_setupWebView$2, this.$enableDownload, this.$this_setupWebView$1, this.$this_manage, this.$this_setupWebView, this.$chromeClient, completion);
        webViewSetupTask.p$ = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) webViewSetupTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        if (this.$enableDownload) {
            this.$this_setupWebView$2.setDownloadListener(new DownloadListener() {
                @Override
                public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    final PermissionRequest permissionState = WebViewSetupTask.this.$this_setupWebView$1;

                    final class EnqueueDownload extends Lambda<Unit> implements Function0<Unit> {
                        final String $contentDisposition;
                        final String $mimetype;
                        final String $url;

                        EnqueueDownload(final String contentDisposition, final String mimetype, final String url) {
                            super(0);
                            this.$contentDisposition = contentDisposition;
                            this.$mimetype = mimetype;
                            this.$url = url;
                        }

                        @Override
                        public Unit invoke() {
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.$url));
                            request.setMimeType(this.$mimetype);
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(this.$url, this.$contentDisposition, this.$mimetype));
                            WebViewSetupTask.this.$this_manage.enqueue(request);
                            return Unit.INSTANCE;
                        }
                    }

                    // The download is enqueued only once the write permission has been granted
                    LifecycleOwnerKt.getLifecycleScope(permissionState.activity).launchWhenResumed(new RequestPermissionCoroutine(permissionState, new EnqueueDownload(contentDisposition, mimetype, url), null));
                }
            });
        }
        this.$this_setupWebView$2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebViewSetupTask.this.$this_setupWebView.invoke(view, url);
            }
        });
        this.$this_setupWebView$2.setWebChromeClient(this.$chromeClient);
        WebSettings settings = this.$this_setupWebView$2.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(2);
        }
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.$this_setupWebView$2, true);
        }
        return Unit.INSTANCE;
    }
}
