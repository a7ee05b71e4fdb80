/*
 * Supplies SendFeedbackUseCase by resolving the MozaWebApi provider on each get and passing the
 * result to the constructor.
 */
package eu.weldador.mozabook.domain;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.MozaWebApi;

import javax.inject.Provider;

public final class SendFeedbackUseCase_Factory implements Factory<SendFeedbackUseCase> {
  private final Provider<MozaWebApi> mozaWebApiProvider;

  public SendFeedbackUseCase_Factory(Provider<MozaWebApi> mozaWebApiProvider) {
    this.mozaWebApiProvider = mozaWebApiProvider;
  }

  @Override
  public SendFeedbackUseCase get() {
    // The API instance is fetched at this call, not when the factory was built.
    return newInstance(mozaWebApiProvider.get());
  }

  public static SendFeedbackUseCase_Factory create(Provider<MozaWebApi> mozaWebApiProvider) {
    return new SendFeedbackUseCase_Factory(mozaWebApiProvider);
  }

  public static SendFeedbackUseCase newInstance(MozaWebApi mozaWebApi) {
    return new SendFeedbackUseCase(mozaWebApi);
  }
}
