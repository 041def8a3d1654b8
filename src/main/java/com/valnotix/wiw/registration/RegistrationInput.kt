/*
 * Names the five registration form inputs: company name, full name, email, password and phone.
 */
package com.valnotix.wiw.registration

enum class RegistrationInput {
    CompanyName,
    FullName,
    Email,
    Password,
    Phone
}
