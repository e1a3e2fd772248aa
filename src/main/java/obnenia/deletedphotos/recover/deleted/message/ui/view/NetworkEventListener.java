package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

/**
 * Listener for call and connection events. All methods do nothing by default.
 */
public abstract class NetworkEventListener {

  /**
   * Shared listener that ignores every event.
   */
  public static final NetworkEventListener NONE = new NetworkEventListener() {};

  public void connectionAcquired(HttpCall call, Connection connection) {}

  public void callFailed(HttpCall call, IOException ioe) {}

  public void connectFailed(HttpCall call, IOException ioe) {}

  public interface Factory {}
}
