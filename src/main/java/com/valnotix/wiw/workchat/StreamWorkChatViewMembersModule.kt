/*
 * Dagger module that supplies the members view-model factory, built from the application instance
 * provided by the graph.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.CynoVioApplication
import dagger.Module
import dagger.Provides

@Module
class StreamWorkChatViewMembersModule {
  @Provides
  fun provideStreamWorkChatViewMembersFactory(application: CynoVioApplication) =
    StreamWorkChatViewMembersViewModelFactory(application)
}
