package app.referrer;

/**
 * startConnection takes a c listener whose callbacks report setup and disconnection.
 */
public abstract class InstallReferrerClient {
    public abstract ReferrerDetails a();

    public abstract boolean isReady();

    public abstract void startConnection(c listener);
}
