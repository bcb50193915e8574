/*
 * Reads the gRPC server settings from a SmallRye ConfigMappingContext and serves them through the
 * GrpcServerConfiguration accessors. The context constructor walks a fixed sequence of seventeen
 * properties. For each one it appends the converted name to the context's shared name builder,
 * reads a scalar, optional or nested-group value, and then trims the builder back so the next
 * property starts from the same prefix. Nested groups (xds, ssl, in-process, transport security,
 * netty) are requested while the builder still holds their own segment. The static PROPERTIES map
 * pairs dotted keys with their default strings, and equals and hashCode cover all seventeen mapped
 * values.
 */
package io.quarkus.grpc.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

public class GrpcServerConfiguration$$CMImpl implements ConfigMappingObject, GrpcServerConfiguration {
    private boolean alpn;
    
    private int instances;
    
    private Xds xds;
    
    private boolean enableReflectionService;
    
    /**
     * Raw Optional that holds a Duration when handshake-timeout is set and is empty otherwise;
     * PROPERTIES gives this key no default.
     */
    private Optional handshakeTimeout;
    
    private SslServerConfig ssl;
    
    private int testPort;
    
    private InProcess inProcess;
    
    private int port;
    
    /**
     * Stored exactly as returned by the context's OptionalInt conversion; it is not wrapped in
     * Optional like the other optional settings.
     */
    private OptionalInt maxInboundMetadataSize;
    
    private boolean useSeparateServer;
    
    private GrpcTransportSecurity transportSecurity;
    
    private String host;
    
    private boolean plainText;
    
    private Optional compression;
    
    private OptionalInt maxInboundMessageSize;
    
    private GrpcServerNettyConfig netty;
    
    /**
     * Keys are kebab-case and relative to this group; the value is the default string, or null
     * when there is none. Nested group keys carry their group prefix, as in "ssl.client-auth"
     * defaulting to "NONE". List-valued settings appear twice, bare and with a "[*]" suffix, as in
     * "ssl.protocols" (default "TLSv1.3,TLSv1.2") and "ssl.protocols[*]".
     */
    private static final Map<String, String> PROPERTIES;
    
    static {
        // HashMap rounds the requested capacity of 49 up to a table of 64 with a threshold of 48,
        // so the 36 entries below are stored without a rehash.
        PROPERTIES = new HashMap<String, String>(49);
        PROPERTIES.put("alpn", "true");
        PROPERTIES.put("instances", "1");
        PROPERTIES.put("ssl.trust-store", null);
        PROPERTIES.put("ssl.client-auth", "NONE");
        PROPERTIES.put("transport-security.certificate", null);
        PROPERTIES.put("ssl.key-store-password", null);
        PROPERTIES.put("ssl.cipher-suites[*]", null);
        PROPERTIES.put("ssl.key", null);
        PROPERTIES.put("ssl.cipher-suites", null);
        PROPERTIES.put("xds.secure", "false");
        PROPERTIES.put("enable-reflection-service", "false");
        PROPERTIES.put("host", "0.0.0.0");
        PROPERTIES.put("ssl.trust-store-password", null);
        PROPERTIES.put("handshake-timeout", null);
        PROPERTIES.put("use-separate-server", "true");
        PROPERTIES.put("netty.keep-alive-time", null);
        PROPERTIES.put("ssl.key-store-type", null);
        PROPERTIES.put("ssl.trust-store-type", null);
        PROPERTIES.put("ssl.protocols", "TLSv1.3,TLSv1.2");
        PROPERTIES.put("netty.permit-keep-alive-without-calls", null);
        PROPERTIES.put("netty.permit-keep-alive-time", null);
        PROPERTIES.put("in-process.enabled", "false");
        PROPERTIES.put("ssl.protocols[*]", null);
        PROPERTIES.put("ssl.certificate", null);
        PROPERTIES.put("port", "9000");
        PROPERTIES.put("max-inbound-metadata-size", null);
        PROPERTIES.put("plain-text", "true");
        PROPERTIES.put("max-inbound-message-size", null);
        PROPERTIES.put("ssl.key-store-alias-password", null);
        PROPERTIES.put("ssl.key-store-alias", null);
        PROPERTIES.put("test-port", "9001");
        PROPERTIES.put("transport-security.key", null);
        PROPERTIES.put("in-process.name", "quarkus-grpc");
        PROPERTIES.put("compression", null);
        PROPERTIES.put("xds.enabled", "false");
        PROPERTIES.put("ssl.key-store", null);
    }
    
