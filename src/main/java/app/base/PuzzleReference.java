/*
 * Reads a stored reference string from the app's private preferences, opening the file through
 * Prefs on the first getPrefs call and reusing it afterwards.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PuzzleReference {
    public final Lazy prefsLazy;

    public PuzzleReference(Context context) {
        this.prefsLazy = LazyKt.lazy(new Prefs(context));
    }

    public final String getReference() {
        // A missing key yields the empty default, and the null check below also maps a stored null
        // to "", so callers never get null.
        String reference = getPrefs().getString("basepuzzle2activity.reference", "");
        if (reference == null) {
            return "";
        }
        return reference;
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefsLazy.getValue();
    }
}
