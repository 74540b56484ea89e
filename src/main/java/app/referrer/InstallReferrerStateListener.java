/*
 * Callbacks that report the setup result code or a lost connection.
 */
package app.referrer;

public interface InstallReferrerStateListener {
    void onInstallReferrerServiceDisconnected();

    void onInstallReferrerSetupFinished(int responseCode);
}
