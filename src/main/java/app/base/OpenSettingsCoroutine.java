/*
 * Coroutine body that opens the system app-details settings screen: it builds an
 * ACTION_APPLICATION_DETAILS_SETTINGS intent aimed at a package URI and starts it from the stored
 * activity, without suspending. invoke creates a fresh instance through create, which copies
 * request and activity and records the scope, then runs that instance's body once with Unit.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.android.common.PermissionManager$openSettings$2", f = "PermissionManager.kt", l = {
}, m = "invokeSuspend")
public final class OpenSettingsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public CoroutineScope scope;
	public final PermissionRequest request;
	public final Activity activity;

	public OpenSettingsCoroutine(final PermissionRequest request,
		final Activity activity, Continuation completion) {
		super(2, completion);
		this.request = request;
		this.activity = activity;
	}

	@Override
	public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
		return ((OpenSettingsCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(final Object value, Continuation<?> completion) {
		final OpenSettingsCoroutine coroutine =
			new OpenSettingsCoroutine(request, activity, completion);
		coroutine.scope = (CoroutineScope)value;
		return (Continuation<Unit>) (Continuation) coroutine;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		ResultKt.throwOnFailure(result);
		final Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// fromParts yields package:<name> using the request's activity, and this tells the
		// settings screen whose details to show.
		intent.setData(Uri.fromParts("package", request.activity.getPackageName(), null));
		// The intent is started from an Activity, so no new-task flag is required.
		activity.startActivity(intent);
		return Unit.INSTANCE;
	}
}
