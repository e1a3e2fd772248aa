/*
 * Callable that queues an intent in the messaging service registry and starts this package's
 * Firebase Messaging event service, returning a status code. The service class is resolved once
 * per registry and cached under the registry lock; the service is then started through
 * WakefulStarter or plain startService, as the registry decides, and each outcome maps to one
 * code.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.concurrent.Callable;

public final class ServiceStarter implements Callable {
    public final Context context;
    public final Intent intent;

    public ServiceStarter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        Intent intent = this.intent;
        MessagingServiceRegistry registry = MessagingServiceRegistry.getInstance();
        // Queued before any start attempt, so the intent is already waiting whether or not the
        // start then succeeds.
        registry.pendingIntents.offer(intent);
        Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
        serviceIntent.setPackage(context.getPackageName());
        String className;
        // Resolve and cache the messaging service class of this package.
        synchronized (registry) {
            className = registry.serviceClassName;
            // Resolution runs only while nothing is cached; if it finds no name, the cache stays
            // null and later calls try again.
            if (className == null) {
                ResolveInfo resolveInfo = context.getPackageManager().resolveService(serviceIntent, 0);
                if (resolveInfo != null) {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    // Services declared by other packages are never cached.
                    if (serviceInfo != null && context.getPackageName().equals(serviceInfo.packageName)) {
                        String name = serviceInfo.name;
                        if (name != null) {
                            // Example: a relative name .MyService in package com.example becomes
                            // com.example.MyService; absolute names are kept as they are.
                            registry.serviceClassName = name.startsWith(".") ? context.getPackageName().concat(String.valueOf(serviceInfo.name)) : serviceInfo.name;
                        }
                    }
                }
                className = registry.serviceClassName;
            }
        }
        if (className != null) {
            serviceIntent.setClassName(context.getPackageName(), className);
        }
        // -1: started, 404: no service found, 401: not permitted, 402: not allowed in background
        try {
            // startService returns null when no matching service exists, which becomes 404.
            if ((registry.shouldStartWakeful(context) ? WakefulStarter.start(context, serviceIntent) : context.startService(serviceIntent)) == null) {
                return 404;
            }
            return -1;
        } catch (SecurityException unused) {
            return 401;
        } catch (IllegalStateException e) {
            return 402;
        }
    }
}
