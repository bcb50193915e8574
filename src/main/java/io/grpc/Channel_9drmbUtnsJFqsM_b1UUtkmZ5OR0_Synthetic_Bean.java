/*
 * Provides the io.grpc.Channel qualified with @GrpcClient("chat") as a singleton synthetic bean.
 * get asks the container's active Singleton context for the instance. That context returns the
 * stored channel, or builds one through create, which runs doCreate and then createSynthetic,
 * where Channels.createChannel("chat", ...) makes the channel. When the bean is destroyed,
 * Channels.ChannelDestroyer receives the channel, and any failure is logged rather than thrown.
 * Unlike the Chat client bean, no client proxy is involved: callers receive the channel object
 * itself.
 */
package io.grpc;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.grpc.GrpcClient_ArcAnnotationLiteral;
import io.quarkus.grpc.runtime.supports.Channels;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

/**
 * A synthetic bean for a gRPC {@link Channel} client injection point. The scope is {@link Singleton}.
 */

public class Channel_9drmbUtnsJFqsM_b1UUtkmZ5OR0_Synthetic_Bean implements InjectableBean, Supplier {

  private final Set types;
  private final Set qualifiers;
  private final Map params;

  public Channel_9drmbUtnsJFqsM_b1UUtkmZ5OR0_Synthetic_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Loads io.grpc.Channel without initializing it, through the context class loader. A failure
      // is rethrown from the constructor unchanged.
      this.types = Sets.of(Class.forName("io.grpc.Channel", false, cl),Object.class);
      this.qualifiers = Sets.of(new Object[]{ Any.Literal.INSTANCE, new GrpcClient_ArcAnnotationLiteral("chat") });
      this.params = Collections.emptyMap();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "9drmbUtnsJFqsM_b1UUtkmZ5OR0";
  }

  public Object get() {
    return this;
  }

  private void doDestroy(Channel instance, CreationalContext creationalContext) {
    (new Channels.ChannelDestroyer()).destroy(instance, creationalContext, this.params);
  }

  /**
   * Catches every Throwable so that a failing shutdown does not propagate out of destroy. Both
   * branches log at error level. The stack trace is attached only when debug logging is on;
   * otherwise the message ends with the exception's toString.
   */
  public void destroy(Channel instance, CreationalContext creationalContext) {
    try {
      doDestroy(instance, creationalContext);
    } catch (Throwable t) {
      Logger logger = UncaughtExceptions.LOGGER;
      if (logger.isDebugEnabled()) {
        logger.error("Error occurred while destroying instance of SYNTHETIC bean [types=[io.grpc.Channel, java.lang.Object], qualifiers=[@Any, @io.quarkus.grpc.GrpcClient(\"chat\")], target=n/a]", t);
      } else {
        logger.error(new StringBuilder().append("Error occurred while destroying instance of SYNTHETIC bean [types=[io.grpc.Channel, java.lang.Object], qualifiers=[@Any, @io.quarkus.grpc.GrpcClient(\"chat\")], target=n/a]").append(": ").append(t).toString());
      }
    }
  }

  public void destroy(Object instance, CreationalContext creationalContext) {
    // The cast runs outside the try in the typed overload, so a non-Channel argument throws
    // ClassCastException instead of being logged.
    destroy((Channel) instance, creationalContext);
  }

  /**
   * Exceptions from createSynthetic become a CreationException naming this bean's identifier. The
   * channel it returns is passed on directly.
   */
  private Channel doCreate(CreationalContext creationalContext) {
    try {
      Map<String, Object> _computedValues = Collections.emptyMap();
      SyntheticCreationalContextImpl _syntheticCtx = new SyntheticCreationalContextImpl(creationalContext, this.params, _computedValues);
      try {
        return createSynthetic(_syntheticCtx);
      } catch (Exception e) {
        throw new CreationException(new StringBuilder().append("Error creating synthetic bean [").append("9drmbUtnsJFqsM_b1UUtkmZ5OR0").append("]: ").append(e.toString()).toString(), e);
      }

    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private Channel createSynthetic(SyntheticCreationalContext _CreationalCtx) {
    try {
      return Channels.createChannel("chat", Set.of());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * RuntimeExceptions pass through as they are, and checked exceptions are wrapped in
   * CreationException. The outer catch rethrows anything else unchecked.
   */
  public Channel create(CreationalContext creationalContext) {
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

  public Channel get(CreationalContext creationalContext) {
    // Each call looks up the active Singleton context again. Context.get returns the existing
    // channel if one is stored, and otherwise calls create using a fresh CreationalContextImpl for
    // this bean, so all callers share one channel.
    Contextual contextual = this;
    ArcContainer container = Arc.container();
    jakarta.enterprise.context.spi.Context context = container.getActiveContext(Singleton.class);
    return (Channel) context.get(contextual, new CreationalContextImpl(contextual));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return Channel.class;
  }

  public Class getImplementationClass() {
    return Channel.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  /**
   * Equality rests only on the identifier, matching any InjectableBean that reports the same one.
   * The constant hashCode stays consistent with this.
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
    return ("9drmbUtnsJFqsM_b1UUtkmZ5OR0").equals(((InjectableBean) object).getIdentifier());
  }

  public int hashCode() {
    return 1342101051;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Erasure turns the cast into a no-op, so checked exceptions escape undeclared. The return type
   * lets callers write "throw rethrow(e)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
