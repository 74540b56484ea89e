/*
 * Lazily supplies the app's private SharedPreferences file: a zero-argument function object
 * holding a Context, used as the initializer of a Kotlin lazy so the file is opened on first use.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Prefs extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public final Context context;

    public Prefs(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public SharedPreferences invoke() {
        return this.context.getSharedPreferences("basepuzzle2activity.prefs", Context.MODE_PRIVATE);
    }
}
