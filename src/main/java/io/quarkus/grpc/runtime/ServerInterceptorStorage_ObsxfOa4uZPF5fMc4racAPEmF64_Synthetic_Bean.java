/*
 * Registers ServerInterceptorStorage as a synthetic bean whose instances come from a factory
 * function kept in ArcRecorder.syntheticBeanProviders under a fixed key. A call to get runs
 * create, which wraps the caller's creational context in a SyntheticCreationalContext, then
 * fetches the function and applies it. The function has to be stored in that map before the first
 * get; until it is, every creation fails with a CreationException. The bean's identity comes only
 * from its fixed identifier string, which equals compares and a constant hashCode mirrors.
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

public class ServerInterceptorStorage_ObsxfOa4uZPF5fMc4racAPEmF64_Synthetic_Bean implements InjectableBean<io.quarkus.grpc.runtime.ServerInterceptorStorage>, Supplier<InjectableBean<io.quarkus.grpc.runtime.ServerInterceptorStorage>> {
    
    /**
     * The bean types used for resolution are ServerInterceptorStorage and Object; the class is
     * loaded without initialization through the thread's context class loader.
     */
    private final Set<Type> types;
    /**
     * Assigned an empty map once in the constructor, so the factory function never receives
     * parameters from this bean.
     */
    private final Map<String, Object> params;
    
    public ServerInterceptorStorage_ObsxfOa4uZPF5fMc4racAPEmF64_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(Class.forName("io.quarkus.grpc.runtime.ServerInterceptorStorage", false, classLoader), Object.class);
            this.params = Collections.emptyMap();
        }
        catch(Throwable t) {
            // The checked ClassNotFoundException from Class.forName leaves the constructor
            // unwrapped through sneakyThrow.
            throw sneakyThrow(t);
        }
    }
    
    public java.lang.String getIdentifier() {
        return "ObsxfOa4uZPF5fMc4racAPEmF64";
    }

    public InjectableBean<io.quarkus.grpc.runtime.ServerInterceptorStorage> get() {
        return this;
    }

    public io.quarkus.grpc.runtime.ServerInterceptorStorage create(jakarta.enterprise.context.spi.CreationalContext<ServerInterceptorStorage> creationalContext) {
        try {
            return doCreate(creationalContext);
        }
        catch (Exception e) {
            // Runtime exceptions are rethrown as they are, and checked ones are wrapped in a
            // CreationException so that create need not declare them.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            else {
                throw new jakarta.enterprise.inject.CreationException(e);
            }
        }
    }

    private io.quarkus.grpc.runtime.ServerInterceptorStorage doCreate(jakarta.enterprise.context.spi.CreationalContext<ServerInterceptorStorage> creationalContext) {
        // Gives the factory function the caller's context and the empty params together in one
        // argument.
        SyntheticCreationalContext<ServerInterceptorStorage> ctx = new SyntheticCreationalContextImpl<>(creationalContext, params, Collections.emptyMap());
        try {
            return createSynthetic(ctx);
        }
        catch (Exception e) {
            // The try also covers the CreationException raised by createSynthetic when no function
            // is stored, so every failure is reported again with the bean identifier in the
            // message.
            throw new jakarta.enterprise.inject.CreationException(
                        "Error creating synthetic bean [" + "ObsxfOa4uZPF5fMc4racAPEmF64" + "]: "
                                + e.toString(), e);
        }
    }

    
    private io.quarkus.grpc.runtime.ServerInterceptorStorage createSynthetic(SyntheticCreationalContext<io.quarkus.grpc.runtime.ServerInterceptorStorage> context) {
        // A null lookup means the function has not been stored under this key yet; the key has to
        // match exactly the one used when it was stored.
        Object initializer = ArcRecorder.syntheticBeanProviders.get("io_quarkus_grpc_runtime_ServerInterceptorStorage_6231108a9c0911b8b3081a9fd7144e8cd9a274a2");
        
        if (initializer != null) {
            Function<SyntheticCreationalContext<io.quarkus.grpc.runtime.ServerInterceptorStorage>, io.quarkus.grpc.runtime.ServerInterceptorStorage> func = (Function) initializer;
            return func.apply(context);
        } else {
            throw new jakarta.enterprise.inject.CreationException("Synthetic bean instance for io.quarkus.grpc.runtime.ServerInterceptorStorage not initialized yet: io_quarkus_grpc_runtime_ServerInterceptorStorage_6231108a9c0911b8b3081a9fd7144e8cd9a274a2\n" +
                        "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n" +
                        "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
    }

    public io.quarkus.grpc.runtime.ServerInterceptorStorage get(jakarta.enterprise.context.spi.CreationalContext<io.quarkus.grpc.runtime.ServerInterceptorStorage> creationalContext) {
        io.quarkus.grpc.runtime.ServerInterceptorStorage instance = create(creationalContext);
        // The instance is recorded with the parent context only if this context has collected
        // dependent objects, so those objects follow the parent's lifecycle.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    
    public Set<Type> getTypes() {
        return types;
    }

    public java.lang.Class<?> getBeanClass() {
        return io.quarkus.grpc.runtime.ServerInterceptorStorage.class;
    }

    public java.lang.Class<?> getImplementationClass() {
        return io.quarkus.grpc.runtime.ServerInterceptorStorage.class;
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
        // Equality holds for any InjectableBean reporting the same identifier, whatever its class.
        if (obj instanceof InjectableBean) {
            return "ObsxfOa4uZPF5fMc4racAPEmF64".equals(((InjectableBean<?>) obj).getIdentifier());
        } else {
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        // A fixed hash keeps hashing consistent with identifier-based equality.
        return 1990852567;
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
