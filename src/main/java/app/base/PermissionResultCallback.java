package app.base;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

 public final class PermissionResultCallback<O> implements ActivityResultCallback<Boolean> {
	 public PermissionResultCallback(final PermissionRequest request) {
		 this.request = request;
	 }

	 @Override
	 public void onActivityResult(final Boolean result) {
		 if (result) {
			 final Function0<Unit> onGranted = request.onGranted;
			 if (onGranted != null) {
				 onGranted.invoke();
			 }
		 } else {
			 // The permission was denied. If the rationale flag recorded before the request or the
			 // current one is true, PermissionCheckJob runs. Only when both are false does
			 // PermissionSnackbarJob run.
			 if (!(!request.granted && !ActivityCompat.shouldShowRequestPermissionRationale(this.request.activity, this.request.permission))) {
				 f.o.l_2.a(this.request.activity).i(new PermissionCheckJob(this, null));
			 } else {
				 final f.o.g_2 workManager = f.o.l_2.a(this.request.activity);
				 final Continuation parent = null;
				 workManager.i(new PermissionSnackbarJob(this, parent));
			 }
		 }
	 }

	 public final PermissionRequest request;
 }
