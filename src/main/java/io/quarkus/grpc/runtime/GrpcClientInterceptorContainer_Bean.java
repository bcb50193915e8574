/*
 * Describes the application-scoped GrpcClientInterceptorContainer bean to the container. get never
 * hands out the real object: it returns one lazily built client proxy, and that proxy later asks
 * the scope's context for the actual instance, which create builds. create calls the no-argument
 * constructor and then fills the interceptorStorage field through a provider wrapped so that the
 * current injection point is known while ClientInterceptorStorage is being resolved. Equality and
 * hashing depend only on the fixed identifier.
 */
package io.quarkus.grpc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class GrpcClientInterceptorContainer_Bean implements InjectableBean<io.quarkus.grpc.runtime.GrpcClientInterceptorContainer>, Supplier<InjectableBean<io.quarkus.grpc.runtime.GrpcClientInterceptorContainer>> {

    private final Set<Type> types;
    
    /**
     * Volatile, so a proxy stored by one thread is seen fully built by other threads.
     */
    private volatile io.quarkus.grpc.runtime.GrpcClientInterceptorContainer_ClientProxy proxy;
    
    private final Supplier<InjectableReferenceProvider<io.quarkus.grpc.runtime.ClientInterceptorStorage>> injectProvider;
    
    /**
     * The proxy is built on first use rather than in the constructor, because the proxy
     * constructor looks this bean up by identifier in the running container.
     */
    private io.quarkus.grpc.runtime.GrpcClientInterceptorContainer_ClientProxy proxy() {
        io.quarkus.grpc.runtime.GrpcClientInterceptorContainer_ClientProxy v = proxy;
        if(v == null) {
            v = new io.quarkus.grpc.runtime.GrpcClientInterceptorContainer_ClientProxy("vJB3ioXQzCW-eqBjl5_wZgHDi9U");
            proxy = v;
        }
        return v;
    }
    
    public GrpcClientInterceptorContainer_Bean(Supplier<InjectableReferenceProvider<io.quarkus.grpc.runtime.ClientInterceptorStorage>> injectProvider) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            
            // The field injection point carries only the default qualifiers and the Inject
            // annotation, which is the metadata it reports while the storage bean is resolved.
            Set<java.lang.annotation.Annotation> qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set<java.lang.annotation.Annotation> annotations = new HashSet<>();
            annotations.add(InjectLiteral.INSTANCE);
            // The reflective field serves only as injection point metadata; doCreate sets the
            // value by direct assignment.
            Field field = Reflections.findField(GrpcClientInterceptorContainer.class, "interceptorStorage");
            java.lang.Class<io.quarkus.grpc.runtime.ClientInterceptorStorage> rawType = (Class<io.quarkus.grpc.runtime.ClientInterceptorStorage>) Class.forName("io.quarkus.grpc.runtime.ClientInterceptorStorage", false, classLoader);
            CurrentInjectionPointProvider<io.quarkus.grpc.runtime.ClientInterceptorStorage> cip = new CurrentInjectionPointProvider<>(
                            this, injectProvider,
                            rawType,
                            qualifiers,
                            annotations,
                            field,
                            -1,
                            false);
            // FixedValueSupplier hands back the same wrapping provider on every call, so it is
            // built once here and shared by every instance created.
            this.injectProvider = new FixedValueSupplier<>(cip);
            this.types = Sets.of(Class.forName("io.quarkus.grpc.runtime.GrpcClientInterceptorContainer", false, classLoader), Object.class);
        }
        catch(Throwable t) {
            // Reflective lookup and class loading may throw checked exceptions, and these leave
            // the constructor unwrapped.
            throw sneakyThrow(t);
        }

    }
    
    public java.lang.String getIdentifier() {
        return "vJB3ioXQzCW-eqBjl5_wZgHDi9U";
    }

    public InjectableBean<io.quarkus.grpc.runtime.GrpcClientInterceptorContainer> get() {
        return this;
    }

    public io.quarkus.grpc.runtime.GrpcClientInterceptorContainer create(jakarta.enterprise.context.spi.CreationalContext<GrpcClientInterceptorContainer> creationalContext) {
        try {
            return doCreate(creationalContext);
        }
        catch (Exception e) {
            // Unchecked failures pass through unchanged, and checked ones become a
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            else {
                throw new jakarta.enterprise.inject.CreationException(e);
            }
        }
    }

    private io.quarkus.grpc.runtime.GrpcClientInterceptorContainer doCreate(jakarta.enterprise.context.spi.CreationalContext<GrpcClientInterceptorContainer> creationalContext) {
        io.quarkus.grpc.runtime.GrpcClientInterceptorContainer instance = new io.quarkus.grpc.runtime.GrpcClientInterceptorContainer();
        try {
            InjectableReferenceProvider provider = injectProvider.get();
            // A child creational context derived from the provider and the caller's context ties
            // any dependent objects created for the field to this instance.
            instance.interceptorStorage = ((InjectableReferenceProvider<io.quarkus.grpc.runtime.ClientInterceptorStorage>) provider).get(CreationalContextImpl.child(provider, creationalContext));
        }
        catch(RuntimeException e) {
            // Only unchecked failures are caught here, and they are rewrapped with the injection
            // point named in the message.
            throw new RuntimeException("Error injecting io.quarkus.grpc.runtime.ClientInterceptorStorage io.quarkus.grpc.runtime.GrpcClientInterceptorContainer.interceptorStorage", e);
        }
        return instance;
    }

    
    public io.quarkus.grpc.runtime.GrpcClientInterceptorContainer get(jakarta.enterprise.context.spi.CreationalContext<io.quarkus.grpc.runtime.GrpcClientInterceptorContainer> creationalContext) {
        // The creational context is ignored; every call returns the cached proxy, and the proxy
        // resolves the real instance later.
        return proxy();
    }

    
    public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
        // This scope is what lets the proxy resolve to one shared instance through the scope's
        // context.
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    
    public Set<Type> getTypes() {
        return types;
    }

    public java.lang.Class<?> getBeanClass() {
        return io.quarkus.grpc.runtime.GrpcClientInterceptorContainer.class;
    }

    
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Any InjectableBean with the same identifier is treated as the same bean.
        if (obj instanceof InjectableBean) {
            return "vJB3ioXQzCW-eqBjl5_wZgHDi9U".equals(((InjectableBean<?>) obj).getIdentifier());
        } else {
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        return -148353724;
    }
    
    @Override
    public java.lang.String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
