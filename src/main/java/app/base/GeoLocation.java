/*
 * Gson-mapped country code and float coordinates; fields missing from the JSON keep null or 0.
 */
package app.base;

import com.google.gson.annotations.SerializedName;

public final class GeoLocation {
    @SerializedName("countryCode")
    public String countryCode = null;
    @SerializedName("lat")
    public float lat = 0.0f;
    @SerializedName("lon")
    public float lon = 0.0f;
}
