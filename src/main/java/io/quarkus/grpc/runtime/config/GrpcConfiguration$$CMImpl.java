/*
 * Builds the gRPC configuration object from a SmallRye ConfigMappingContext by reading one server
 * group and a map of named client groups under the property path the context currently holds. The
 * constructor extends the context's shared name builder with one segment per member and asks the
 * context to create that member. It then cuts the builder back to its starting length. Failures
 * are reported to the context instead of being thrown, so one bad member does not stop the other.
 * A static table lists every property path relative to this mapping with its default value, and
 * equality and hashing use the two members only.
 */
package io.quarkus.grpc.runtime.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class GrpcConfiguration$$CMImpl implements ConfigMappingObject, GrpcConfiguration {
    private GrpcServerConfiguration server;
    private Map<java.lang.String,GrpcClientConfiguration> clients;
    
    /**
     * Keys are paths relative to this mapping, where "*" stands for a client name and "[*]" for a
     * list element. Entries with a null value carry no default. The map is static and mutable, and
     * getProperties hands out this same instance.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(123);

    static {
        PROPERTIES.put("server.ssl.key-store-password", null);
        PROPERTIES.put("clients.*.per-rpc-buffer-limit", null);
        PROPERTIES.put("clients.*.ssl.trust-store", null);
        PROPERTIES.put("clients.*.ssl.key", null);
        PROPERTIES.put("server.max-inbound-metadata-size", null);
        PROPERTIES.put("clients.*.idle-timeout", null);
        PROPERTIES.put("clients.*.override-authority", null);
        PROPERTIES.put("clients.*.stork.retries", "3");
        PROPERTIES.put("clients.*.tls.key-certificate-p12.path", null);
        PROPERTIES.put("clients.*.host", "localhost");
        PROPERTIES.put("server.plain-text", "true");
        PROPERTIES.put("server.netty.keep-alive-time", null);
        PROPERTIES.put("clients.*.tls.enabled", "false");
        PROPERTIES.put("server.max-inbound-message-size", null);
        PROPERTIES.put("server.instances", "1");
        PROPERTIES.put("server.ssl.trust-store-type", null);
        PROPERTIES.put("server.ssl.protocols[*]", null);
        PROPERTIES.put("clients.*.tls.key-certificate-pem.keys[*]", null);
        PROPERTIES.put("server.xds.secure", "false");
        PROPERTIES.put("clients.*.ssl.certificate", null);
        PROPERTIES.put("clients.*.stork.period", "120");
        PROPERTIES.put("clients.*.tls.key-certificate-jks.password", null);
        PROPERTIES.put("server.transport-security.key", null);
        PROPERTIES.put("clients.*.tls.trust-all", "false");
        PROPERTIES.put("server.ssl.key-store", null);
        PROPERTIES.put("clients.*.retry-buffer-size", null);
        PROPERTIES.put("clients.*.tls.trust-certificate-p12.password", null);
        PROPERTIES.put("clients.*.stork.threads", "10");
        PROPERTIES.put("clients.*.compression", null);
        PROPERTIES.put("server.ssl.trust-store", null);
        PROPERTIES.put("clients.*.keep-alive-timeout", null);
        PROPERTIES.put("server.ssl.key-store-type", null);
        PROPERTIES.put("clients.*.tls.trust-certificate-pem.certs[*]", null);
        PROPERTIES.put("clients.*.keep-alive-without-calls", "false");
        PROPERTIES.put("clients.*.deadline", null);
        PROPERTIES.put("server.ssl.key", null);
        PROPERTIES.put("server.netty.permit-keep-alive-time", null);
        PROPERTIES.put("clients.*.stork.deadline", "5000");
        PROPERTIES.put("server.enable-reflection-service", "false");
        PROPERTIES.put("clients.*.tls.trust-certificate-pem.certs", null);
        PROPERTIES.put("clients.*.tls-configuration-name", null);
        PROPERTIES.put("clients.*.tls.key-certificate-jks.path", null);
        PROPERTIES.put("clients.*.keep-alive-time", null);
        PROPERTIES.put("clients.*.max-trace-events", null);
        PROPERTIES.put("server.test-port", "9001");
        PROPERTIES.put("clients.*.use-quarkus-grpc-client", "false");
        PROPERTIES.put("server.alpn", "true");
        PROPERTIES.put("server.handshake-timeout", null);
        PROPERTIES.put("server.ssl.certificate", null);
        PROPERTIES.put("clients.*.tls.trust-certificate-p12.path", null);
        PROPERTIES.put("clients.*.stork.delay", "60");
        PROPERTIES.put("clients.*.user-agent", null);
        PROPERTIES.put("server.ssl.trust-store-password", null);
        PROPERTIES.put("server.ssl.cipher-suites", null);
        PROPERTIES.put("clients.*.negotiation-type", "TLS");
        PROPERTIES.put("server.xds.enabled", "false");
        PROPERTIES.put("clients.*.xds.enabled", "false");
        PROPERTIES.put("clients.*.plain-text", null);
        PROPERTIES.put("clients.*.xds.target", null);
        PROPERTIES.put("server.netty.permit-keep-alive-without-calls", null);
        PROPERTIES.put("server.ssl.cipher-suites[*]", null);
        PROPERTIES.put("clients.*.retry", "false");
        PROPERTIES.put("server.use-separate-server", "true");
        PROPERTIES.put("server.ssl.key-store-alias", null);
        PROPERTIES.put("clients.*.port", "9000");
        PROPERTIES.put("clients.*.tls.verify-hostname", "true");
        PROPERTIES.put("clients.*.max-hedged-attempts", "5");
        PROPERTIES.put("clients.*.tls.key-certificate-pem.keys", null);
        PROPERTIES.put("clients.*.in-process.enabled", "false");
        PROPERTIES.put("clients.*.xds.secure", "false");
        PROPERTIES.put("clients.*.max-retry-attempts", "5");
        PROPERTIES.put("clients.*.tls.key-certificate-pem.certs", null);
        PROPERTIES.put("server.port", "9000");
        PROPERTIES.put("clients.*.flow-control-window", null);
        PROPERTIES.put("clients.*.name-resolver", "dns");
        PROPERTIES.put("clients.*.max-inbound-metadata-size", null);
        PROPERTIES.put("server.host", "0.0.0.0");
        PROPERTIES.put("clients.*.load-balancing-policy", "pick_first");
        PROPERTIES.put("server.ssl.key-store-alias-password", null);
        PROPERTIES.put("clients.*.test-port", null);
        PROPERTIES.put("server.ssl.protocols", "TLSv1.3,TLSv1.2");
        PROPERTIES.put("clients.*.tls.trust-certificate-jks.path", null);
        PROPERTIES.put("clients.*.in-process.name", "quarkus-grpc");
        PROPERTIES.put("server.ssl.client-auth", "NONE");
        PROPERTIES.put("server.in-process.enabled", "false");
        PROPERTIES.put("clients.*.tls.key-certificate-pem.certs[*]", null);
        PROPERTIES.put("server.transport-security.certificate", null);
        PROPERTIES.put("clients.*.tls.trust-certificate-jks.password", null);
        PROPERTIES.put("server.in-process.name", "quarkus-grpc");
        PROPERTIES.put("clients.*.tls.key-certificate-p12.password", null);
        PROPERTIES.put("server.compression", null);
        PROPERTIES.put("clients.*.max-inbound-message-size", null);
    }

    /**
     * Leaves both server and clients null; only the context constructor fills them.
     */
    public GrpcConfiguration$$CMImpl() {
        
    }

    /**
     * The name builder is shared with the context and changed in place, so its starting length is
     * saved to undo each appended segment. For example, if it holds "a.b", reading the server
     * turns it into "a.b.server", and it is then cut back to "a.b".
     */
    public GrpcConfiguration$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        final int pathLength = nameBuilder.length();
        // The naming strategy and getter style are applied to the context before the name function
        // is fetched below.
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        final Function<String, String> fun = context.propertyName();
        
        try {
            // A dot is added only when a prefix exists, so at the root the path is "server" rather
            // than ".server".
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(fun.apply("server"));
            server = context.new ObjectCreator<GrpcServerConfiguration>(nameBuilder.toString()).group(GrpcServerConfiguration.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        
        // Without this reset the next segment would be appended after "server", giving a path like
        // "a.b.server.clients".
        nameBuilder.setLength(pathLength);
        
        
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(fun.apply("clients"));
            // Creates a map keyed by String client names whose values are GrpcClientConfiguration
            // groups requested through lazyGroup, matching the "clients.*" entries in the property
            // table.
            clients = (Map<java.lang.String,GrpcClientConfiguration>) context.new ObjectCreator<Map<java.lang.String,GrpcClientConfiguration>>(nameBuilder.toString()).map(java.lang.String.class, (Class) null, (java.lang.String) null, (Iterable) null, (Class) null).lazyGroup(GrpcClientConfiguration.class).get();
        } catch (RuntimeException e) {
            // A failure leaves clients null, and the problem is reported to the context like the
            // server one.
            context.reportProblem(e);
        }
        
        // Returns the builder to the length the caller handed in, so the context's path is
        // unchanged after construction.
        nameBuilder.setLength(pathLength);
        
        
    }
    public io.quarkus.grpc.runtime.config.GrpcServerConfiguration server() {
        return server;
    }

    public java.util.Map<java.lang.String,io.quarkus.grpc.runtime.config.GrpcClientConfiguration> clients() {
        return clients;
    }

    /**
     * Exposes the shared static defaults table itself, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Requires the exact same class, then compares both members with Objects.equals, so two null
     * servers or two null client maps count as equal.
     */
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        GrpcConfiguration$$CMImpl that = (GrpcConfiguration$$CMImpl) o;
        return Objects.equals(server(), that.server()) && Objects.equals(clients(), that.clients());
    }

    /**
     * Hashes the same two fields equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Objects.hash(server, clients);
    }
}
