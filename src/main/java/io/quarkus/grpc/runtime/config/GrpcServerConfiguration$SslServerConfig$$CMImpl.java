/*
 * Reads the TLS settings of the gRPC server from a ConfigMappingContext. These include key and
 * trust store locations, types and passwords, PEM certificate and key paths, cipher suites,
 * protocols and client-auth mode. The constructor visits thirteen properties in a fixed order,
 * appending each converted name to the shared name builder and trimming the builder back after
 * each read. File locations become Path values, names and passwords become Strings, cipher suites
 * become an optional List, protocols become a Set and client-auth becomes a Vert.x ClientAuth.
 * Failures are reported to the context instead of stopping the read.
 */
package io.quarkus.grpc.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;
import io.vertx.core.http.ClientAuth;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

public class GrpcServerConfiguration$SslServerConfig$$CMImpl implements ConfigMappingObject, GrpcServerConfiguration.SslServerConfig {
    private Optional keyStoreType;
    
    private Optional keyStoreAlias;
    
    private Optional keyStorePassword;
    
    private Optional certificate;
    
    private Optional keyStoreAliasPassword;
    
    private Optional trustStorePassword;
    
    private Optional cipherSuites;
    
    private Optional keyStore;
    
    private Optional trustStore;
    
    private Optional trustStoreType;
    
    /**
     * Unlike the other fields this is not Optional, because protocols has the default
     * "TLSv1.3,TLSv1.2".
     */
    private Set protocols;
    
    private Optional key;
    
    /**
     * Vert.x client-auth mode; PROPERTIES gives it the default "NONE".
     */
    private ClientAuth clientAuth;
    
    /**
     * List-valued keys appear both bare and with "[*]", as in "cipher-suites" and
     * "cipher-suites[*]". Among the keys here, only protocols and client-auth carry non-null
     * defaults.
     */
    private static final Map<String, String> PROPERTIES;
    
    static {
        // A requested capacity of 21 becomes a table of 32 with a threshold of 24, enough for the
        // fifteen entries.
        PROPERTIES = new HashMap<String, String>(21);
        PROPERTIES.put("trust-store", null);
        PROPERTIES.put("certificate", null);
        PROPERTIES.put("key-store-alias", null);
        PROPERTIES.put("key-store", null);
        PROPERTIES.put("key-store-alias-password", null);
        PROPERTIES.put("protocols[*]", null);
        PROPERTIES.put("key-store-type", null);
        // The string must convert to a ClientAuth constant when the clientAuth field is read.
        PROPERTIES.put("client-auth", "NONE");
        PROPERTIES.put("cipher-suites", null);
        PROPERTIES.put("trust-store-type", null);
        PROPERTIES.put("cipher-suites[*]", null);
        // A single comma-separated default, which the values read below turns into a Set of two
        // entries.
        PROPERTIES.put("protocols", "TLSv1.3,TLSv1.2");
        PROPERTIES.put("key-store-password", null);
        PROPERTIES.put("key", null);
        PROPERTIES.put("trust-store-password", null);
    }
    
    /**
     * Leaves protocols and clientAuth null as well as the Optionals, bypassing the defaults above.
     */
    public GrpcServerConfiguration$SslServerConfig$$CMImpl() {
    }
    
