/*
 * Describes the Chat gRPC service for grpc-java: cached method and service descriptors, three
 * client stub flavours, and a server binding that routes incoming calls to an AsyncService. The
 * descriptor getters are the shared root: stubs open calls with them, bindService registers
 * handlers under them, and getServiceDescriptor lists them, so every path uses the same descriptor
 * objects. On the server, bindService wraps MethodHandlers, which pick the service method by an
 * integer id. The blocking and future stubs offer only ClaimName, because those stub styles cannot
 * carry a stream in both directions.
 */
package at.htl.grpc;

@io.grpc.stub.annotations.GrpcGenerated
public final class ChatGrpc {

  private ChatGrpc() {}

  /**
   * Prefix of every full method name, giving for example "Chat/ClaimName"; the service descriptor
   * groups methods under this name, so their prefixes have to match it.
   */
  public static final String SERVICE_NAME = "Chat";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ChatOuterClass.ClaimNameRequest,
      ChatOuterClass.ClaimNameResponse> getClaimNameMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ClaimName",
      requestType = ChatOuterClass.ClaimNameRequest.class,
      responseType = ChatOuterClass.ClaimNameResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ChatOuterClass.ClaimNameRequest,
      ChatOuterClass.ClaimNameResponse> getClaimNameMethod() {
    // Reads the volatile field once into a local, so once the descriptor exists the fast path
    // costs a single volatile read.
    io.grpc.MethodDescriptor<ChatOuterClass.ClaimNameRequest, ChatOuterClass.ClaimNameResponse> getClaimNameMethod;
    // Double-checked locking: the outer test skips the lock after the first build, and the inner
    // test under the class lock stops two threads that both saw null from building two
    // descriptors.
    if ((getClaimNameMethod = ChatGrpc.getClaimNameMethod) == null) {
      synchronized (ChatGrpc.class) {
        if ((getClaimNameMethod = ChatGrpc.getClaimNameMethod) == null) {
          // The field is assigned only after build() returns, so other threads never see a
          // half-configured descriptor; the marshallers use each message's default instance as the
          // parsing prototype.
          ChatGrpc.getClaimNameMethod = getClaimNameMethod =
              io.grpc.MethodDescriptor.<ChatOuterClass.ClaimNameRequest, ChatOuterClass.ClaimNameResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ClaimName"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ChatOuterClass.ClaimNameRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ChatOuterClass.ClaimNameResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ChatMethodDescriptorSupplier("ClaimName"))
              .build();
        }
      }
    }
    return getClaimNameMethod;
  }

