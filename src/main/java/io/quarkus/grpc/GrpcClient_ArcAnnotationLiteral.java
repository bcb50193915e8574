/*
 * Holds one string value as a runtime instance of the GrpcClient annotation. Its equality, hash
 * and text form follow the java.lang.annotation.Annotation contract, so it compares equal to a
 * real GrpcClient annotation with the same value.
 */
package io.quarkus.grpc;

import io.quarkus.arc.AbstractAnnotationLiteral;

public class GrpcClient_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements GrpcClient {
    
    private final String value;
    
    public GrpcClient_ArcAnnotationLiteral(String value) {
        this.value = value;
    }
    
    public String value() {
        return value;
    }

    public Class annotationType() {
        return GrpcClient.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Accepts any GrpcClient implementation, not only this class, and compares through
        // value().
        if (!(other instanceof GrpcClient)) {
            return false;
        }
        GrpcClient that = (GrpcClient) other;
        if (!value.equals(that.value())) {
            return false;
        }
        return true;
       
    }
    
    public int hashCode() {
        int hashCode = 0;
        // Annotation hashing adds up, for each member, 127 times the member name's hash XORed with
        // the value's hash; with a single member the sum is that one term.
        hashCode += (127 * "value".hashCode()) ^ value.hashCode();
        return hashCode;
    }
    
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@io.quarkus.grpc.GrpcClient(");
        builder.append("value=");
        builder.append(value);
        builder.append(")");
        return builder.toString();
    }

}
