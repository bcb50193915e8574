/*
 * Drives the client end to end: one server lives for the whole class, and each test starts client
 * processes, types lines into their standard input, and checks the printed lines and exit codes.
 * The server keeps every claimed name until it stops, so each test uses names that no other test
 * uses.
 */
package at.htl.grpc;

import io.grpc.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs the packaged client as a process against the stand-in chat server on port 5555.
 */
class ChatMainIT {

    private static Server server;

    @BeforeAll
    static void startServer() throws Exception {
        server = ChatServer.start(5555);
    }

    @AfterAll
    static void stopServer() {
        server.shutdownNow();
    }

    @Test
    void typedLinesReachEveryConnectedClient() throws Exception {
        Client alice = new Client();
        alice.type("alice", "hello");
        // Waiting for alice's own echo makes sure she is subscribed before bob writes, since the
        // server's broadcast reaches only the clients connected at that moment.
        alice.awaitLine("alice: hello");

        Client bob = new Client();
        bob.type("bob", "hi alice", "how are you");
        // Closing bob's input ends his outgoing stream, which lets the server complete his
        // connection, so his client exits with 0.
        assertEquals(0, bob.finish());
        assertTrue(bob.lines.containsAll(List.of("bob: hi alice", "bob: how are you")), bob.lines::toString);

        alice.awaitLine("bob: how are you");
        assertEquals(0, alice.finish());
        assertTrue(alice.lines.contains("bob: hi alice"), alice.lines::toString);
    }

    @Test
    void takenNameIsRefusedAndAskedAgain() throws Exception {
        Client first = new Client();
        first.type("carol");
        // carol stays claimed after this client exits, so the next client is refused that name.
        assertEquals(0, first.finish());

        Client second = new Client();
        // After carol is refused, dave is claimed and hello is sent under that name.
        second.type("carol", "dave", "hello");
        assertEquals(0, second.finish());
        assertTrue(second.lines.containsAll(List.of("Name carol is taken, choose another:", "dave: hello")),
                second.lines::toString);
    }

    @Test
    void clientStoppedWhileChattingEndsPromptly() throws Exception {
        Client client = new Client();
        client.type("erin", "hello");
        client.awaitLine("erin: hello");

        // Stops the client as Ctrl-C does: its input stays open (Process.destroy would close it).
        client.process.toHandle().destroy();
        assertTrue(client.process.waitFor(10, TimeUnit.SECONDS), client.lines::toString);
    }

    @Test
    void inputEndingBeforeANameExitsWithOne() throws Exception {
        Client client = new Client();
        // With the input closed before any line, the first read gives null and the client returns
        // 1.
        assertEquals(1, client.finish());
        assertTrue(client.lines.contains("Name:"), client.lines::toString);
    }

    private static class Client {
        /**
         * The reader thread appends to this list while the test thread polls it, hence a
         * concurrent list.
         */
        final List<String> lines = new CopyOnWriteArrayList<>();
        final Process process;
        final PrintWriter input;
        final Thread reader;

        Client() throws Exception {
            String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
            // Port 0 lets Quarkus pick a free HTTP port, so several clients can run at once;
            // stderr is merged so that its lines land in lines too.
            process = new ProcessBuilder(java, "-Dquarkus.grpc.clients.chat.host=localhost", "-Dquarkus.http.port=0",
                    "-jar", "target/quarkus-app/quarkus-run.jar").redirectErrorStream(true).start();
            // Autoflush sends each typed line to the process at once.
            input = new PrintWriter(process.getOutputStream(), true);
            reader = new Thread(() -> new BufferedReader(new InputStreamReader(process.getInputStream()))
                    .lines().forEach(lines::add));
            reader.start();
        }

        void type(String... typed) {
            for (String line : typed) {
                input.println(line);
            }
        }

        void awaitLine(String line) throws InterruptedException {
            long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
            while (!lines.contains(line)) {
                assertTrue(System.nanoTime() < deadline, () -> "no line '" + line + "' in " + lines);
                Thread.sleep(50);
            }
        }

        /** Ends the input and returns the exit code. */
        int finish() throws InterruptedException {
            input.close();
            if (!process.waitFor(30, TimeUnit.SECONDS)) {
                process.destroyForcibly();
            }
            // Lets the reader drain the last output, so lines is complete before the caller
            // asserts on it.
            reader.join(5000);
            return process.exitValue();
        }
    }
}
