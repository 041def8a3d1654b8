/*
 * Interface through which the activity receives its injected presenter.
 */
package com.valnotix.wiw.ui.chat.addcoworkers;

public interface ChatAddCoworkersComponent {

    void inject(ChatAddCoworkersActivity activity);
}
