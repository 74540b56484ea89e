/*
 * Decides whether the user's country counts as disabled. It returns true when no country code is
 * known, or when the code appears in a JSON list from the remote config key "param2", ignoring
 * case.
 */
package app.base

import com.android.common.Countries
import com.google.firebase.remoteconfig.get
import java.util.Locale

class DisabledCountryCodeCoroutine(val baseActivity: BaseActivity, private val serviceHolder: ServiceHolder) {

    suspend fun run(): Boolean {
        val countryCode = baseActivity.loadCountryCode()

        val userCountryCode = countryCode?.lowercase(Locale.getDefault())
        // A null or empty code is treated as disabled.
        if (userCountryCode.isNullOrEmpty())
            return true


        val disabledCountries = serviceHolder.config?.get("param2")?.asString() ?: ""
        // A missing config value becomes "". Gson returns null for that, so the list falls back to
        // empty and the result is false.
        val disabledCountryCodes = (serviceHolder.gson.value.fromJson(disabledCountries, Countries::class.java)
            ?: Countries(emptyList())).codes

        val disabledCountryCodesLowercase = disabledCountryCodes.map {
            it.lowercase(Locale.getDefault())
        }
        // Example: the list ["US", "De"] and the code "DE" both lowercase to "de", so the result
        // is true.
        return (userCountryCode in disabledCountryCodesLowercase)
    }
}
