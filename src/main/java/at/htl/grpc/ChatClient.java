/*
 * Client-side Chat that forwards both calls straight to a Mutiny stub. The stub is fixed at
 * construction, so different call settings need a new instance made through newInstanceWithStub.
 */
package at.htl.grpc;

public class ChatClient implements Chat, io.quarkus.grpc.MutinyClient<MutinyChatGrpc.MutinyChatStub> {

    private final MutinyChatGrpc.MutinyChatStub stub;

    public ChatClient(String name, io.grpc.Channel channel, java.util.function.BiFunction<String, MutinyChatGrpc.MutinyChatStub, MutinyChatGrpc.MutinyChatStub> stubConfigurator) {
        // The configurator receives the client name and a fresh stub on the channel, and whatever
        // stub it returns is the one every later call uses.
        this.stub = stubConfigurator.apply(name, MutinyChatGrpc.newMutinyStub(channel));
    }

    /**
     * Skips the configurator, so the given stub is used exactly as passed.
     */
    private ChatClient(MutinyChatGrpc.MutinyChatStub stub) {
        this.stub = stub;
    }

    @Override
    public ChatClient newInstanceWithStub(MutinyChatGrpc.MutinyChatStub stub) {
        return new ChatClient(stub);
    }

    @Override
    public MutinyChatGrpc.MutinyChatStub getStub() {
        return stub;
    }

    @Override
    public io.smallrye.mutiny.Uni<at.htl.grpc.ChatOuterClass.ClaimNameResponse> claimName(at.htl.grpc.ChatOuterClass.ClaimNameRequest request) {
        return stub.claimName(request);
    }
    
    @Override
    public io.smallrye.mutiny.Multi<at.htl.grpc.ChatOuterClass.IncomingMessage> connect(io.smallrye.mutiny.Multi<at.htl.grpc.ChatOuterClass.OutgoingMessage> request) {
        return stub.connect(request);
    }
}
