/*
 * Bridges a Play Services Task callback to a waiting coroutine, resuming it with the config on
 * success or null on failure, so a failed task never throws into the coroutine.
 */
package app.base;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.coroutines.Continuation;

public final class ResumeOnComplete<TResult> implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig config;
    public final Continuation continuation;

    public ResumeOnComplete(FirebaseRemoteConfig config, Continuation continuation) {
        this.config = config;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task<Boolean> it) {
        // A continuation may be resumed only once, so this listener must serve a single task
        // completion.
        this.continuation.resumeWith(it.isSuccessful() ? this.config : null);
    }
}
