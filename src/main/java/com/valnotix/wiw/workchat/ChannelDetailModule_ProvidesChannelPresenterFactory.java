/*
 * Dagger Provider that builds a ChannelDetailPresenter from eleven providers plus the module
 * instance. create wraps the providers, and get resolves each of them. The static
 * providesChannelPresenter then calls the module's method with those values and rejects a null
 * result. Nothing is cached here, so every get builds a new presenter unless the module method
 * itself returns a shared one.
 */
package com.valnotix.wiw.workchat;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository;
import com.valnotix.wiw.chat.message.MessageRepository;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.documents.DocumentsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelDetailModule_ProvidesChannelPresenterFactory implements Provider<ChannelDetailPresenter> {
  /**
   * The module object whose providesChannelPresenter does the actual construction. It is held
   * directly, not obtained through a provider.
   */
  private final ChannelDetailModule module;

  /**
   * There is one provider per presenter dependency. They are kept unresolved, so each get reads
   * the values afresh.
   */
  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  private final Provider<WorkchatChannelRepository> channelRepositoryProvider;

  private final Provider<ParticipantRepository> participantRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * A callback that takes two strings and returns Unit, handed to the presenter as documentLogger.
   */
  private final Provider<Function2<String, String, Unit>> documentLoggerProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  /**
   * Only stores the module and the providers; none of the providers is called until get.
   */
  public ChannelDetailModule_ProvidesChannelPresenterFactory(ChannelDetailModule module,
      Provider<User> userProvider, Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProviderProvider,
      Provider<WorkchatChannelRepository> channelRepositoryProvider,
      Provider<ParticipantRepository> participantRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.contextProviderProvider = contextProviderProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.participantRepositoryProvider = participantRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.documentLoggerProvider = documentLoggerProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public ChannelDetailPresenter get() {
    // The providers' get methods run in this argument order on every call, so each dependency is
    // resolved again for each presenter. If any provider throws, the whole call fails and no
    // presenter is built.
    return providesChannelPresenter(module, userProvider.get(), accountProvider.get(), contextProviderProvider.get(), channelRepositoryProvider.get(), participantRepositoryProvider.get(), messageRepositoryProvider.get(), documentsRepositoryProvider.get(), usersRepositoryProvider.get(), documentLoggerProvider.get(), featureRouterProvider.get(), apiEnvironmentProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ChannelDetailModule_ProvidesChannelPresenterFactory create(
      ChannelDetailModule module, Provider<User> userProvider, Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProviderProvider,
      Provider<WorkchatChannelRepository> channelRepositoryProvider,
      Provider<ParticipantRepository> participantRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ChannelDetailModule_ProvidesChannelPresenterFactory(module, userProvider, accountProvider, contextProviderProvider, channelRepositoryProvider, participantRepositoryProvider, messageRepositoryProvider, documentsRepositoryProvider, usersRepositoryProvider, documentLoggerProvider, featureRouterProvider, apiEnvironmentProvider);
  }

  /**
   * Can be used without a factory instance, for example to build a presenter from values already
   * at hand; the module is passed in as instance.
   */
  public static ChannelDetailPresenter providesChannelPresenter(ChannelDetailModule instance,
      User user, Account account, CoroutineContextProvider contextProvider,
      WorkchatChannelRepository channelRepository, ParticipantRepository participantRepository,
      MessageRepository messageRepository, DocumentsRepository documentsRepository,
      UsersRepository usersRepository, Function2<String, String, Unit> documentLogger,
      FeatureRouter featureRouter, APIEnvironment apiEnvironment) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesChannelPresenter(user, account, contextProvider, channelRepository, participantRepository, messageRepository, documentsRepository, usersRepository, documentLogger, featureRouter, apiEnvironment));
  }
}
