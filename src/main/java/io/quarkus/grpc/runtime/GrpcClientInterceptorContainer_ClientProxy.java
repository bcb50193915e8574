/*
 * Stands in for GrpcClientInterceptorContainer: each overridden call asks the application-scoped
 * context for the current instance of the bean and forwards the call to it. The constructor looks
 * the bean up by identifier in the running container and keeps the first context registered for
 * the bean's scope, so the container must be started before a proxy is made.
 */
package io.quarkus.grpc.runtime;

import io.grpc.ClientInterceptor;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

public class GrpcClientInterceptorContainer_ClientProxy extends io.quarkus.grpc.runtime.GrpcClientInterceptorContainer implements ClientProxy {

    private final InjectableBean<io.quarkus.grpc.runtime.GrpcClientInterceptorContainer> bean;
    private final InjectableContext context;
    
    public GrpcClientInterceptorContainer_ClientProxy(java.lang.String beanId) {
        ArcContainer container = Arc.container();
        this.bean = (InjectableBean) container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private io.quarkus.grpc.runtime.GrpcClientInterceptorContainer arc$delegate() {
        // The delegate is looked up on every call rather than cached, so the proxy always reaches
        // whatever instance the context currently holds.
        return (io.quarkus.grpc.runtime.GrpcClientInterceptorContainer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean<GrpcClientInterceptorContainer> arc_bean() {
        return bean;
    }

    public List<ClientInterceptor> getSortedGlobalInterceptors() {
        // bean is null only while the superclass constructor runs, because the subclass fields are
        // not yet assigned; calls made then fall back to the superclass body.
        if (bean!=null) {
            return arc$delegate().getSortedGlobalInterceptors();
        }
        return super.getSortedGlobalInterceptors();
    }
    
    public java.lang.String toString() {
        if (bean!=null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
    
    public java.util.List<io.grpc.ClientInterceptor> getSortedPerServiceInterceptors(java.util.Set<java.lang.String> serviceNames) {
        if (bean!=null) {
            return arc$delegate().getSortedPerServiceInterceptors(serviceNames);
        }
        return super.getSortedPerServiceInterceptors(serviceNames);
    }

}
