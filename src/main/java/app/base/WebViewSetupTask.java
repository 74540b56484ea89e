/*
 * Configures a WebView in one pass: an optional download listener, a WebViewClient that forwards
 * page-finished events, the supplied WebChromeClient, permissive settings and cookie acceptance.
 * With downloads enabled, each download start launches a coroutine on the PermissionRequest
 * activity's lifecycle scope that asks for permission and then runs EnqueueDownload, which hands
 * the file to DownloadManager for the public Downloads directory. The body has no suspension
 * points, so invoke completes the setup synchronously.
 */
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
    public final WebChromeClient chromeClient;
    public final boolean enableDownload;
    public final DownloadManager downloadManager;
    // Receives the view and URL after each page load, once default handling has run.
    public final Function2 onPageFinished;
    public final PermissionRequest permissionRequest;
    public final WebView webView;
    // Set only in create, from the scope the coroutine is started in.
    public CoroutineScope scope;

    public WebViewSetupTask(final WebView webView, final boolean enableDownload, final PermissionRequest permissionRequest, final DownloadManager downloadManager, final Function2 onPageFinished, final WebChromeClient chromeClient, Continuation completion) {
        super(2, completion);
        this.webView = webView;
        this.enableDownload = enableDownload;
        this.permissionRequest = permissionRequest;
        this.downloadManager = downloadManager;
        this.onPageFinished = onPageFinished;
        this.chromeClient = chromeClient;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((WebViewSetupTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies every captured argument into a new instance so each started coroutine has its own
        // state.
        WebViewSetupTask webViewSetupTask = new WebViewSetupTask(this.webView, this.enableDownload, this.permissionRequest, this.downloadManager, this.onPageFinished, this.chromeClient, completion);
        webViewSetupTask.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) webViewSetupTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // When false, no DownloadListener is installed at all.
        if (this.enableDownload) {
            this.webView.setDownloadListener(new DownloadListener() {
                @Override
                public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    final PermissionRequest permissionRequest = WebViewSetupTask.this.permissionRequest;

                    // Captures the download details so the request can be built later, after
                    // permission is granted.
                    final class EnqueueDownload extends Lambda<Unit> implements Function0<Unit> {
                        final String contentDisposition;
                        final String mimetype;
                        final String url;

                        EnqueueDownload(final String contentDisposition, final String mimetype, final String url) {
                            super(0);
                            this.contentDisposition = contentDisposition;
                            this.mimetype = mimetype;
                            this.url = url;
                        }

                        @Override
                        public Unit invoke() {
                            // The request is built only when this runs, not when the download
                            // starts.
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.url));
                            request.setMimeType(this.mimetype);
                            // guessFileName derives the name from Content-Disposition, URL and
                            // MIME type; for example ".../report.pdf" with no disposition gives
                            // "report.pdf".
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(this.url, this.contentDisposition, this.mimetype));
                            // The enqueue id is discarded; the system carries out the download in
                            // the background.
                            WebViewSetupTask.this.downloadManager.enqueue(request);
                            return Unit.INSTANCE;
                        }
                    }

                    // The download is enqueued only once the write permission has been granted
                    LifecycleOwnerKt.getLifecycleScope(permissionRequest.activity).launchWhenResumed(new RequestPermissionCoroutine(permissionRequest, new EnqueueDownload(contentDisposition, mimetype, url), null));
                }
            });
        }
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Calling super first keeps the default handling before the callback runs.
                super.onPageFinished(view, url);
                WebViewSetupTask.this.onPageFinished.invoke(view, url);
            }
        });
        this.webView.setWebChromeClient(this.chromeClient);
        WebSettings settings = this.webView.getSettings();
        settings.setDomStorageEnabled(true);
        // JavaScript, DOM storage and window opening are enabled so typical web pages and pop-ups
        // work.
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed content mode exists only from API 21; compatibility mode lets secure pages load
        // some insecure content as browsers do.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // CookieManager is a process-wide singleton, so this affects every WebView in the app.
        CookieManager.getInstance().setAcceptCookie(true);
        // The third-party cookie setting is per WebView and exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        return Unit.INSTANCE;
    }
}
