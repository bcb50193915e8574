/*
 * Describes the application-scoped VertxStorkMeasuringGrpcInterceptor bean to the ArC container:
 * its resolvable types, its scope and its fixed identifier. create builds a plain instance for the
 * application context. get returns one lazily built client proxy that resolves that instance on
 * each call, and two beans compare equal only by their identifier.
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

public class VertxStorkMeasuringGrpcInterceptor_Bean implements InjectableBean<VertxStorkMeasuringGrpcInterceptor>,
        Supplier {

    private final Set<Type> types;

    /**
     * Volatile, so a proxy published by one thread is fully seen by the others. It is set on the
     * first get.
     */
    private volatile VertxStorkMeasuringGrpcInterceptor_ClientProxy proxy;

    private VertxStorkMeasuringGrpcInterceptor_ClientProxy proxy() {
        VertxStorkMeasuringGrpcInterceptor_ClientProxy proxy = this.proxy;
        // This check-then-set has no lock. Racing first calls may each build a proxy, and the last
        // write is kept. All of them use the same identifier, so they reach the same bean.
        if (proxy == null) {
            proxy = new VertxStorkMeasuringGrpcInterceptor_ClientProxy(
                    "CMrQ2qokpeSCdKYERBZ41obmzDU");
            this.proxy = proxy;
        }
        return proxy;
    }

    public VertxStorkMeasuringGrpcInterceptor_Bean() {
        try {
            // initialize is set to false, so these lookups load classes without running their
            // static initializers. A ClassNotFoundException escapes through rethrow$ unwrapped.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The bean can be resolved as its own class, Prioritized, ClientInterceptor or Object.
            this.types = Sets.of(Class.forName("io.quarkus.grpc.runtime.stork.VertxStorkMeasuringGrpcInterceptor", false, cl),
                    Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, cl), Object.class,
                    Class.forName("io.grpc.ClientInterceptor", false, cl));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Class<?> getBeanClass() {
        return VertxStorkMeasuringGrpcInterceptor.class;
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
        return "CMrQ2qokpeSCdKYERBZ41obmzDU";
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public Object get() {
        return this;
    }

    private VertxStorkMeasuringGrpcInterceptor doCreate(CreationalContext<VertxStorkMeasuringGrpcInterceptor> creationalContext) {
        return new VertxStorkMeasuringGrpcInterceptor();
    }

    @Override
    public VertxStorkMeasuringGrpcInterceptor create(CreationalContext<VertxStorkMeasuringGrpcInterceptor> creationalContext) {
        // A RuntimeException is rethrown as is, and a checked exception becomes a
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
    public VertxStorkMeasuringGrpcInterceptor get(CreationalContext<VertxStorkMeasuringGrpcInterceptor> creationalContext) {
        // Callers get the proxy rather than the instance. The real object is created by create
        // only when the application context needs it.
        return proxy();
    }

    @Override
    public boolean equals(Object obj) {
        // Identity first, then any InjectableBean whose identifier matches this one.
        return (obj == this) ? true
                : (obj == null || !(obj instanceof InjectableBean)) ? false
                        : "CMrQ2qokpeSCdKYERBZ41obmzDU".equals(((InjectableBean<?>) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant, so the hash never changes over the bean's life.
        return 332127836;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean<?>) this);

    }

    /**
     * The unchecked generic cast lets checked throwables leave undeclared. The return type only
     * exists so callers can write throw before the final field is assigned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