  private static volatile io.grpc.MethodDescriptor<ChatOuterClass.OutgoingMessage,
      ChatOuterClass.IncomingMessage> getConnectMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Connect",
      requestType = ChatOuterClass.OutgoingMessage.class,
      responseType = ChatOuterClass.IncomingMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<ChatOuterClass.OutgoingMessage,
      ChatOuterClass.IncomingMessage> getConnectMethod() {
    io.grpc.MethodDescriptor<ChatOuterClass.OutgoingMessage, ChatOuterClass.IncomingMessage> getConnectMethod;
    // Same lazy, double-checked creation as getClaimNameMethod, but typed BIDI_STREAMING so that
    // each side can send any number of messages.
    if ((getConnectMethod = ChatGrpc.getConnectMethod) == null) {
      synchronized (ChatGrpc.class) {
        if ((getConnectMethod = ChatGrpc.getConnectMethod) == null) {
          ChatGrpc.getConnectMethod = getConnectMethod =
              io.grpc.MethodDescriptor.<ChatOuterClass.OutgoingMessage, ChatOuterClass.IncomingMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Connect"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ChatOuterClass.OutgoingMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ChatOuterClass.IncomingMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ChatMethodDescriptorSupplier("Connect"))
              .build();
        }
      }
    }
    return getConnectMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ChatStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub construct the stub with default call options; the constructors
    // are private, so this method is the public way to get a ChatStub.
    io.grpc.stub.AbstractStub.StubFactory<ChatStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChatStub>() {
        @java.lang.Override
        public ChatStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChatStub(channel, callOptions);
        }
      };
    return ChatStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ChatBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub; blocking calls tie up the calling thread until the reply
    // arrives.
    io.grpc.stub.AbstractStub.StubFactory<ChatBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChatBlockingStub>() {
        @java.lang.Override
        public ChatBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChatBlockingStub(channel, callOptions);
        }
      };
    return ChatBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ChatFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern; a stub gets a fresh call from the channel on each invocation.
    io.grpc.stub.AbstractStub.StubFactory<ChatFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChatFutureStub>() {
        @java.lang.Override
        public ChatFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChatFutureStub(channel, callOptions);
        }
      };
    return ChatFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side callback contract. Its defaults answer with UNIMPLEMENTED, so an implementation
   * only overrides the methods it supports.
   */
  public interface AsyncService {

    /**
     * <pre>
     * Claims a name
     * </pre>
     */
    default void claimName(ChatOuterClass.ClaimNameRequest request,
        io.grpc.stub.StreamObserver<ChatOuterClass.ClaimNameResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getClaimNameMethod(), responseObserver);
    }

    /**
     * <pre>
     * Bidirectional stream service
     * </pre>
     */
    default io.grpc.stub.StreamObserver<ChatOuterClass.OutgoingMessage> connect(
        io.grpc.stub.StreamObserver<ChatOuterClass.IncomingMessage> responseObserver) {
      // Closes the call with UNIMPLEMENTED and returns an observer that does nothing with any
      // messages the client still sends.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getConnectMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service Chat.
   */
  public static abstract class ChatImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Binding goes through the static bindService, so a subclass only needs to override the
     * AsyncService methods.
     */
    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      return ChatGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service Chat.
   */
  public static class ChatStub
      extends io.grpc.stub.AbstractAsyncStub<ChatStub> {
    private ChatStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with* method makes a copy with changed call options, so the
     * copy keeps this concrete type.
     */
    @java.lang.Override
    protected ChatStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChatStub(channel, callOptions);
    }

    /**
     * <pre>
     * Claims a name
     * </pre>
     */
    public void claimName(ChatOuterClass.ClaimNameRequest request,
        io.grpc.stub.StreamObserver<ChatOuterClass.ClaimNameResponse> responseObserver) {
      // Opens a new ClientCall on each invocation; the reply and any error arrive on
      // responseObserver, not as a return value.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getClaimNameMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Bidirectional stream service
     * </pre>
     */
    public io.grpc.stub.StreamObserver<ChatOuterClass.OutgoingMessage> connect(
        io.grpc.stub.StreamObserver<ChatOuterClass.IncomingMessage> responseObserver) {
      // The returned observer is the sending side: the caller pushes OutgoingMessages into it and
      // calls onCompleted to half-close, while IncomingMessages arrive on responseObserver.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getConnectMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service Chat.
   */
  public static class ChatBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<ChatBlockingStub> {
    private ChatBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ChatBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChatBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Claims a name
     * </pre>
     */
    public ChatOuterClass.ClaimNameResponse claimName(ChatOuterClass.ClaimNameRequest request) {
      // Blocks until the single reply arrives; a failed call shows up as a StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getClaimNameMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service Chat.
   */
  public static class ChatFutureStub
      extends io.grpc.stub.AbstractFutureStub<ChatFutureStub> {
    private ChatFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ChatFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChatFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Claims a name
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<ChatOuterClass.ClaimNameResponse> claimName(
        ChatOuterClass.ClaimNameRequest request) {
      // Returns at once; the future later completes with the reply or fails with the call's
      // status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getClaimNameMethod(), getCallOptions()), request);
    }
  }

  /**
   * MethodHandlers switches on these ids. Each one must be unique and must be paired with its
   * method in bindService.
   */
  private static final int METHODID_CLAIM_NAME = 0;
  private static final int METHODID_CONNECT = 1;

  /**
   * One class implements all four gRPC call shapes. ServerCalls only uses the entry point that
   * matches the wrapper chosen in bindService, and methodId picks the service method that runs.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Only unary calls reach this overload; any other id here means the ids and wrappers in
      // bindService are mismatched, which ends in AssertionError.
      switch (methodId) {
        case METHODID_CLAIM_NAME:
          serviceImpl.claimName((ChatOuterClass.ClaimNameRequest) request,
              (io.grpc.stub.StreamObserver<ChatOuterClass.ClaimNameResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Only bidi calls reach this overload, so METHODID_CONNECT is the only valid id here.
      switch (methodId) {
        case METHODID_CONNECT:
          // The unchecked casts hold because bindService pairs METHODID_CONNECT with the
          // OutgoingMessage/IncomingMessage handler types.
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.connect(
              (io.grpc.stub.StreamObserver<ChatOuterClass.IncomingMessage>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Wires ClaimName as a unary call and Connect as a bidi streaming call to the given service. The
   * descriptors are the same cached instances the stubs use, so names and marshallers agree on
   * both sides.
   */
  public static io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getClaimNameMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ChatOuterClass.ClaimNameRequest,
              ChatOuterClass.ClaimNameResponse>(
                service, METHODID_CLAIM_NAME)))
        .addMethod(
          getConnectMethod(),
          io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
            new MethodHandlers<
              ChatOuterClass.OutgoingMessage,
              ChatOuterClass.IncomingMessage>(
                service, METHODID_CONNECT)))
        .build();
  }

  /**
   * Supplies protobuf reflection data: the file descriptor from ChatOuterClass and the "Chat"
   * service inside it, which findServiceByName returns as null if the file has no such service.
   */
  private static abstract class ChatBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ChatBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return ChatOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("Chat");
    }
  }

  /**
   * Adds nothing to the base; it serves as the service-level schema descriptor, while
   * ChatMethodDescriptorSupplier narrows the lookup to one method.
   */
  private static final class ChatFileDescriptorSupplier
      extends ChatBaseDescriptorSupplier {
    ChatFileDescriptorSupplier() {}
  }

  private static final class ChatMethodDescriptorSupplier
      extends ChatBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    ChatMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looks the method up by its short name, "ClaimName" or "Connect", not by the full
      // "Chat/..." name.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as the method getters. Building the service descriptor also
    // builds both method descriptors if they do not exist yet.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ChatGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ChatFileDescriptorSupplier())
              .addMethod(getClaimNameMethod())
              .addMethod(getConnectMethod())
              .build();
        }
      }
    }
    return result;
  }
}
