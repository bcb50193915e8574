/*
 * Mutiny bindings for the Chat gRPC service. On the client side, newMutinyStub wraps a channel in
 * a MutinyChatStub. Each call is delegated to a callback-style ChatGrpc.ChatStub and adapted by
 * the Quarkus ClientCalls into a Uni, for unary claimName, or a Multi, for bidirectional connect.
 * On the server side, subclasses of ChatImplBase override the two methods. bindService registers
 * each one with a MethodHandlers that dispatches by method id to the Quarkus ServerCalls adapters
 * and carries the configured compression.
 */
package at.htl.grpc;

import io.quarkus.grpc.MutinyGrpc;

public final class MutinyChatGrpc implements MutinyGrpc {

  private MutinyChatGrpc() {
  }

  public static MutinyChatStub newMutinyStub(io.grpc.Channel channel) {
    return new MutinyChatStub(channel);
  }

  public static class MutinyChatStub extends io.grpc.stub.AbstractStub<MutinyChatStub> implements io.quarkus.grpc.MutinyStub {

    private ChatGrpc.ChatStub delegateStub;

    private MutinyChatStub(io.grpc.Channel channel) {
      super(channel);
      // The delegate stub is built on the same channel, so both stubs share one transport.
      delegateStub = ChatGrpc.newStub(channel);
    }

    private MutinyChatStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
      // Rebuilding the delegate with the same call options carries deadlines and other options set
      // on this stub through to the calls that actually run.
      delegateStub = ChatGrpc.newStub(channel).build(channel, callOptions);
    }

    @Override
    protected MutinyChatStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new MutinyChatStub(channel, callOptions);
    }


    public io.smallrye.mutiny.Uni<ChatOuterClass.ClaimNameResponse> claimName(ChatOuterClass.ClaimNameRequest request) {
      return io.quarkus.grpc.stubs.ClientCalls.oneToOne(request, delegateStub::claimName);
    }
    public io.smallrye.mutiny.Multi<ChatOuterClass.IncomingMessage> connect(io.smallrye.mutiny.Multi<ChatOuterClass.OutgoingMessage> request) {
      return io.quarkus.grpc.stubs.ClientCalls.manyToMany(request, delegateStub::connect);
    }


  }

  /**
   * These ids tie each registered method to its branch in the MethodHandlers.invoke switches, so
   * the two places must stay in step.
   */
  private static final int METHODID_CLAIM_NAME = 0;
  private static final int METHODID_CONNECT = 1;

  public static abstract class ChatImplBase implements io.grpc.BindableService {
    /**
     * Stays null until withCompression is called. It is copied into each handler when bindService
     * runs, so it must be set before binding to take effect.
     */
    private String compression;

    /**
     * Set whether the server should send compressed response or not.
     *
     * @param compression the compression, e.g {@code gzip}
     */
    public ChatImplBase withCompression(String compression) {
      this.compression = compression;
      return this;
    }


    /**
     * Default for subclasses that do not override it: callers receive an UNIMPLEMENTED status.
     */
    public io.smallrye.mutiny.Uni<ChatOuterClass.ClaimNameResponse> claimName(ChatOuterClass.ClaimNameRequest request) {
      throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
    }

    public io.smallrye.mutiny.Multi<ChatOuterClass.IncomingMessage> connect(io.smallrye.mutiny.Multi<ChatOuterClass.OutgoingMessage> request) {
      throw new io.grpc.StatusRuntimeException(io.grpc.Status.UNIMPLEMENTED);
    }

    @java.lang.Override
    public io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(ChatGrpc.getServiceDescriptor())
        .addMethod(
          ChatGrpc.getClaimNameMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ChatOuterClass.ClaimNameRequest,
              ChatOuterClass.ClaimNameResponse>(
              this, METHODID_CLAIM_NAME, compression)))
        .addMethod(
          ChatGrpc.getConnectMethod(),
          io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
            new MethodHandlers<
              ChatOuterClass.OutgoingMessage,
              ChatOuterClass.IncomingMessage>(
              this, METHODID_CONNECT, compression))).build();
    }
  }

  /**
   * A single class implements all four ServerCalls shapes. gRPC calls only the invoke that matches
   * how the method was registered: unary for claimName, bidirectional streaming for connect.
   */
  private static final class MethodHandlers<Req, Resp> implements
    io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
    io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
    io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
    io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final ChatImplBase serviceImpl;
    private final int methodId;
    private final String compression;

    MethodHandlers(ChatImplBase serviceImpl, int methodId, String compression) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
      this.compression = compression;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Only claimName is unary. Any other id reaching this overload hits the AssertionError.
      switch (methodId) {
        case METHODID_CLAIM_NAME:
          io.quarkus.grpc.stubs.ServerCalls.oneToOne((ChatOuterClass.ClaimNameRequest) request,
            (io.grpc.stub.StreamObserver<ChatOuterClass.ClaimNameResponse>) responseObserver, compression,
            serviceImpl::claimName);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CONNECT:
          // Returns the observer that takes incoming OutgoingMessage requests. The adapter
          // connects those requests to serviceImpl.connect and sends the IncomingMessage results
          // through responseObserver.
          return (io.grpc.stub.StreamObserver<Req>) io.quarkus.grpc.stubs.ServerCalls.manyToMany(
            (io.grpc.stub.StreamObserver<ChatOuterClass.IncomingMessage>) responseObserver,
            serviceImpl::connect);
        default:
          throw new AssertionError();
      }
    }
  }

}
