/*
 * A singleton Supplier whose get() creates a new single-thread scheduled executor each call, with
 * threads made by NamedThreadFactory.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.Executors;

public final class SchedulerSupplier implements Supplier {
   public static final SchedulerSupplier INSTANCE = new SchedulerSupplier();

   @Override
   public final Object get() {
      return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
   }
}
