/*
 * Caches serializers by Kotlin class and then by list of type arguments, computing each missing
 * one with the supplied function. The outer concurrent map is keyed by the Java class; each
 * entry's inner map is keyed by the type list. Both levels insert with putIfAbsent, so concurrent
 * callers end up sharing one stored value. A failed computation is cached as a failure result, and
 * get returns the holder's value instead of throwing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SerializerCache<T> implements ParameterizedCache<T> {

    public final ConcurrentHashMap<Class<?>, SerializerCacheEntry<T>> serializersByClass;

    public final Function2<KotlinClass<Object>, List<? extends KotlinType>, DescribedSerializer<T>> compute;
    public SerializerCache(
            Function2<? super KotlinClass<Object>, ? super List<? extends KotlinType>, ? extends DescribedSerializer<T>> computeFunction) {
        Intrinsics.f(computeFunction, "compute");
        this.compute = (Function2<KotlinClass<Object>, List<? extends KotlinType>, DescribedSerializer<T>>) (Function2) computeFunction;
        this.serializersByClass = new ConcurrentHashMap<>();
    }

    @Override
    public final Object get(KotlinClass<Object> key, List<? extends KotlinType> types) {
        Intrinsics.f(key, "key");
        Intrinsics.f(types, "types");
        ConcurrentHashMap<Class<?>, SerializerCacheEntry<T>> concurrentHashMap = this.serializersByClass;
        Class<?> keyClass = AppUtils.getJavaClass(key);
        Object obj = concurrentHashMap.get(keyClass);
        // If two threads race, putIfAbsent returns the entry the other thread stored, and the one
        // created here is discarded.
        if (obj == null) {
            SerializerCacheEntry<T> newEntry = new SerializerCacheEntry<>();
            obj = concurrentHashMap.putIfAbsent(keyClass, newEntry);
            if (obj == null) {
                obj = newEntry;
            }
        }
        ConcurrentMap typeCache = ((SerializerCacheEntry<T>) obj).cache;
        Object obj2 = typeCache.get(types);
        if (obj2 == null) {
            Object result;
            // Under contention compute may run more than once for the same types, but only the
            // first stored holder is ever returned.
            try {
                result = (DescribedSerializer<T>) this.compute.invoke(key, types);
            } catch (Throwable throwable) {
                // The throwable becomes a failure value rather than being rethrown, so later calls
                // with the same types get it without recomputing.
                result = AppUtils.createFailure(throwable);
            }
            ResultHolder holder = new ResultHolder(result);
            obj2 = typeCache.putIfAbsent(types, holder);
            if (obj2 == null) {
                obj2 = holder;
            }
        }
        Intrinsics.e(obj2, "serializers.getOrPut(typ… { producer() }\n        }");
        return ((ResultHolder) obj2).value;
    }
}