    /**
     * Leaves every field at its Java default (false, 0 or null); the defaults in PROPERTIES are
     * not applied on this path.
     */
    public GrpcServerConfiguration$$CMImpl() {
    }
    
    /**
     * originalLength records the prefix the caller left in the shared builder. Each block appends
     * a '.' only when that prefix is non-empty, so a root-level mapping gets "alpn" rather than
     * ".alpn". Property names pass through the context's naming function before lookup, so the
     * stored key style is chosen by the context, not by this class.
     */
    public GrpcServerConfiguration$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        int originalLength = (nameBuilder = mc.getNameBuilder()).length();
        Function<String, String> propertyNameFunction = mc.propertyName();
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("alpn"));
            // value returns a Boolean that is unboxed here. A null result throws
            // NullPointerException, which the catch below reports, and the field stays false.
            alpn = ConfigMappingContext.ObjectCreator.<Boolean>value(mc, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            // Reporting instead of rethrowing lets every later property still be read, so problems
            // are collected across the whole group in a single pass. The failed field keeps its
            // Java default.
            mc.reportProblem(e);
        }
        // Without trimming back to originalLength the next key would become a child of this one,
        // giving for example "alpn.instances" instead of "instances".
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("instances"));
            instances = ConfigMappingContext.ObjectCreator.<Integer>value(mc, nameBuilder.toString(), Integer.class, null).intValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("xds"));
            // The group is built while the builder ends in the xds segment, so the nested reader
            // appends its own keys under that path.
            xds = mc.new ObjectCreator<Xds>(nameBuilder.toString()).group(Xds.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("enableReflectionService"));
            enableReflectionService = ConfigMappingContext.ObjectCreator.<Boolean>value(mc, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("handshakeTimeout"));
            // optionalValue yields an Optional<Duration>; the raw cast matches the untyped field.
            handshakeTimeout = (Optional) ConfigMappingContext.ObjectCreator.<Duration>optionalValue(mc, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("ssl"));
            ssl = mc.new ObjectCreator<SslServerConfig>(nameBuilder.toString()).group(SslServerConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("testPort"));
            testPort = ConfigMappingContext.ObjectCreator.<Integer>value(mc, nameBuilder.toString(), Integer.class, null).intValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("inProcess"));
            inProcess = mc.new ObjectCreator<InProcess>(nameBuilder.toString()).group(InProcess.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("port"));
            port = ConfigMappingContext.ObjectCreator.<Integer>value(mc, nameBuilder.toString(), Integer.class, null).intValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("maxInboundMetadataSize"));
            maxInboundMetadataSize = ConfigMappingContext.ObjectCreator.<OptionalInt>value(mc, nameBuilder.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("useSeparateServer"));
            useSeparateServer = ConfigMappingContext.ObjectCreator.<Boolean>value(mc, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("transportSecurity"));
            transportSecurity = mc.new ObjectCreator<GrpcTransportSecurity>(nameBuilder.toString()).group(GrpcTransportSecurity.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("host"));
            // A String needs no unboxing, so a null from value is stored as is and does not raise
            // an error here.
            host = ConfigMappingContext.ObjectCreator.<String>value(mc, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("plainText"));
            plainText = ConfigMappingContext.ObjectCreator.<Boolean>value(mc, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("compression"));
            // Empty when compression is unset; PROPERTIES lists no default for it.
            compression = (Optional) ConfigMappingContext.ObjectCreator.<String>optionalValue(mc, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("maxInboundMessageSize"));
            maxInboundMessageSize = ConfigMappingContext.ObjectCreator.<OptionalInt>value(mc, nameBuilder.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyNameFunction.apply("netty"));
            netty = mc.new ObjectCreator<GrpcServerNettyConfig>(nameBuilder.toString()).group(GrpcServerNettyConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Trimming after the last property hands the builder back to the caller with its original
        // prefix, which a parent group depends on when it reads its next sibling.
        nameBuilder.setLength(originalLength);
    }
    
    
    public boolean alpn() {
        return alpn;
    }
    
    public int instances() {
        return instances;
    }
    
    public Xds xds() {
        return xds;
    }
    
    public boolean enableReflectionService() {
        return enableReflectionService;
    }
    
    public Optional handshakeTimeout() {
        return handshakeTimeout;
    }
    
    public SslServerConfig ssl() {
        return ssl;
    }
    
    public int testPort() {
        return testPort;
    }
    
    public InProcess inProcess() {
        return inProcess;
    }
    
    public int port() {
        return port;
    }
    
    public OptionalInt maxInboundMetadataSize() {
        return maxInboundMetadataSize;
    }
    
    public boolean useSeparateServer() {
        return useSeparateServer;
    }
    
    public GrpcTransportSecurity transportSecurity() {
        return transportSecurity;
    }
    
    public String host() {
        return host;
    }
    
    public boolean plainText() {
        return plainText;
    }
    
    public Optional compression() {
        return compression;
    }
    
    public OptionalInt maxInboundMessageSize() {
        return maxInboundMessageSize;
    }
    
    public GrpcServerNettyConfig netty() {
        return netty;
    }
    
    /**
     * Returns the same mutable static HashMap on every call rather than a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }
    
    /**
     * Requires the exact same runtime class, so another implementation of GrpcServerConfiguration
     * is never equal to this one. Primitives are compared with == and objects with the
     * null-tolerant Objects.equals, which recurses into each nested group's own equals.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GrpcServerConfiguration$$CMImpl impl = (GrpcServerConfiguration$$CMImpl) o;
        return
            this.alpn() == impl.alpn() &&
            this.instances() == impl.instances() &&
            Objects.equals(this.xds(), impl.xds()) &&
            this.enableReflectionService() == impl.enableReflectionService() &&
            Objects.equals(this.handshakeTimeout(), impl.handshakeTimeout()) &&
            Objects.equals(this.ssl(), impl.ssl()) &&
            this.testPort() == impl.testPort() &&
            Objects.equals(this.inProcess(), impl.inProcess()) &&
            this.port() == impl.port() &&
            Objects.equals(this.maxInboundMetadataSize(), impl.maxInboundMetadataSize()) &&
            this.useSeparateServer() == impl.useSeparateServer() &&
            Objects.equals(this.transportSecurity(), impl.transportSecurity()) &&
            Objects.equals(this.host(), impl.host()) &&
            this.plainText() == impl.plainText() &&
            Objects.equals(this.compression(), impl.compression()) &&
            Objects.equals(this.maxInboundMessageSize(), impl.maxInboundMessageSize()) &&
            Objects.equals(this.netty(), impl.netty())
        ;
    }
    
    /**
     * Hashes the same seventeen fields that equals compares, so equal instances give equal hashes.
     * Primitives are boxed for Objects.hash.
     */
    public int hashCode() {
        return Objects.hash(alpn, instances, xds, enableReflectionService, handshakeTimeout, ssl, testPort, inProcess, port, maxInboundMetadataSize, useSeparateServer, transportSecurity, host, plainText, compression, maxInboundMessageSize, netty);
    }
}
