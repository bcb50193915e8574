/*
 * Declares the chat service in Mutiny form: a one-shot name claim that answers with a Uni, and a
 * bidirectional stream that turns outgoing messages into incoming ones.
 */
package at.htl.grpc;

public interface Chat extends io.quarkus.grpc.MutinyService {

    /**
     * Claims a name
     */
    io.smallrye.mutiny.Uni<at.htl.grpc.ChatOuterClass.ClaimNameResponse> claimName(at.htl.grpc.ChatOuterClass.ClaimNameRequest request);
    
    /**
     * Bidirectional stream service
     */
    io.smallrye.mutiny.Multi<at.htl.grpc.ChatOuterClass.IncomingMessage> connect(io.smallrye.mutiny.Multi<at.htl.grpc.ChatOuterClass.OutgoingMessage> request);
}
