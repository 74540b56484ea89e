/*
 * Coroutine body that asks for the request's permission: it stores onGranted on the request and
 * records whether a rationale would show. It then runs the callback at once if the permission is
 * already held, or else launches the system prompt through the request's launcher. The prompt's
 * outcome arrives later through the launcher's result callback, which reads the stored onGranted
 * and rationale flag; this body never suspends.
 */
package app.base;

import android.content.pm.PackageManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.android.common.PermissionManager$requestPermissionInternal$2", f = "PermissionManager.kt", l = {
}, m = "invokeSuspend")
public final class RequestPermissionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public CoroutineScope scope;
	public final PermissionRequest request;
	public final Function0<Unit> onGranted;

	public RequestPermissionCoroutine(
		final PermissionRequest request,
		final Function0<Unit> onGranted, Continuation completion) {
		super(2, completion);
		this.request = request;
		this.onGranted = onGranted;
	}

	@Override
	public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
		return ((RequestPermissionCoroutine) (Object) create(scope,

			completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(final Object value, Continuation<?> completion) {
		final RequestPermissionCoroutine coroutine = new RequestPermissionCoroutine(
			request, onGranted, completion);
		coroutine.scope =

			(CoroutineScope)value;
		return (Continuation<Unit>) (Continuation) coroutine;
	}

	@Override
	public final Object invokeSuspend(final Object resumeResult) {
		ResultKt.throwOnFailure(resumeResult);
		// Stored before the launcher check, so if that check throws, this callback is still left
		// on the request.
		request.onGranted = onGranted;
		final ActivityResultLauncher<String> launcher = request.launcher;
		if (launcher == null) {
			throw new IllegalStateException("Should call onCreate() before");
		}
		boolean isAlreadyGranted = ContextCompat.checkSelfPermission(request.activity,
			request.permission) == PackageManager.PERMISSION_GRANTED;
		// Read before launching because the answer can change once the user responds; the result
		// handler compares this earlier value with a fresh one.
		request.shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(request.activity,
			this.request.permission);
		// Stays null when the permission is held but no callback is set; otherwise it becomes the
		// callback's Unit or, after a launch, Unit.
		Unit result = null;
		if (isAlreadyGranted) {
			final Function0<Unit> callback =
				request.onGranted;
			if (callback != null) {
				result = callback.invoke();
			}
		} else { launcher.launch(request.permission, null);
			result = Unit.INSTANCE;
		}
		return result;
	}
}
