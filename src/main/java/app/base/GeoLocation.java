package app.base;

/**
 * Plain holder. countryCode starts null, and lat and lon start at 0.
 */
public final class GeoLocation {
    @b.e.c.b0.b_2("countryCode")
    public String countryCode = null;
    @b.e.c.b0.b_2("lat")
    public float lat = 0.0f;
    @b.e.c.b0.b_2("lon")
    public float lon = 0.0f;
}
