/*
 * Acts on a permission result: on true it runs the request's onGranted if one is set; on false it
 * launches a job in the activity's lifecycle scope, and that job starts once the activity is at
 * least created.
 */
package app.base;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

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
			 // Reduces to: the rationale was showable before the request or is showable now. In
			 // that case the permission check runs, for example when it was true before and is
			 // false now. Only when both are false does the snackbar job run.
			 if (!(!request.shouldShowRationale && !ActivityCompat.shouldShowRequestPermissionRationale(this.request.activity, this.request.permission))) {
				 LifecycleOwnerKt.getLifecycleScope(this.request.activity).launchWhenCreated((scope, continuation) -> PermissionCheckJobKt.checkPermission(this.request, continuation));
			 } else {
				 final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.request.activity);
				 lifecycleScope.launchWhenCreated((scope, continuation) -> PermissionSnackbarJobKt.showSnackbarJob(this.request, continuation));
			 }
		 }
	 }

	 public final PermissionRequest request;
 }
