/*
 * Reads the three Netty keep-alive settings of the gRPC server from a ConfigMappingContext into
 * raw Optional fields. The context constructor appends each converted name to the shared name
 * builder, reads it as an optional value, and restores the builder's original length before the
 * next name. PROPERTIES lists the three keys with no defaults, and equals and hashCode compare all
 * three Optionals.
 */
package io.quarkus.grpc.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class GrpcServerConfiguration$GrpcServerNettyConfig$$CMImpl implements ConfigMappingObject, GrpcServerConfiguration.GrpcServerNettyConfig {
    /**
     * Holds a Duration when keep-alive-time is set; empty otherwise.
     */
    private Optional keepAliveTime;
    
    private Optional permitKeepAliveWithoutCalls;
    
    private Optional permitKeepAliveTime;
    
    private static final Map<String, String> PROPERTIES;
    
    static {
        // A requested capacity of 5 becomes a table of 8 with a threshold of 6, which holds the
        // three entries without a rehash.
        PROPERTIES = new HashMap<String, String>(5);
        PROPERTIES.put("permit-keep-alive-without-calls", null);
        PROPERTIES.put("permit-keep-alive-time", null);
        PROPERTIES.put("keep-alive-time", null);
    }
    
    /**
     * Leaves all three fields null rather than empty Optionals.
     */
    public GrpcServerConfiguration$GrpcServerNettyConfig$$CMImpl() {
    }
    
    /**
     * The builder arrives holding the parent's path, which ends in this group's segment. Every key
     * here is therefore appended under it, and trimming to originalLength keeps each key a sibling
     * of the others.
     */
    public GrpcServerConfiguration$GrpcServerNettyConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        int originalLength = (nameBuilder = mc.getNameBuilder()).length();
        Function<String, String> propertyNameFunction = mc.propertyName();
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("keepAliveTime"));
            keepAliveTime = (Optional) ConfigMappingContext.ObjectCreator.<Duration>optionalValue(mc, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("permitKeepAliveWithoutCalls"));
            // Parsed as Boolean inside an Optional, so an unset value stays empty instead of
            // defaulting to false.
            permitKeepAliveWithoutCalls = (Optional) ConfigMappingContext.ObjectCreator.<Boolean>optionalValue(mc, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("permitKeepAliveTime"));
            permitKeepAliveTime = (Optional) ConfigMappingContext.ObjectCreator.<Duration>optionalValue(mc, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Restoring the length returns the builder to the parent with its prefix intact for the
        // parent's next property.
        nameBuilder.setLength(originalLength);
    }
    
    
    public Optional keepAliveTime() {
        return keepAliveTime;
    }
    
    public Optional permitKeepAliveWithoutCalls() {
        return permitKeepAliveWithoutCalls;
    }
    
    public Optional permitKeepAliveTime() {
        return permitKeepAliveTime;
    }
    
    /**
     * Returns the shared static map itself, so changes made by a caller are visible to all
     * callers.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    /**
     * Exact-class check, then null-tolerant comparison of the three Optionals.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GrpcServerConfiguration$GrpcServerNettyConfig$$CMImpl impl = (GrpcServerConfiguration$GrpcServerNettyConfig$$CMImpl) o;
        return
            Objects.equals(this.keepAliveTime(), impl.keepAliveTime()) &&
            Objects.equals(this.permitKeepAliveWithoutCalls(), impl.permitKeepAliveWithoutCalls()) &&
            Objects.equals(this.permitKeepAliveTime(), impl.permitKeepAliveTime())
        ;
    }
    
    /**
     * Uses the same three fields as equals, so equal objects hash equally.
     */
    public int hashCode() {
        return Objects.hash(keepAliveTime, permitKeepAliveWithoutCalls, permitKeepAliveTime);
    }
}
