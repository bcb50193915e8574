/*
 * Subclasses GrpcClientConfigProvider so it can be used wherever the provider is expected. Each
 * overridden call fetches the current instance from the application context and forwards to it, so
 * every holder of the proxy reaches one shared provider and its injected configuration. The bean
 * and context are resolved once, in the constructor.
 */
package io.quarkus.grpc.runtime.supports;

import io.grpc.stub.AbstractStub;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.grpc.runtime.config.GrpcClientConfiguration;
import io.quarkus.grpc.runtime.config.GrpcServerConfiguration;

public class GrpcClientConfigProvider_ClientProxy extends GrpcClientConfigProvider implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public GrpcClientConfigProvider_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = (InjectableBean) container.bean(beanId);
        // Uses the first context the container registers for the bean's scope.
        this.context = ((InjectableContext) container.getContexts(this.bean.getScope()).get(0));
    }

    private GrpcClientConfigProvider arc$delegate() {
        InjectableBean localBean = this.bean;
        // Nothing is cached here, so each forwarded call asks the context for the instance again.
        return (GrpcClientConfigProvider) ClientProxies.getApplicationScopedDelegate(this.context, localBean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public String toString() {
        // bean is null only while the superclass constructor is running, before this class's
        // fields are assigned. Calls made then use the inherited code.
        if (this.bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();

    }

    @Override
    public AbstractStub<?> adjustCallOptions(String s, AbstractStub<?> abstractStub) {
        if (this.bean != null) {
            // Forwards the name and stub to the context's instance, which holds the injected
            // configuration.
            return arc$delegate().adjustCallOptions(s, abstractStub);
        }
        return super.adjustCallOptions(s, abstractStub);
    }

    @Override
    public GrpcClientConfiguration getConfiguration(String s) {
        if (this.bean != null) {
            // The inherited fallback only runs during superclass construction, when config has not
            // been injected yet.
            return arc$delegate().getConfiguration(s);
        }
        return super.getConfiguration(s);
    }

    @Override
    public GrpcServerConfiguration getServerConfiguration() {
        if (this.bean != null) {
            // Read from the shared instance, so every caller sees the same server configuration.
            return arc$delegate().getServerConfiguration();
        }
        return super.getServerConfiguration();
    }
}
