/*
 * Reads the two xds flags, secure and enabled, of the gRPC server from a ConfigMappingContext into
 * primitive booleans. The constructor appends each converted name to the shared name builder,
 * reads a Boolean and unboxes it, and then restores the builder length. PROPERTIES gives both
 * flags the default "false".
 */
package io.quarkus.grpc.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class GrpcServerConfiguration$Xds$$CMImpl implements ConfigMappingObject, GrpcServerConfiguration.Xds {
    private boolean secure;
    
    private boolean enabled;
    
    private static final Map<String, String> PROPERTIES;
    
    static {
        // A requested capacity of 3 becomes a table of 4 with a threshold of 3, enough for the two
        // entries.
        PROPERTIES = new HashMap<String, String>(3);
        PROPERTIES.put("secure", "false");
        PROPERTIES.put("enabled", "false");
    }
    
    public GrpcServerConfiguration$Xds$$CMImpl() {
    }
    
    /**
     * Keys are appended under the parent's path, which ends in the xds segment; each read is
     * followed by a reset to originalLength.
     */
    public GrpcServerConfiguration$Xds$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        int originalLength = (nameBuilder = mc.getNameBuilder()).length();
        Function<String, String> propertyNameFunction = mc.propertyName();
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("secure"));
            // Unboxing a null Boolean throws NullPointerException, which the catch reports, and
            // secure stays false.
            secure = ConfigMappingContext.ObjectCreator.<Boolean>value(mc, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("enabled"));
            enabled = ConfigMappingContext.ObjectCreator.<Boolean>value(mc, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Restores the builder so the parent continues from its own prefix.
        nameBuilder.setLength(originalLength);
    }
    
    
    public boolean secure() {
        return secure;
    }
    
    public boolean enabled() {
        return enabled;
    }
    
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    /**
     * Equal only for the exact same class with both flags matching.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GrpcServerConfiguration$Xds$$CMImpl impl = (GrpcServerConfiguration$Xds$$CMImpl) o;
        return
            this.secure() == impl.secure() &&
            this.enabled() == impl.enabled()
        ;
    }
    
    /**
     * Boxes the two flags so the hash covers the same fields as equals.
     */
    public int hashCode() {
        return Objects.hash(secure, enabled);
    }
}
