/*
 * Describes the application-scoped IOThreadClientInterceptor bean to the ArC container: its types,
 * its scope and its fixed identifier. create makes a plain instance for the application context.
 * get returns one lazily built client proxy that looks up that instance on every call, and bean
 * equality depends only on the identifier.
 */
package io.quarkus.grpc.runtime.supports;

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

public class IOThreadClientInterceptor_Bean implements InjectableBean<IOThreadClientInterceptor>,
        Supplier {

    private final Set<Type> types;

    /**
     * Volatile, so the proxy built on the first get is fully visible to other threads.
     */
    private volatile IOThreadClientInterceptor_ClientProxy proxy;

    private IOThreadClientInterceptor_ClientProxy proxy() {
        IOThreadClientInterceptor_ClientProxy proxy = this.proxy;
        // There is no locking here. Concurrent first calls may each build a proxy and the last one
        // stored is kept. Each proxy uses the same identifier.
        if (proxy == null) {
            proxy = new IOThreadClientInterceptor_ClientProxy(
                    "w2r-zyJzwo_9e0uLm0mM-oflzQg");
            this.proxy = proxy;
        }
        return proxy;
    }

    public IOThreadClientInterceptor_Bean() {
        try {
            // initialize is set to false, so these classes load without running their static
            // initializers. Lookup failures leave through rethrow$.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Lets the bean satisfy injection points of its own class, Prioritized,
            // ClientInterceptor or Object.
            this.types = Sets.of(Class.forName("io.quarkus.grpc.runtime.supports.IOThreadClientInterceptor", false, cl),
                    Class.forName("jakarta.enterprise.inject.spi.Prioritized", false, cl), Object.class,
                    Class.forName("io.grpc.ClientInterceptor", false, cl));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Class<?> getBeanClass() {
        return IOThreadClientInterceptor.class;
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
        return "w2r-zyJzwo_9e0uLm0mM-oflzQg";
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public Object get() {
        return this;
    }

    private IOThreadClientInterceptor doCreate(CreationalContext<IOThreadClientInterceptor> creationalContext) {
        return new IOThreadClientInterceptor();
    }

    @Override
    public IOThreadClientInterceptor create(CreationalContext<IOThreadClientInterceptor> creationalContext) {
        // A RuntimeException is rethrown as it is, and a checked exception is wrapped in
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
    public IOThreadClientInterceptor get(CreationalContext<IOThreadClientInterceptor> creationalContext) {
        // Returns the shared proxy. create supplies the real instance only when the application
        // context asks for it.
        return proxy();
    }

    @Override
    public boolean equals(Object obj) {
        // Identity first, then any InjectableBean with the same identifier.
        return (obj == this) ? true
                : (obj == null || !(obj instanceof InjectableBean)) ? false
                        : "w2r-zyJzwo_9e0uLm0mM-oflzQg".equals(((InjectableBean<?>) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant hash, fixed for the bean's lifetime.
        return -611544724;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean<?>) this);

    }

    /**
     * The generic cast lets a checked throwable escape undeclared. The RuntimeException return
     * type only permits throw at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
