/*
 * Supplies the TagListPresenter for the tag list screen, reusing one kept in the given
 * ConfigurationRetainer when there is one. TagListActivity passes itself as that retainer.
 */
package com.valnotix.wiw.tags

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
internal class TagListModule(private val configurationRetainer: ConfigurationRetainer?) {
    @Provides
    fun providesTagListPresenter(
        tagsRepository: TagsRepository,
        featureRouter: FeatureRouter,
        currentUser: User,
        account: Account,
        contextProvider: CoroutineContextProvider
    ): TagListPresenter {
        // A stored presenter is returned as it is. Otherwise a new one is built and saved under
        // SAVED_PRESENTER. With a null retainer, a new presenter is built on every call.
        configurationRetainer?.getItem<TagListPresenter>(TagListKeys.SAVED_PRESENTER)?.let {
            return it as TagListPresenter
        } ?: run {
            return TagListPresenter(
                tagsRepository = tagsRepository,
                featureRouter = featureRouter,
                currentUser = currentUser,
                account = account,
                contextProvider = contextProvider
            )
                .also { configurationRetainer?.saveItem(TagListKeys.SAVED_PRESENTER, it) }
        }
    }
}
