/*
 * Proxies the application-scoped IOThreadClientInterceptor by extending it. Its overridden
 * priority, toString and interception calls each resolve the current instance from the application
 * context and delegate to it. The bean and context are fixed in the constructor from the given
 * identifier.
 */
package io.quarkus.grpc.runtime.supports;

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

public class IOThreadClientInterceptor_ClientProxy extends IOThreadClientInterceptor implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public IOThreadClientInterceptor_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = (InjectableBean) container.bean(beanId);
        // Takes the first context the container returns for the bean's scope.
        this.context = ((InjectableContext) container.getContexts(this.bean.getScope()).get(0));
    }

    private IOThreadClientInterceptor arc$delegate() {
        InjectableBean localBean = this.bean;
        // Repeated for each forwarded call, because the proxy keeps no instance of its own.
        return (IOThreadClientInterceptor) ClientProxies.getApplicationScopedDelegate(this.context, localBean);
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
        // bean is null only during the superclass constructor, before this field is assigned.
        // Early calls therefore use the inherited priority.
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
            // Interception runs on the context's single instance, whichever proxy received the
            // call.
            return arc$delegate().interceptCall(methodDescriptor, callOptions, channel);
        }
        return super.interceptCall(methodDescriptor, callOptions, channel);
    }
}
