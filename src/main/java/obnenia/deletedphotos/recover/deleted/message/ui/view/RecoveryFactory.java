/*
 * Provider that builds a new RecoveryModule on every get(), reading the context and both time
 * sources from their providers at that call, not at construction.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

public final class RecoveryFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<TimeSource> backgroundProvider;

  public final Provider<TimeSource> uiProvider;

  public RecoveryFactory( Provider<Context> contextProvider,  Provider<TimeSource> backgroundProvider,  Provider<TimeSource> uiProvider) {
    this.contextProvider = contextProvider;
    this.backgroundProvider = backgroundProvider;
    this.uiProvider = uiProvider;
  }

  @Override
  public Object get() {
    // The providers are asked in order: context, then the background source, then the UI source.
    Context context = contextProvider.get();
    TimeSource backgroundSource = backgroundProvider.get();
    TimeSource uiSource = uiProvider.get();
    return new RecoveryModule(context, backgroundSource, uiSource);
  }
}
