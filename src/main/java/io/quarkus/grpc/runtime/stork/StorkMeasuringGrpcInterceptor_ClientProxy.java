/*
 * Stands in for the application-scoped StorkMeasuringGrpcInterceptor by subclassing it. Each
 * overridden method fetches the current instance from the application context and forwards the
 * call to it. The bean and its context are resolved once in the constructor, using the identifier
 * passed in.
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

public class StorkMeasuringGrpcInterceptor_ClientProxy extends StorkMeasuringGrpcInterceptor implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public StorkMeasuringGrpcInterceptor_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = (InjectableBean) container.bean(beanId);
        // Uses the first context the container registers for the bean's scope.
        this.context = ((InjectableContext) container.getContexts(this.bean.getScope()).get(0));
    }

    private StorkMeasuringGrpcInterceptor arc$delegate() {
        InjectableBean localBean = this.bean;
        // The proxy caches nothing, so every forwarded call asks the context for the instance
        // again.
        return (StorkMeasuringGrpcInterceptor) ClientProxies.getApplicationScopedDelegate(this.context, localBean);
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
        // bean is null only while the superclass constructor is still running and this class's
        // fields are unset. Calls made that early use the inherited code instead of a delegate.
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
            // Interception runs on the context's instance, so every proxy holder shares its state.
            return arc$delegate().interceptCall(methodDescriptor, callOptions, channel);
        }
        return super.interceptCall(methodDescriptor, callOptions, channel);
    }
}
