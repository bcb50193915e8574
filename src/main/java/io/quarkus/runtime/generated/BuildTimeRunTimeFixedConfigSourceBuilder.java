/*
 * Builds one fixed-value config source once, when the class is first loaded, and hands that same
 * instance to every SmallRyeConfigBuilder passed to configBuilder. The static block fills a map of
 * property names to raw string values, wraps it in a DefaultValuesConfigSource with the highest
 * possible ordinal and then in a DisableableConfigSource, and stores the result in source. The JVM
 * finishes class initialization before the first call, so configBuilder always finds source set.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {

    /**
     * Written once by the static initializer and only read afterwards; because it is static, every
     * builder that passes through configBuilder gets this same object.
     */
    static final ConfigSource source;

    static {
        final Map<String, String> builder = new HashMap();
        builder.put("quarkus.analytics.timeout", "3000");
        builder.put("quarkus.application.name", "client");
        builder.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        builder.put("quarkus.application.version", "1.0-SNAPSHOT");
        builder.put("quarkus.http.auth.form.enabled", "false");
        builder.put("quarkus.http.auth.form.post-location", "/j_security_check");
        builder.put("quarkus.http.auth.proactive", "true");
        builder.put("quarkus.http.compress-media-types", "text/html,text/plain,text/xml,text/css,text/javascript,application/javascript,application/json,application/graphql+json,application/xhtml+xml");
        builder.put("quarkus.http.compressors", "gzip,deflate");
        builder.put("quarkus.http.enable-compression", "false");
        builder.put("quarkus.http.enable-decompression", "false");
        builder.put("quarkus.http.non-application-root-path", "q");
        builder.put("quarkus.http.root-path", "/");
        builder.put("quarkus.http.ssl.client-auth", "NONE");
        builder.put("quarkus.http.test-timeout", "30s");
        builder.put("quarkus.http.virtual", "false");
        builder.put("quarkus.live-reload.connect-timeout", "30s");
        builder.put("quarkus.live-reload.enabled", "true");
        builder.put("quarkus.live-reload.instrumentation", "false");
        builder.put("quarkus.live-reload.retry-interval", "2s");
        builder.put("quarkus.live-reload.retry-max-attempts", "10");
        // SmallRye expands this expression when the value is read: with user.language=fr and no
        // user.country it becomes "fr-", and with neither set it becomes "en-".
        builder.put("quarkus.locales", "${user.language:en}-${user.country:}");
        builder.put("quarkus.log.decorate-stacktraces", "true");
        builder.put("quarkus.log.metrics.enabled", "false");
        builder.put("quarkus.log.min-level", "DEBUG");
        // Takes the value of quarkus.management.auth.basic when that key is set, and false
        // otherwise.
        builder.put("quarkus.management.auth.enabled", "${quarkus.management.auth.basic:false}");
        builder.put("quarkus.management.auth.proactive", "true");
        builder.put("quarkus.management.enable-compression", "false");
        builder.put("quarkus.management.enable-decompression", "false");
        builder.put("quarkus.management.enabled", "false");
        builder.put("quarkus.management.root-path", "/q");
        builder.put("quarkus.management.ssl.client-auth", "NONE");
        builder.put("quarkus.virtual-threads.enabled", "true");
        builder.put("quarkus.virtual-threads.name-prefix", "quarkus-virtual-thread-");
        builder.put("quarkus.virtual-threads.shutdown-check-interval", "5s");
        builder.put("quarkus.virtual-threads.shutdown-timeout", "1M");
        // Integer.MAX_VALUE is the largest possible ordinal, and in MicroProfile Config a higher
        // ordinal wins, so these values take precedence over the same keys in any other source.
        // The string is the name this source reports.
        ConfigSource defaults = new DefaultValuesConfigSource(builder, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
        source = new DisableableConfigSource(defaults);
    }

    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        // Adds the shared source itself, not a copy, and returns the same builder so the caller
        // can keep chaining.
        builder.withSources(source);
        return builder;
    }
}
