/*
 * Stands in for the application-scoped Chat client wherever it is injected. The constructor looks
 * up the bean by its identifier, and the first context registered for the bean's scope. Each call
 * to connect, claimName or toString then fetches the current delegate from that context and
 * forwards to it, so the proxy itself holds no client state.
 */
package at.htl.grpc;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;

public class Chat_f4pLa6U0kz4gv_bDugnKUMylZFU_Synthetic_ClientProxy implements ClientProxy, Chat {

  private final InjectableBean bean;
  private final InjectableContext context;

  public Chat_f4pLa6U0kz4gv_bDugnKUMylZFU_Synthetic_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // Takes the first registered context, so at least one context must exist for the bean's scope.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  private Chat getDelegate() {
    return (Chat) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return getDelegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public Multi<ChatOuterClass.IncomingMessage> connect(Multi<ChatOuterClass.OutgoingMessage> outgoing) {
    return getDelegate().connect(outgoing);
  }

  public Uni<ChatOuterClass.ClaimNameResponse> claimName(ChatOuterClass.ClaimNameRequest name) {
    return getDelegate().claimName(name);
  }

  public String toString() {
    return getDelegate().toString();
  }
}
