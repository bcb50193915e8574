/*
 * Describes GrpcConfiguration as an ArC synthetic bean: it reports the bean's types, identifier
 * and kind, and creates instances through ConfigMappingCreator using the parameters prefix
 * "quarkus.grpc" and the mapping type. A call to get(context) goes to create, then doCreate, which
 * builds the injection-point map and a SyntheticCreationalContextImpl. It then hands that to
 * createSynthetic. Checked exceptions are passed upward unchanged through rethrow.
 */
package io.quarkus.grpc.runtime.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class GrpcConfiguration_NuS_GiShzWGtJrG5_u8o4lcJjc8_Synthetic_Bean implements InjectableBean,Supplier{
           /**
            * The bean types are the GrpcConfiguration interface and Object, returned by getTypes.
            */
           private final Set types;
           /**
            * Holds a single InjectionPointProvider, which doCreate reads to obtain the current
            * injection point.
            */
           private final Supplier injectProviderSupplier1;
           /**
            * Creation parameters that the synthetic creational context exposes to
            * ConfigMappingCreator.
            */
           private final Map params;

   public GrpcConfiguration_NuS_GiShzWGtJrG5_u8o4lcJjc8_Synthetic_Bean() {
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         InjectionPointProvider injectionPointProvider1 = new InjectionPointProvider();
         this.injectProviderSupplier1 = new FixedValueSupplier(injectionPointProvider1);
         // Classes are loaded through the context class loader with initialization turned off. A
         // ClassNotFoundException is rethrown as is even though it is checked.
         this.types = (Set)Sets.of(new Object[]{Class.forName("io.quarkus.grpc.runtime.config.GrpcConfiguration", false, cl), Object.class});
         HashMap params = new HashMap();
         params.put("prefix", "quarkus.grpc");
         params.put("type", Class.forName("io.quarkus.grpc.runtime.config.GrpcConfiguration", false, Thread.currentThread().getContextClassLoader()));
         this.params = params;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "NuS-GiShzWGtJrG5-u8o4lcJjc8";
   }

   /**
    * As a Supplier this returns the bean descriptor itself, not a configuration instance.
    */
   public Object get() {
      return this;
   }

   private GrpcConfiguration doCreate(CreationalContext creationalContext) {
      try {
         // Maps the InjectionPoint type, with no qualifiers, to the instance the provider yields
         // in a child creational context. This map is what the synthetic context can later hand
         // back for an injection-point lookup.
         Map injectionPointAnnotationsPredictions = new HashMap();
         ClassLoader cl = Thread.currentThread().getContextClassLoader();

         try {
            Class t = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
            SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers1 = new SyntheticCreationalContextImpl.TypeAndQualifiers(t, null);
            InjectableReferenceProvider provider1 = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            CreationalContextImpl ctx1 = CreationalContextImpl.child(provider1, creationalContext);
            Object injectedInstance1 = provider1.get(ctx1);
            injectionPointAnnotationsPredictions.put(typeAndQualifiers1, injectedInstance1);
         } catch (RuntimeException e) {
            // Wraps the failure with the bean identifier so the failing bean can be told apart.
            throw new RuntimeException("Error injecting synthetic injection point of bean: NuS-GiShzWGtJrG5-u8o4lcJjc8", e);
         }

         Map params = this.params;
         SyntheticCreationalContextImpl context = new SyntheticCreationalContextImpl(creationalContext, params, injectionPointAnnotationsPredictions);

         try {
            return this.createSynthetic(context);
         } catch (Exception e) {
            // Any Exception from the mapping creator becomes a CreationException whose message
            // includes the cause's text. The outer catch then passes it on unchanged.
            throw new CreationException("Error creating synthetic bean [NuS-GiShzWGtJrG5-u8o4lcJjc8]: " + e.toString(), e);
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   
private GrpcConfiguration createSynthetic(SyntheticCreationalContext context) {
      return (GrpcConfiguration)(new ConfigMappingCreator()).create(context);
   }

   /**
    * RuntimeExceptions pass through unchanged, while any other Exception, which can reach here
    * because rethrow hides checked ones, is wrapped in a CreationException.
    */
   public GrpcConfiguration create(CreationalContext creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public GrpcConfiguration get(CreationalContext creationalContext) {
      GrpcConfiguration instance = this.create(creationalContext);
      // The context must be a CreationalContextImpl or the cast fails. When it holds dependent
      // instances, the new instance is recorded on the parent context before being returned.
      if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
         return instance;
      } else {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
         return instance;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return GrpcConfiguration.class;
   }

   public Class getImplementationClass() {
      return GrpcConfiguration.class;
   }

   public InjectableBean.Kind getKind() {
      return Kind.SYNTHETIC;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else {
         // Equality rests only on the identifier, so any InjectableBean reporting the same
         // identifier counts as equal whatever its class.
         return obj instanceof InjectableBean ? "NuS-GiShzWGtJrG5-u8o4lcJjc8".equals(((InjectableBean)obj).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return -516581175;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
