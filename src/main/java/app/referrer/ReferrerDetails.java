/*
 * Wraps the referrer Bundle, stored by reference exactly as passed.
 */
package app.referrer;

import android.os.Bundle;

public class ReferrerDetails {
    public final Bundle originalBundle;

    public ReferrerDetails(Bundle bundle) {
        this.originalBundle = bundle;
    }
}