    /**
     * The builder arrives with the parent path ending in this group's segment. Each block appends
     * a '.' only when that prefix is non-empty and then resets to originalLength, so each of the
     * thirteen keys is read as a sibling.
     */
    public GrpcServerConfiguration$SslServerConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        int originalLength = (nameBuilder = mc.getNameBuilder()).length();
        Function<String, String> propertyNameFunction = mc.propertyName();
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("keyStoreType"));
            keyStoreType = (Optional) ConfigMappingContext.ObjectCreator.<String>optionalValue(mc, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("keyStoreAlias"));
            keyStoreAlias = (Optional) ConfigMappingContext.ObjectCreator.<String>optionalValue(mc, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("keyStorePassword"));
            keyStorePassword = (Optional) ConfigMappingContext.ObjectCreator.<String>optionalValue(mc, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("certificate"));
            // Converted to a java.nio.file.Path; whether the file exists is not checked here.
            certificate = (Optional) ConfigMappingContext.ObjectCreator.<Path>optionalValue(mc, nameBuilder.toString(), Path.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("keyStoreAliasPassword"));
            keyStoreAliasPassword = (Optional) ConfigMappingContext.ObjectCreator.<String>optionalValue(mc, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("trustStorePassword"));
            trustStorePassword = (Optional) ConfigMappingContext.ObjectCreator.<String>optionalValue(mc, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("cipherSuites"));
            // optionalValues reads a multi-valued property into a List wrapped in an Optional, and
            // leaves it empty when cipher-suites is unset.
            cipherSuites = (Optional) ConfigMappingContext.ObjectCreator.optionalValues(mc, nameBuilder.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("keyStore"));
            keyStore = (Optional) ConfigMappingContext.ObjectCreator.<Path>optionalValue(mc, nameBuilder.toString(), Path.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("trustStore"));
            trustStore = (Optional) ConfigMappingContext.ObjectCreator.<Path>optionalValue(mc, nameBuilder.toString(), Path.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("trustStoreType"));
            trustStoreType = (Optional) ConfigMappingContext.ObjectCreator.<String>optionalValue(mc, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("protocols"));
            // values collects into a Set, so a repeated entry such as "TLSv1.3,TLSv1.2,TLSv1.3"
            // yields two elements.
            protocols = ConfigMappingContext.ObjectCreator.values(mc, nameBuilder.toString(), String.class, null, Set.class);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("key"));
            key = (Optional) ConfigMappingContext.ObjectCreator.<Path>optionalValue(mc, nameBuilder.toString(), Path.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("clientAuth"));
            // Not unboxed, so a null result would be stored without raising an error here.
            clientAuth = ConfigMappingContext.ObjectCreator.<ClientAuth>value(mc, nameBuilder.toString(), ClientAuth.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // The final reset returns the builder to the parent with its prefix intact.
        nameBuilder.setLength(originalLength);
    }
    
    
    public Optional keyStoreType() {
        return keyStoreType;
    }
    
    public Optional keyStoreAlias() {
        return keyStoreAlias;
    }
    
    public Optional keyStorePassword() {
        return keyStorePassword;
    }
    
    public Optional certificate() {
        return certificate;
    }
    
    public Optional keyStoreAliasPassword() {
        return keyStoreAliasPassword;
    }
    
    public Optional trustStorePassword() {
        return trustStorePassword;
    }
    
    public Optional cipherSuites() {
        return cipherSuites;
    }
    
    public Optional keyStore() {
        return keyStore;
    }
    
    public Optional trustStore() {
        return trustStore;
    }
    
    public Optional trustStoreType() {
        return trustStoreType;
    }
    
    /**
     * Returns the raw Set exactly as read, not a copy.
     */
    public Set protocols() {
        return protocols;
    }
    
    public Optional key() {
        return key;
    }
    
    public ClientAuth clientAuth() {
        return clientAuth;
    }
    
    /**
     * Returns the single shared static map; callers see each other's changes.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    /**
     * Exact-class check, then Objects.equals on all thirteen fields, which compares Paths, Lists
     * and Sets by their own equals.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GrpcServerConfiguration$SslServerConfig$$CMImpl impl = (GrpcServerConfiguration$SslServerConfig$$CMImpl) o;
        return
            Objects.equals(this.keyStoreType(), impl.keyStoreType()) &&
            Objects.equals(this.keyStoreAlias(), impl.keyStoreAlias()) &&
            Objects.equals(this.keyStorePassword(), impl.keyStorePassword()) &&
            Objects.equals(this.certificate(), impl.certificate()) &&
            Objects.equals(this.keyStoreAliasPassword(), impl.keyStoreAliasPassword()) &&
            Objects.equals(this.trustStorePassword(), impl.trustStorePassword()) &&
            Objects.equals(this.cipherSuites(), impl.cipherSuites()) &&
            Objects.equals(this.keyStore(), impl.keyStore()) &&
            Objects.equals(this.trustStore(), impl.trustStore()) &&
            Objects.equals(this.trustStoreType(), impl.trustStoreType()) &&
            Objects.equals(this.protocols(), impl.protocols()) &&
            Objects.equals(this.key(), impl.key()) &&
            Objects.equals(this.clientAuth(), impl.clientAuth())
        ;
    }
    
    /**
     * Hashes the same thirteen fields that equals compares.
     */
    public int hashCode() {
        return Objects.hash(keyStoreType, keyStoreAlias, keyStorePassword, certificate, keyStoreAliasPassword, trustStorePassword, cipherSuites, keyStore, trustStore, trustStoreType, protocols, key, clientAuth);
    }
}
