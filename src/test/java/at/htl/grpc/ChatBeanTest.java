/*
 * Checks how ChatBean treats exceptions thrown by the Chat it wraps, for both claimName and
 * connect. An UnsupportedOperationException must come out as a gRPC StatusRuntimeException with
 * code UNIMPLEMENTED. Any other exception must reach the caller as the very same object.
 */
package at.htl.grpc;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ChatBeanTest {

    /**
     * Builds a Chat whose two methods throw the given exception at once, on the calling thread,
     * instead of returning a failed Uni or Multi, so the bean meets the throw during the call
     * itself.
     */
    private static Chat throwing(RuntimeException failure) {
        return new Chat() {
            @Override
            public Uni<ChatOuterClass.ClaimNameResponse> claimName(ChatOuterClass.ClaimNameRequest request) {
                throw failure;
            }

            @Override
            public Multi<ChatOuterClass.IncomingMessage> connect(Multi<ChatOuterClass.OutgoingMessage> request) {
                throw failure;
            }
        };
    }

    @Test
    void unsupportedOperationBecomesUnimplemented() {
        ChatBean bean = new ChatBean(throwing(new UnsupportedOperationException()));

        StatusRuntimeException claim = assertThrows(StatusRuntimeException.class,
                () -> bean.claimName(ChatOuterClass.ClaimNameRequest.getDefaultInstance()));
        StatusRuntimeException connect = assertThrows(StatusRuntimeException.class,
                () -> bean.connect(Multi.createFrom().empty()));

        assertEquals(Status.Code.UNIMPLEMENTED, claim.getStatus().getCode());
        assertEquals(Status.Code.UNIMPLEMENTED, connect.getStatus().getCode());
    }

    @Test
    void otherExceptionsPassThroughUnchanged() {
        IllegalStateException failure = new IllegalStateException("down");
        ChatBean bean = new ChatBean(throwing(failure));

        // assertSame, not just the type check, proves the bean neither wraps nor replaces the
        // exception.
        assertSame(failure, assertThrows(IllegalStateException.class,
                () -> bean.claimName(ChatOuterClass.ClaimNameRequest.getDefaultInstance())));
        assertSame(failure, assertThrows(IllegalStateException.class,
                () -> bean.connect(Multi.createFrom().empty())));
    }
}
