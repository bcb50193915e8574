/*
 * Stands in for ChatMain wherever it is injected. Each call fetches the current application-scoped
 * instance through the container and forwards to it, while the bean and its context are resolved
 * only once, in the constructor.
 */
package at.htl.grpc;

/**
 * @see ChatMain
 */
public class ChatMain_ClientProxy extends ChatMain implements io.quarkus.arc.ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public ChatMain_ClientProxy(String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private ChatMain arc$delegate() {
        return (ChatMain) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public  int run(String[] args) throws Exception {
        io.quarkus.arc.InjectableBean bean = this.bean;
        // bean is still null while ChatMain's own constructor runs, before this constructor
        // assigns it; during that time calls go to ChatMain's own method.
        return bean != null ? arc$delegate().run(args) : super.run(args);
    }

    @Override
    public  java.lang.String toString() {
        io.quarkus.arc.InjectableBean bean = this.bean;
        return bean != null ? arc$delegate().toString() : super.toString();
    }

}
