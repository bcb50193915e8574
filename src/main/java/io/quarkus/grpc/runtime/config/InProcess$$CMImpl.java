/*
 * Builds the in-process settings object from a ConfigMappingContext by reading "name" as a String
 * and "enabled" as a boolean under the current property path. Each read appends its segment,
 * reports any failure to the context, and trims the shared builder back to its starting length. A
 * static table supplies the defaults "quarkus-grpc" and "false".
 */
package io.quarkus.grpc.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class InProcess$$CMImpl implements ConfigMappingObject, InProcess {
    private java.lang.String name;
    private boolean enabled;
    
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {
        PROPERTIES.put("name", "quarkus-grpc");
        PROPERTIES.put("enabled", "false");
    }

    public InProcess$$CMImpl() {
        
    }

    public InProcess$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        final int pathLength = nameBuilder.length();
        final Function<String, String> fun = context.propertyName();
        
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(fun.apply("name"));
            // If this read fails, the problem is reported and name stays null.
            name = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        
        nameBuilder.setLength(pathLength);
        
        
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(fun.apply("enabled"));
            // Unboxing a null result throws a NullPointerException, which is a RuntimeException.
            // It is caught below and reported, and enabled keeps its default of false.
            enabled = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        
        nameBuilder.setLength(pathLength);
        
        
    }
    public java.lang.String name() {
        return name;
    }

    public boolean enabled() {
        return enabled;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        InProcess$$CMImpl that = (InProcess$$CMImpl) o;
        // Compares the name with Objects.equals and the flag by value, after an exact class check.
        return Objects.equals(name(), that.name()) && enabled() == that.enabled();
    }

    public int hashCode() {
        return Objects.hash(name, enabled);
    }
}
