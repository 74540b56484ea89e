/*
 * Mutable per-permission state shared by the request and result steps: activity, permission and
 * request code stay fixed, while launcher, onGranted and the rationale flag are set later.
 */
package app.base;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequest {
	public PermissionRequest(final AppCompatActivity activity, final String permission,
		final int requestCode) {
		this.activity = activity;
		this.permission = permission;
		this.requestCode = requestCode;
	}

	public final AppCompatActivity activity;
	/**
	 * Null until it is registered; RequestPermissionCoroutine throws IllegalStateException while
	 * it is still null.
	 */
	public ActivityResultLauncher<String> launcher;
	public final String permission;

	public final int requestCode;
	public Function0<Unit> onGranted;
	/**
	 * Holds shouldShowRequestPermissionRationale from before the last request.
	 */
	public boolean shouldShowRationale;
}
