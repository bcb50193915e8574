/*
 * Supplies the application-scoped Chat gRPC client that is injected under the qualifier
 * @GrpcClient("chat"), as an ArC synthetic bean. The constructor fixes the bean's types, its
 * qualifiers and an empty parameter map. get(CreationalContext) always hands out one lazily built
 * client proxy. The real client comes from create, which runs doCreate and then createSynthetic:
 * that step retrieves the "chat" channel and wraps it, together with the stub configurator, in a
 * ChatClient. Creation failures become CreationException, and every Throwable leaves unchecked
 * through rethrow.
 */
package at.htl.grpc;

import io.grpc.Channel;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.grpc.GrpcClient_ArcAnnotationLiteral;
import io.quarkus.grpc.runtime.supports.Channels;
import io.quarkus.grpc.runtime.supports.GrpcClientConfigProvider;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public class Chat_f4pLa6U0kz4gv_bDugnKUMylZFU_Synthetic_Bean implements InjectableBean, Supplier {

  private final Set types;
  private final Set qualifiers;
  private final Map params;

  /**
   * Marked volatile so that a proxy published by one thread is seen fully built by the others.
   */
  private volatile Chat_f4pLa6U0kz4gv_bDugnKUMylZFU_Synthetic_ClientProxy proxy;

  /**
   * Lazy creation without a lock. The field is read once into a local so that the null check and
   * the return use the same value. Two threads racing may each build a proxy, and the last write
   * wins; both proxies forward to the same bean.
   */
  private Chat_f4pLa6U0kz4gv_bDugnKUMylZFU_Synthetic_ClientProxy proxy() {
    Chat_f4pLa6U0kz4gv_bDugnKUMylZFU_Synthetic_ClientProxy v = proxy;
    if (v == null) {
      v = new Chat_f4pLa6U0kz4gv_bDugnKUMylZFU_Synthetic_ClientProxy("f4pLa6U0kz4gv_bDugnKUMylZFU");
      proxy = v;
    }
    return v;
  }

  public Chat_f4pLa6U0kz4gv_bDugnKUMylZFU_Synthetic_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Loading with initialize set to false resolves the types through the context class loader
      // without running static initializers. A missing class throws here and is rethrown from the
      // constructor unchanged.
      this.types = Sets.of(Class.forName("io.quarkus.grpc.MutinyClient", false, cl),Class.forName("at.htl.grpc.Chat", false, cl),Object.class);
      this.qualifiers = Sets.of(new Object[]{ Any.Literal.INSTANCE, new GrpcClient_ArcAnnotationLiteral("chat") });
      this.params = Collections.emptyMap();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "f4pLa6U0kz4gv_bDugnKUMylZFU";
  }

  public Object get() {
    return this;
  }

  /**
   * Wraps any exception from createSynthetic in a CreationException that names this bean's
   * identifier and the cause. A null result is rejected, because a normal-scoped bean must produce
   * an instance.
   */
  private Chat doCreate(CreationalContext creationalContext) {
    try {
      Map<String, Object> _computedValues = Collections.emptyMap();
      SyntheticCreationalContextImpl _syntheticCtx = new SyntheticCreationalContextImpl(creationalContext, this.params, _computedValues);
      Chat _instance;
      try {
        _instance = createSynthetic(_syntheticCtx);
      } catch (Exception e) {
        throw new CreationException(new StringBuilder().append("Error creating synthetic bean [").append("f4pLa6U0kz4gv_bDugnKUMylZFU").append("]: ").append(e.toString()).toString(), e);
      }
      if (_instance != null) {
        return _instance;
      }
      throw new CreationException(new StringBuilder().append("Null contextual instance was produced by a normal scoped synthetic bean: ").append(this.toString()).toString());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private Chat createSynthetic(SyntheticCreationalContext _CreationalCtx) {
    
          Channel channel = Channels.retrieveChannel("chat", Set.of());
          BiFunction stubConfigurator = GrpcClientConfigProvider.getStubConfigurator();
          return (Chat) new ChatClient("chat", channel, stubConfigurator);

  }

  /**
   * RuntimeExceptions pass through as they are, and checked exceptions are wrapped in
   * CreationException. Anything else, such as an Error, is rethrown unchecked by the outer catch.
   */
  public Chat create(CreationalContext creationalContext) {
    try {
      try {
        return doCreate(creationalContext);
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          throw (RuntimeException) e;
        }
        throw new CreationException(e);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * The creational context is ignored. Every injection point receives the same proxy, which
   * resolves the real client from the application context when it is used.
   */
  public Chat get(CreationalContext creationalContext) {
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return Chat.class;
  }

  public Class getImplementationClass() {
    return Chat.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  /**
   * Equality rests only on the identifier, so any InjectableBean that reports the same identifier
   * counts as equal. The constant hashCode below stays consistent with this.
   */
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof InjectableBean)) {
      return false;
    }
    return ("f4pLa6U0kz4gv_bDugnKUMylZFU").equals(((InjectableBean) object).getIdentifier());
  }

  public int hashCode() {
    return -385388248;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * The unchecked cast to T is erased at run time, so checked exceptions escape without being
   * declared. The RuntimeException return type lets callers write "throw rethrow(e)", so the
   * compiler treats that path as ending there.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
