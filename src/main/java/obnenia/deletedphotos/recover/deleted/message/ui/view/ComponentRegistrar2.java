/*
 * Singleton provider that builds an InstallationsClient from a component container. It takes an
 * AppComponent, a Supplier for TokenProvider, the background ExecutorService and the blocking
 * Executor, and wraps the blocking one in a SequentialExecutor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ComponentRegistrar2 implements ComponentProvider {
  public static final ComponentRegistrar2 INSTANCE = new ComponentRegistrar2();

  @Override
  public final Object create(ComponentContainer container) {
    // Reading the static field makes Java initialize the InstallationsClient class before the
    // container lookups run.
    Object unused = InstallationsClient.lock;
    AppComponent dependency = container.get(AppComponent.class);
    // getProvider returns a Supplier, not a TokenProvider instance.
    Supplier tokenProvider = container.getProvider(TokenProvider.class);
    ExecutorService service =
        container.get(new ComponentRef<>(Background.class, ExecutorService.class));
    Executor executor =
        container.get(new ComponentRef<>(Blocking.class, Executor.class));
    SequentialExecutor dispatcher = new SequentialExecutor(executor);
    return new InstallationsClient(dependency, tokenProvider, service, dispatcher);
  }
}
