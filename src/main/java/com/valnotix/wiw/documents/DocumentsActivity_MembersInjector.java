/*
 * Fills the injectable fields of a DocumentsActivity from four typed providers. injectMembers
 * first sets the presenter factory through the base activity's injector, then the presenter, the
 * Mercury logger and the document logger. Each of these is set through a static helper that
 * assigns the field directly. The helpers are public static so other code can inject a single
 * field, and because they write the fields directly, those fields must be visible from this
 * package.
 */
package com.valnotix.wiw.documents;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DocumentsActivity_MembersInjector implements MembersInjector<DocumentsActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<DocumentsPresenter> presenterProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  /**
   * The document logger is a Kotlin function taking two Strings and returning Unit. Its behaviour
   * is fixed by whatever binding is supplied under the DocumentsLogger qualifier.
   */
  private final Provider<Function2<String, String, Unit>> documentsLoggerProvider;

  public DocumentsActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<DocumentsPresenter> presenterProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<Function2<String, String, Unit>> documentsLoggerProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.documentsLoggerProvider = documentsLoggerProvider;
  }

  public static MembersInjector<DocumentsActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<DocumentsPresenter> presenterProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<Function2<String, String, Unit>> documentsLoggerProvider) {
    return new DocumentsActivity_MembersInjector(
        presenterFactoryProvider, presenterProvider, mercuryLoggerProvider, documentsLoggerProvider);
  }

  @Override
  public void injectMembers(DocumentsActivity instance) {
    // The base class field is injected before the activity's own fields. Each provider is asked
    // once per injectMembers call, so injecting twice overwrites every field with whatever the
    // providers return at that time.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(
        instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMercuryLogger(instance, mercuryLoggerProvider.get());
    injectDocumentsLogger(instance, documentsLoggerProvider.get());
  }

  public static void injectPresenter(
      DocumentsActivity instance, DocumentsPresenter presenter) {
    // Plain field assignment with no null check, so a null from the provider leaves the activity
    // holding null.
    instance.presenter = presenter;
  }

  public static void injectMercuryLogger(
      DocumentsActivity instance, MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }

  /**
   * The DocumentsLogger qualifier marks which Function2 binding this slot takes, distinguishing it
   * from any other String, String to Unit function in the graph.
   */
  @DocumentsLogger
  public static void injectDocumentsLogger(
      DocumentsActivity instance,
      Function2<String, String, Unit> documentsLogger) {
    instance.documentsLogger = documentsLogger;
  }
}
