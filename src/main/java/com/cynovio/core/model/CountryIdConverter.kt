package com.cynovio.core.model

/**
 * Turns an account's country_id into a Country. The API names the country in the account's
 * "country" object; an id alone carries no name, so the Country built here has an empty one.
 */
object CountryIdConverter {
    fun getCountryFromId(countryId: Int): Country = Country(id = countryId)
}
