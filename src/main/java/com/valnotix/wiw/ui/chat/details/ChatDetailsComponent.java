/*
 * Dagger subcomponent, added onto the user component with a ChatDetailsModule, that fills in the
 * details activity's injected field.
 */
package com.valnotix.wiw.ui.chat.details;

import dagger.Subcomponent;

@Subcomponent(modules = {ChatDetailsModule.class})
public interface ChatDetailsComponent {

    void inject(ChatDetailsActivity detailsActivity);

}
