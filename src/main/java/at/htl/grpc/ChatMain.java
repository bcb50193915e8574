package at.htl.grpc;

import io.quarkus.grpc.GrpcClient;
import io.quarkus.runtime.QuarkusApplication;
import io.quarkus.runtime.annotations.QuarkusMain;
import io.smallrye.mutiny.Multi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Command-line chat: claims a name, then sends each typed line and prints every chat message.
 */
@QuarkusMain
public class ChatMain implements QuarkusApplication {

    @GrpcClient("chat")
    Chat chat;

    @Override
    public int run(String[] args) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Name:");
        String name = in.readLine();
        while (name != null && !claim(name)) {
            System.out.println("Name " + name + " is taken, choose another:");
            name = in.readLine();
        }
        if (name == null) {
            return 1;
        }
        String sender = name;
        // Lines are read on a thread of their own, so the blocking reads never hold up gRPC's threads.
        // It is a daemon outside Quarkus' worker pool, so a read still waiting does not hold up the
        // shutdown when the client is stopped while chatting.
        Executor reader = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "chat-input");
            thread.setDaemon(true);
            return thread;
        });
        Multi<ChatOuterClass.OutgoingMessage> outgoing = Multi.createFrom().items(in.lines())
                .map(text -> ChatOuterClass.OutgoingMessage.newBuilder().setName(sender).setText(text).build())
                .runSubscriptionOn(reader);
        for (ChatOuterClass.IncomingMessage message : chat.connect(outgoing).subscribe().asIterable()) {
            System.out.println(message.getName() + ": " + message.getText());
        }
        return 0;
    }

    private boolean claim(String name) {
        ChatOuterClass.ClaimNameRequest request = ChatOuterClass.ClaimNameRequest.newBuilder().setName(name).build();
        return chat.claimName(request).await().indefinitely().getSuccess();
    }
}
