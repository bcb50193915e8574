/*
 * Registers ClientInterceptorStorage as a synthetic bean whose instances come from a factory
 * function kept in ArcRecorder.syntheticBeanProviders under a fixed key. A call to get runs
 * create, which wraps the caller's creational context in a SyntheticCreationalContext, then looks
 * up the function and applies it. The function must be stored in that map before the first get;
 * until then every creation fails with a CreationException. Bean identity rests only on the fixed
 * identifier string, which equals compares and hashCode matches with a constant.
 */
package io.quarkus.grpc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class ClientInterceptorStorage_066QllwUh_Yfsoheqd4kPZ6z0xA_Synthetic_Bean implements InjectableBean<io.quarkus.grpc.runtime.ClientInterceptorStorage>, Supplier<InjectableBean<io.quarkus.grpc.runtime.ClientInterceptorStorage>> {
    
    /**
     * The bean types used when resolving injections are ClientInterceptorStorage and Object; the
     * class is loaded through the thread's context class loader without being initialized.
     */
    private final Set<Type> types;
    /**
     * Set to an empty map in the constructor and never reassigned, so the factory function sees no
     * parameters.
     */
    private final Map<String, Object> params;
    
    public ClientInterceptorStorage_066QllwUh_Yfsoheqd4kPZ6z0xA_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(Class.forName("io.quarkus.grpc.runtime.ClientInterceptorStorage", false, classLoader), Object.class);
            this.params = Collections.emptyMap();
        }
        catch(Throwable t) {
            // Class.forName can throw the checked ClassNotFoundException; sneakyThrow lets it
            // leave the constructor unwrapped.
            throw sneakyThrow(t);
        }
    }
    
    public java.lang.String getIdentifier() {
        return "066QllwUh-Yfsoheqd4kPZ6z0xA";
    }

    public InjectableBean<io.quarkus.grpc.runtime.ClientInterceptorStorage> get() {
        return this;
    }

    public io.quarkus.grpc.runtime.ClientInterceptorStorage create(jakarta.enterprise.context.spi.CreationalContext<ClientInterceptorStorage> creationalContext) {
        try {
            return doCreate(creationalContext);
        }
        catch (Exception e) {
            // Unchecked failures pass through unchanged, and checked ones become a
            // CreationException so that create need not declare them.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            else {
                throw new jakarta.enterprise.inject.CreationException(e);
            }
        }
    }

    private io.quarkus.grpc.runtime.ClientInterceptorStorage doCreate(jakarta.enterprise.context.spi.CreationalContext<ClientInterceptorStorage> creationalContext) {
        // Bundles the caller's context with the empty params, so the factory function receives
        // both through one argument.
        SyntheticCreationalContext<ClientInterceptorStorage> ctx = new SyntheticCreationalContextImpl<>(creationalContext, params, Collections.emptyMap());
        try {
            return createSynthetic(ctx);
        }
        catch (Exception e) {
            // This catch also covers the CreationException thrown by createSynthetic when the
            // function is missing, so every failure is rewrapped with the bean identifier in its
            // message.
            throw new jakarta.enterprise.inject.CreationException(
                        "Error creating synthetic bean [" + "066QllwUh-Yfsoheqd4kPZ6z0xA" + "]: "
                                + e.toString(), e);
        }
    }

    
    private io.quarkus.grpc.runtime.ClientInterceptorStorage createSynthetic(SyntheticCreationalContext<io.quarkus.grpc.runtime.ClientInterceptorStorage> context) {
        // A null result means the function has not been stored under this key yet; the key must
        // exactly match the one used when it was stored.
        Object initializer = ArcRecorder.syntheticBeanProviders.get("io_quarkus_grpc_runtime_ClientInterceptorStorage_5f7d5a3bedbc739d4ae55799013a4aae3ecbc5da");
        
        if (initializer != null) {
            Function<SyntheticCreationalContext<io.quarkus.grpc.runtime.ClientInterceptorStorage>, io.quarkus.grpc.runtime.ClientInterceptorStorage> func = (Function) initializer;
            return func.apply(context);
        } else {
            throw new jakarta.enterprise.inject.CreationException("Synthetic bean instance for io.quarkus.grpc.runtime.ClientInterceptorStorage not initialized yet: io_quarkus_grpc_runtime_ClientInterceptorStorage_5f7d5a3bedbc739d4ae55799013a4aae3ecbc5da\n" +
                        "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n" +
                        "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
    }

    public io.quarkus.grpc.runtime.ClientInterceptorStorage get(jakarta.enterprise.context.spi.CreationalContext<io.quarkus.grpc.runtime.ClientInterceptorStorage> creationalContext) {
        io.quarkus.grpc.runtime.ClientInterceptorStorage instance = create(creationalContext);
        // The new instance is registered with the parent context only when this context has
        // recorded dependent objects, which ties those objects to the parent.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    
    public Set<Type> getTypes() {
        return types;
    }

    public java.lang.Class<?> getBeanClass() {
        return io.quarkus.grpc.runtime.ClientInterceptorStorage.class;
    }

    public java.lang.Class<?> getImplementationClass() {
        return io.quarkus.grpc.runtime.ClientInterceptorStorage.class;
    }

    
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Any InjectableBean with the same identifier counts as equal, even a different object of
        // another class.
        if (obj instanceof InjectableBean) {
            return "066QllwUh-Yfsoheqd4kPZ6z0xA".equals(((InjectableBean<?>) obj).getIdentifier());
        } else {
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        // A constant hash keeps hashing consistent with equals, because beans that are equal by
        // identifier always hash alike.
        return -1487199753;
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
