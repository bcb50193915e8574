/*
 * Describes the application-scoped StorkMeasuringGrpcInterceptor bean to the ArC container: the
 * types it can be resolved as, its scope and its fixed identifier. create builds a plain instance
 * when the application context needs one. get never returns that instance; it hands out a single,
 * lazily built client proxy that looks up the real instance on each call. Bean equality rests only
 * on the identifier string.
 */
package io.quarkus.grpc.runtime.stork;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class StorkMeasuringGrpcInterceptor_Bean implements InjectableBean<StorkMeasuringGrpcInterceptor>,
        Supplier {

    private final Set<Type> types;

    /**
     * Volatile, so a proxy built on one thread is fully visible to the others. It is built on the
     * first get, not in the constructor.
     */
    private volatile StorkMeasuringGrpcInterceptor_ClientProxy proxy;

    private StorkMeasuringGrpcInterceptor_ClientProxy proxy() {
        StorkMeasuringGrpcInterceptor_ClientProxy proxy = this.proxy;
        // There is no lock here. Concurrent first calls may each build a proxy and the last write
        // wins, but every proxy targets the same bean identifier.
        if (proxy == null) {
            proxy = new StorkMeasuringGrpcInterceptor_ClientProxy(
                    "0pmCzYPh36dwmGChLRJwMzh1UWc");
            this.proxy = proxy;
        }
        return proxy;
    }

    public StorkMeasuringGrpcInterceptor_Bean() {
        try {
            // Classes are loaded through the thread's context class loader with initialize set to
            // false, so no static initializers run here. A missing class leaves the constructor
            // through rethrow$.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Injection points typed as the interceptor class, Prioritized, ClientInterceptor or
            // Object can all resolve to this bean.
            this.types = Sets.of(Class.forName("io.quarkus.grpc.runtime.stork.StorkMeasuringGrpcInterceptor", false, cl),
                    Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, cl), Object.class,
                    Class.forName("io.grpc.ClientInterceptor", false, cl));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Class<?> getBeanClass() {
        return StorkMeasuringGrpcInterceptor.class;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public String getIdentifier() {
        return "0pmCzYPh36dwmGChLRJwMzh1UWc";
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public Object get() {
        return this;
    }

    private StorkMeasuringGrpcInterceptor doCreate(CreationalContext<StorkMeasuringGrpcInterceptor> creationalContext) {
        return new StorkMeasuringGrpcInterceptor();
    }

    @Override
    public StorkMeasuringGrpcInterceptor create(CreationalContext<StorkMeasuringGrpcInterceptor> creationalContext) {
        // Unchecked exceptions pass through unchanged, and any checked exception is wrapped in
        // CreationException.
        try {
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    @Override
    public StorkMeasuringGrpcInterceptor get(CreationalContext<StorkMeasuringGrpcInterceptor> creationalContext) {
        // Returns the shared proxy, not a new instance. The instance itself comes from create when
        // the application context first needs it.
        return proxy();
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans are equal when their identifiers match, whatever their object identity or
        // class.
        return (obj == this) ? true
                : (obj == null || !(obj instanceof InjectableBean)) ? false
                        : "0pmCzYPh36dwmGChLRJwMzh1UWc".equals(((InjectableBean<?>) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1924012810;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean<?>) this);

    }

    /**
     * The cast to an inferred unchecked type lets a checked exception such as
     * ClassNotFoundException escape without being declared or wrapped. The RuntimeException return
     * type only lets callers write throw, so the final types field still counts as definitely
     * assigned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
