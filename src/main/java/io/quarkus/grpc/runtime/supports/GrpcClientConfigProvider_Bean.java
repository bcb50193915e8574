/*
 * Describes the application-scoped GrpcClientConfigProvider bean to the ArC container and builds
 * its instances. The constructor prepares a provider for the config field's injection point once.
 * doCreate constructs the object and then fills that field through the provider, under a child
 * creational context. get returns one lazily built client proxy, and equality rests on the fixed
 * identifier string.
 */
package io.quarkus.grpc.runtime.supports;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.grpc.runtime.config.GrpcConfiguration;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class GrpcClientConfigProvider_Bean implements InjectableBean<GrpcClientConfigProvider>,
        Supplier {

    private final Set<Type> types;

    /**
     * Volatile, lazily set proxy shared by every get call.
     */
    private volatile GrpcClientConfigProvider_ClientProxy proxy;

    /**
     * Provider for the config injection point. It is fixed at construction and read on every
     * create.
     */
    private final Supplier<InjectableReferenceProvider<GrpcConfiguration>> injectProviderSupplier1;

    /**
     * This check-then-set has no lock, so concurrent first calls may each build a proxy and the
     * last write wins. Every one of them targets the same identifier.
     */
    private GrpcClientConfigProvider_ClientProxy proxy() {
        GrpcClientConfigProvider_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new GrpcClientConfigProvider_ClientProxy(
                    "4wLhrmf7nHJEJLv-JhTNAEUpblM");
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * beanSupplier is passed straight to the injection-point provider, together with this bean as
     * the declaring bean.
     */
    public GrpcClientConfigProvider_Bean(Supplier beanSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();

            // Default qualifiers and a single @Inject annotation describe config as a plain
            // injection point.
            Set<Annotation> qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set<Annotation> annotations = new HashSet<Annotation>();
            annotations.add(InjectLiteral.INSTANCE);

            // The field is found reflectively so the injection point can report it as its member.
            Field field = Reflections.findField(GrpcClientConfigProvider.class,
                    "config");
            InjectableBean declaringBean = this;
            // initialize is set to false, so GrpcConfiguration is loaded without running its
            // static initializers.
            Class<?> requiredType = Class.forName(
                    "io.quarkus.grpc.runtime.config.GrpcConfiguration", false, cl);
            // Ties the GrpcConfiguration lookup to this bean and the config field. It is built
            // once and reused for every instance.
            CurrentInjectionPointProvider injectProvider = new CurrentInjectionPointProvider<GrpcConfiguration>(
                    declaringBean, beanSupplier, (Type) requiredType, qualifiers, annotations, (Member) field,
                    -1, false);
            // Always hands back this same provider.
            this.injectProviderSupplier1 = new FixedValueSupplier<InjectableReferenceProvider<GrpcConfiguration>>(
                    injectProvider);

            // Only the provider class and Object are exposed as bean types.
            this.types = Sets.of(Class.forName("io.quarkus.grpc.runtime.supports.GrpcClientConfigProvider", false, cl),
                    Object.class);
        } catch (Throwable undeclared$) {
            // Lets a ClassNotFoundException or other checked throwable leave the constructor
            // unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Class<?> getBeanClass() {
        return GrpcClientConfigProvider.class;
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
        return "4wLhrmf7nHJEJLv-JhTNAEUpblM";
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public Object get() {
        return this;
    }

    private GrpcClientConfigProvider doCreate(CreationalContext<GrpcClientConfigProvider> creationalContext) {
        GrpcClientConfigProvider instance = new GrpcClientConfigProvider();
        try {
            // The child creational context records what is created for this injection under the
            // new instance's own context.
            InjectableReferenceProvider injectProvider1 = injectProviderSupplier1.get();
            CreationalContextImpl creationalContext1 = CreationalContextImpl.child(injectProvider1,
                    creationalContext);
            // Sets the field directly after the object is constructed and before it is returned.
            // config is therefore still unset while GrpcClientConfigProvider's constructor runs.
            instance.config = (GrpcConfiguration) injectProvider1.get(creationalContext1);
        } catch (RuntimeException e) {
            // Any runtime failure during injection is wrapped with a message naming the type and
            // field, and the original is kept as the cause.
            throw new RuntimeException(
                    "Error injecting io.quarkus.grpc.runtime.config.GrpcConfiguration io.quarkus.grpc.runtime.supports.GrpcClientConfigProvider.config",
                    e);
        }
        return instance;

    }

    @Override
    public GrpcClientConfigProvider create(CreationalContext<GrpcClientConfigProvider> creationalContext) {
        try {
            // Runtime exceptions pass through, including the wrapped injection failure. Checked
            // exceptions become CreationException.
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    @Override
    public GrpcClientConfigProvider get(CreationalContext<GrpcClientConfigProvider> creationalContext) {
        // Hands out the proxy. The instance, with config injected, is created when the application
        // context first needs it.
        return proxy();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to this object itself or to any InjectableBean that has the same identifier.
        return (obj == this) ? true
                : (obj == null || !(obj instanceof InjectableBean)) ? false
                        : "4wLhrmf7nHJEJLv-JhTNAEUpblM".equals(((InjectableBean<?>) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed constant, so the hash never varies with instance state.
        return -824764461;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean<?>) this);

    }

    /**
     * The unchecked generic cast lets a checked throwable leave undeclared. The return type exists
     * only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
