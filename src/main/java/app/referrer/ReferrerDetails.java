package app.referrer;

import android.os.Bundle;

/**
 * Keeps the given Bundle by reference, and no copy is made.
 */
public class ReferrerDetails {
    public final Bundle a;

    public ReferrerDetails(Bundle bundle) {
        this.a = bundle;
    }
}
