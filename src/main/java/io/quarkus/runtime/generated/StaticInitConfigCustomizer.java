/*
 * Registers the configuration used during static initialization on a SmallRyeConfigBuilder. It
 * uses the same seventeen default values, twelve converters and properties-location source factory
 * as RunTimeConfigCustomizer, but only eight mapping interfaces. Each of those eight also appears
 * among the runtime mappings with the same prefix. configBuilder does all the work through
 * inherited AbstractConfigBuilder helpers and holds no state, so each call registers new converter
 * and factory instances on the builder it is given.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

public final class StaticInitConfigCustomizer extends AbstractConfigBuilder
        implements SmallRyeConfigBuilderCustomizer {

    /**
     * Returns nothing; every effect is a registration on the passed builder, which SmallRye then
     * goes on to build.
     */
    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // These defaults match the runtime list entry for entry. If one list changes without the
        // other, a key could default to different values in the two phases.
        withDefaultValue(builder, "quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        withDefaultValue(builder, "quarkus.http.ssl-port", "8443");
        withDefaultValue(builder, "quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        withDefaultValue(builder, "quarkus.log.console.darken", "0");
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        withDefaultValue(builder, "quarkus.http.static-resources.index-page", "index.html");
        withDefaultValue(builder, "quarkus.grpc.clients.chat.port", "5555");
        withDefaultValue(builder, "quarkus.grpc.clients.chat.host", "192.168.0.3");
        // This is a default only, so any other source that sets quarkus.profile overrides prod.
        withDefaultValue(builder, "quarkus.profile", "prod");
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        withDefaultValue(builder, "quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        withDefaultValue(builder, "platform.quarkus.native.builder-image", "mandrel");
        withDefaultValue(builder, "quarkus.http.port", "8080");
        withDefaultValue(builder, "quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");

        // Same converters and the same priority, 200, as the runtime list. The types are named by
        // string, and new instances are created on each call.
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, new CidrAddressConverter());
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, new MemorySizeConverter());
        withConverter(builder, "java.util.Locale", 200, new LocaleConverter());
        withConverter(builder, "java.util.logging.Level", 200, new LevelConverter());
        withConverter(builder, "java.net.InetSocketAddress", 200, new InetSocketAddressConverter());
        withConverter(builder, "java.nio.charset.Charset", 200, new CharsetConverter());
        withConverter(builder, "java.net.InetAddress", 200, new InetAddressConverter());
        withConverter(builder, "java.util.regex.Pattern", 200, new RegexConverter());
        withConverter(builder, "java.time.ZoneId", 200, new ZoneIdConverter());
        withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, new TrustedProxyCheckPartConverter());
        withConverter(builder, "java.time.Duration", 200, new DurationConverter());
        withConverter(builder, "java.nio.file.Path", 200, new PathConverter());

        // The factory's sources are produced when SmallRye invokes it during the build, not at
        // this line.
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // Only these eight interfaces are registered as mappings on this builder. Runtime-only
        // ones such as VertxHttpConfig or LogRuntimeConfig are not bound here.
        withMapping(builder, "io.quarkus.runtime.ApplicationConfig", "quarkus.application");
        // The bare quarkus prefix maps keys directly under the root namespace.
        withMapping(builder, "io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
        withMapping(builder, "io.quarkus.virtual.threads.VirtualThreadsConfig", "quarkus.virtual-threads");
        withMapping(builder, "io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", "quarkus.management");
        withMapping(builder, "io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
        // The quarkus.http prefix is bound only to the build-time interface here, while the
        // runtime customizer binds it to both.
        withMapping(builder, "io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", "quarkus.http");
        withMapping(builder, "io.quarkus.runtime.BuildAnalyticsConfig", "quarkus.analytics");
        withMapping(builder, "io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
    }
}
