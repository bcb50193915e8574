/*
 * Adapts a Chat implementation to the gRPC server base class by forwarding each call to the
 * injected delegate. An UnsupportedOperationException thrown while the delegate builds its reply
 * becomes an UNIMPLEMENTED gRPC status.
 */
package at.htl.grpc;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

public class ChatBean extends MutinyChatGrpc.ChatImplBase implements io.grpc.BindableService, io.quarkus.grpc.MutinyBean {

    private final at.htl.grpc.Chat delegate;

    ChatBean(@io.quarkus.grpc.GrpcService Chat delegate) {
        this.delegate = delegate;
    }

    @Override
    public io.smallrye.mutiny.Uni<at.htl.grpc.ChatOuterClass.ClaimNameResponse> claimName(at.htl.grpc.ChatOuterClass.ClaimNameRequest request) {
        try {
            return delegate.claimName(request);
        } catch (UnsupportedOperationException e) {
            // Only a throw made while building the Uni or Multi is mapped here; a failure carried
            // inside the returned stream passes through unchanged.
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }
    
    @Override
    public io.smallrye.mutiny.Multi<at.htl.grpc.ChatOuterClass.IncomingMessage> connect(io.smallrye.mutiny.Multi<at.htl.grpc.ChatOuterClass.OutgoingMessage> request) {
        try {
            return delegate.connect(request);
        } catch (UnsupportedOperationException e) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    }
}
