/*
 * Stand-in for the chat server, another program that can't be had here. It serves the Chat
 * service through the project's own ChatBean: a name can be claimed once while the server runs,
 * and every message of any connected client goes to every connected client.
 */
package at.htl.grpc;

import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;
import io.smallrye.mutiny.operators.multi.processors.BroadcastProcessor;
import io.smallrye.mutiny.subscription.Cancellable;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ChatServer implements Chat {

    private final Set<String> names = ConcurrentHashMap.newKeySet();
    private final BroadcastProcessor<ChatOuterClass.IncomingMessage> messages = BroadcastProcessor.create();

    public static Server start(int port) throws IOException {
        return ServerBuilder.forPort(port).addService(new ChatBean(new ChatServer())).build().start();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5555;
        Server server = start(port);
        System.out.println("Chat server listening on port " + port);
        server.awaitTermination();
    }

    @Override
    public Uni<ChatOuterClass.ClaimNameResponse> claimName(ChatOuterClass.ClaimNameRequest request) {
        String name = request.getName();
        boolean success = !name.isBlank() && names.add(name);
        return Uni.createFrom().item(ChatOuterClass.ClaimNameResponse.newBuilder().setSuccess(success).build());
    }

    @Override
    public Multi<ChatOuterClass.IncomingMessage> connect(Multi<ChatOuterClass.OutgoingMessage> request) {
        return Multi.createFrom().emitter(emitter -> {
            Cancellable subscription = messages.subscribe().with(emitter::emit);
            emitter.onTermination(subscription::cancel);
            request.subscribe().with(this::relay, emitter::fail, emitter::complete);
        });
    }

    // One message at a time, each handed to every client before the next.
    private synchronized void relay(ChatOuterClass.OutgoingMessage message) {
        messages.onNext(ChatOuterClass.IncomingMessage.newBuilder()
                .setName(message.getName()).setText(message.getText()).build());
    }
}
