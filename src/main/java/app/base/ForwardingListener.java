package app.base;

public final class ForwardingListener implements b.d.h0.b_2.a {
  public final d.a.f_2 delegate;

  @Override
  public final void a(b.d.h0.b_2 event) {
    // Each event goes to the delegate unchanged, on the calling thread.
    this.delegate.b(event);
  }

  public ForwardingListener(d.a.f_2 delegate) {
    super();
    this.delegate = delegate;
  }
}
