/*
 * Callback for a successful login, delivering a single string value.
 */
package com.valnotix.wiw.ui;

public interface GooglePlusServerSideAPIAccessListener {

    void onLoginSuccessful(String toString);

}
