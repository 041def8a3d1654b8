/*
 * Dagger module that supplies the tag screen's presenter, letting a ConfigurationRetainer keep one
 * presenter across activity recreation.
 */
package com.valnotix.wiw.tags

import com.valnotix.wiw.tags.TagCreateUpdateKeys.SAVED_PRESENTER
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import dagger.Module
import dagger.Provides

@Module
class TagCreateUpdateModule(private val configurationRetainer: ConfigurationRetainer?) {
  @Provides
  fun providesTagCreateUpdatePresenter(
    tagsRepository: TagsRepository,
    account: Account,
    contextProvider: CoroutineContextProvider
  ): TagCreateUpdatePresenter {
    // A retained presenter is returned as is, so a recreated activity reattaches to the same
    // object; a null retainer skips both lookup and saving and builds a fresh presenter each call.
    val saved =
      configurationRetainer?.getItem(SAVED_PRESENTER) as TagCreateUpdatePresenter?
    if (saved != null) {
      return saved
    }

    val presenter = TagCreateUpdatePresenter(tagsRepository, account, contextProvider)

    configurationRetainer?.saveItem(SAVED_PRESENTER, presenter)
    return presenter
  }
}
