/*
 * Describes ChatMain to the ArC container as an application-scoped bean. create builds a new
 * ChatMain and fills its chat field from the injected provider supplier, while get hands out one
 * shared client proxy instead of that instance. The proxy finds the bean again by the identifier
 * string, so getIdentifier, equals and the proxy constructor must all use the same value.
 */
package at.htl.grpc;

import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;

/**
 * @see ChatMain
 */
public class ChatMain_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

    private final java.util.function.Supplier injectProviderSupplier1;
    private final Set types;

    public ChatMain_Bean(java.util.function.Supplier injectProviderSupplier1) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Loads the classes by name without initialising them, through the thread's context
            // class loader; a lookup failure is rethrown unchanged, not wrapped.
            this.types = Sets.of(Class.forName("io.quarkus.runtime.QuarkusApplication", false, cl), Class.forName("at.htl.grpc.ChatMain", false, cl), Object.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "EmDY4rQDgMT135GB0eCVHNuHbAI";
    }

    @Override
    public Object get() {
        return this;
    }

    private ChatMain doCreate(CreationalContext creationalContext) {
        ChatMain bean = new at.htl.grpc.ChatMain();
        // Field injection
        try {
            // The provider is fetched on every creation, and the child creational context ties the
            // injected Chat's lifecycle to this ChatMain.
            io.quarkus.arc.InjectableReferenceProvider provider1 = (io.quarkus.arc.InjectableReferenceProvider) this.injectProviderSupplier1.get();
            CreationalContextImpl childCreationalContext1 = CreationalContextImpl.child(provider1, creationalContext);
            bean.chat = (at.htl.grpc.Chat) provider1.get(childCreationalContext1);
        } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting at.htl.grpc.Chat at.htl.grpc.ChatMain.chat", e);
        }
        return bean;
    }

    @Override
    public ChatMain create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through as they are; only checked exceptions are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public ChatMain get(CreationalContext creationalContext) {
        // Callers never receive the instance built by create; the proxy resolves it from the
        // application context on each call.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return ChatMain.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }
    
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        if (obj instanceof io.quarkus.arc.InjectableBean) {
            // Equality depends only on the identifier, so any bean reporting the same identifier
            // counts as equal; the constant hashCode stays consistent with that.
            return "EmDY4rQDgMT135GB0eCVHNuHbAI".equals(((io.quarkus.arc.InjectableBean)obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 779470139;
    }

    @Override
    public String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    private volatile ChatMain_ClientProxy __proxy;

    private ChatMain_ClientProxy proxy() {
        // Lazy initialisation without a lock: two threads may each build a proxy, but both resolve
        // the same bean by identifier, so either one can be kept.
        ChatMain_ClientProxy proxy = __proxy;
        if (proxy == null) {
            proxy = new ChatMain_ClientProxy("EmDY4rQDgMT135GB0eCVHNuHbAI");
            __proxy = proxy;
        }
        return proxy;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared RuntimeException is never actually returned; having it lets callers write
        // "throw rethrow(t)", so Java treats that branch as ending there.
        throw (T) thrown;
    }

}
