package app.referrer;

/**
 * startConnection takes an InstallReferrerStateListener whose callbacks report setup and
 * disconnection.
 */
public abstract class InstallReferrerClient {
    public abstract ReferrerDetails getInstallReferrer();

    public abstract boolean isReady();

    public abstract void startConnection(InstallReferrerStateListener listener);
}
