package app.base;

public final class ServiceHolder {
  public final b.e.b.t.f_2 config;

  public final j.d_2 client;

  public ServiceHolder(b.e.b.t.f_2 config) {
    super();
    this.config = config;
    // Every holder passes the same shared factory, and each call to its a() builds a new j_2.
    this.client = f.s.a.a_2.b(ServiceHolder.ServiceFactory.instance);
  }

  // Creates the lazily held client.
  public static final class ServiceFactory extends j.o.b.e_2 implements j.o.a.a<b.e.c.j_2> {
    public static final ServiceFactory instance = new ServiceFactory();

    public ServiceFactory() {
      super(0);
    }

    @Override
    public b.e.c.j_2 a() {
      return new b.e.c.j_2();
    }
  }
}
