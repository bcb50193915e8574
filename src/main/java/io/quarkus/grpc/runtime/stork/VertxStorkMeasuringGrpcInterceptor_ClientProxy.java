/*
 * Proxies the application-scoped VertxStorkMeasuringGrpcInterceptor by extending it. The
 * overridden priority, toString and interception methods each fetch the current instance from the
 * application context and delegate to it. The bean and context are looked up once, from the
 * identifier given to the constructor.
 */
package io.quarkus.grpc.runtime.stork;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class VertxStorkMeasuringGrpcInterceptor_ClientProxy extends VertxStorkMeasuringGrpcInterceptor implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public VertxStorkMeasuringGrpcInterceptor_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = (InjectableBean) container.bean(beanId);
        // Takes the first context the container returns for the bean's scope.
        this.context = ((InjectableContext) container.getContexts(this.bean.getScope()).get(0));
    }

    private VertxStorkMeasuringGrpcInterceptor arc$delegate() {
        InjectableBean localBean = this.bean;
        // No instance is kept in the proxy, so each forwarded call repeats this lookup in the
        // application context.
        return (VertxStorkMeasuringGrpcInterceptor) ClientProxies.getApplicationScopedDelegate(this.context, localBean);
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
    public int getPriority() {
        // The null case only arises while the superclass constructor runs, before bean is
        // assigned. Such calls fall back to the inherited implementation.
        if (this.bean != null) {
            return arc$delegate().getPriority();
        }
        return super.getPriority();
    }

    @Override
    public String toString() {
        if (this.bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();

    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> methodDescriptor,
            CallOptions callOptions, Channel channel) {
        if (this.bean != null) {
            // Delegates to the context's instance, so all holders of this proxy share one
            // interceptor.
            return arc$delegate().interceptCall(methodDescriptor, callOptions, channel);
        }
        return super.interceptCall(methodDescriptor, callOptions, channel);
    }
}
