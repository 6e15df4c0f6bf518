package app.phone

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** A country for phone numbers: its region code and calling code; the button shows both. */
data class Country(val regionCode: String, val dialCode: Int) {
    override fun toString() = "$regionCode +$dialCode"

    /** What the country button shows. */
    val text get() = toString()
}

/** The countries libphonenumber knows. */
object CountryCodes {
    val all: List<Country> by lazy {
        PhoneNumberUtil.getInstance().supportedRegions.sorted().map { find(it) }
    }

    fun find(regionCode: String): Country {
        val region = regionCode.uppercase()
        return Country(region, PhoneNumberUtil.getInstance().getCountryCodeForRegion(region))
    }
}
