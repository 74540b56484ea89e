/*
 * Runs AppsFlyer SDK setup for one BaseApp as a coroutine body: it registers a new
 * BaseApp.AppsFlyerListener, starts tracking and reports an app launch, and it never suspends.
 * invoke builds a fresh instance through create, which records the given scope, then runs that
 * instance's invokeSuspend with Unit, so repeated launches share no state.
 */
package app.base;

import com.appsflyer.AppsFlyerLib;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.android.common.BaseApp$initAppsFlyer$2", f = "BaseApp.kt", l = {
}, m = "invokeSuspend")
public final class AppsFlyerInitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public CoroutineScope scope;
	public final BaseApp app;

	public AppsFlyerInitCoroutine(final BaseApp app, Continuation completion) {
		super(2, completion);
		this.app = app;
	}

	@Override
	public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
		return ((AppsFlyerInitCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(final Object value, Continuation<?> completion) {
		final AppsFlyerInitCoroutine coroutine = new AppsFlyerInitCoroutine(app, completion);
		coroutine.scope = (CoroutineScope)value;
		return (Continuation<Unit>) (Continuation) coroutine;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		// Rethrows if the body was resumed with a failure, so no SDK call runs in that case.
		ResultKt.throwOnFailure(result);
		BaseApp.AppsFlyerListener listener = app.new AppsFlyerListener();
		// init comes first because startTracking and trackAppLaunch act on the shared instance it
		// configures; the listener is an inner instance bound to app.
		AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", listener, app);
		AppsFlyerLib.getInstance().startTracking(app);
		AppsFlyerLib.getInstance().trackAppLaunch(app, null);
		return Unit.INSTANCE;
	}
}
