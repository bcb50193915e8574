/*
 * Reads the optional transport-security certificate and key settings of the gRPC server as Strings
 * from a ConfigMappingContext. The constructor appends each converted name to the shared name
 * builder, reads an optional value, and trims the builder back before the next name. Neither key
 * has a default in PROPERTIES, so an unset key leaves an empty Optional.
 */
package io.quarkus.grpc.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class GrpcServerConfiguration$GrpcTransportSecurity$$CMImpl implements ConfigMappingObject, GrpcServerConfiguration.GrpcTransportSecurity {
    private Optional certificate;
    
    private Optional key;
    
    private static final Map<String, String> PROPERTIES;
    
    static {
        // A requested capacity of 3 becomes a table of 4 with a threshold of 3, so the two entries
        // fit.
        PROPERTIES = new HashMap<String, String>(3);
        PROPERTIES.put("certificate", null);
        PROPERTIES.put("key", null);
    }
    
    public GrpcServerConfiguration$GrpcTransportSecurity$$CMImpl() {
    }
    
    /**
     * Keys are read relative to the prefix the parent left in the builder; the '.' is appended
     * only when that prefix is non-empty.
     */
    public GrpcServerConfiguration$GrpcTransportSecurity$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        int originalLength = (nameBuilder = mc.getNameBuilder()).length();
        Function<String, String> propertyNameFunction = mc.propertyName();
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("certificate"));
            // A conversion failure is reported to the context and leaves certificate null, not
            // empty.
            certificate = (Optional) ConfigMappingContext.ObjectCreator.<String>optionalValue(mc, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("key"));
            key = (Optional) ConfigMappingContext.ObjectCreator.<String>optionalValue(mc, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Trimming back after the last key hands the builder to the parent unchanged.
        nameBuilder.setLength(originalLength);
    }
    
    
    public Optional certificate() {
        return certificate;
    }
    
    public Optional key() {
        return key;
    }
    
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    /**
     * Two instances are equal only when they share the exact class and both Optionals match.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GrpcServerConfiguration$GrpcTransportSecurity$$CMImpl impl = (GrpcServerConfiguration$GrpcTransportSecurity$$CMImpl) o;
        return
            Objects.equals(this.certificate(), impl.certificate()) &&
            Objects.equals(this.key(), impl.key())
        ;
    }
    
    /**
     * Hashes the same two fields that equals compares.
     */
    public int hashCode() {
        return Objects.hash(certificate, key);
    }
}
