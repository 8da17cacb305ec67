/*
 * Protobuf-lite message carrying two UTF-8 strings, username as field 1 and password as field 2,
 * where an empty string is the default and is never written. parseFrom and parser() hand the bytes
 * to GeneratedMessageLite, which calls dynamicMethod to make a mutable instance and fill it
 * through MERGE_FROM_STREAM. getSerializedSize and writeTo go the other way and must skip the same
 * fields. The shared DEFAULT_INSTANCE, frozen in the static block, backs newBuilder, parser and
 * every default lookup.
 */
package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Answer to a TCP ConnectCar: the link's username (1) and password (2).
 */
public final class TcpInitInfo extends GeneratedMessageLite<TcpInitInfo, TcpInitInfo.Builder> implements MessageLiteOrBuilder {
    /**
     * Empty message returned for GET_DEFAULT_INSTANCE and used as the prototype for builders and
     * the parser.
     */
    private static final TcpInitInfo DEFAULT_INSTANCE = new TcpInitInfo();
    /**
     * Created lazily in GET_PARSER; volatile so a thread that sees it non-null also sees it fully
     * built.
     */
    private static volatile Parser<TcpInitInfo> PARSER;
    private String username_ = "";
    private String password_ = "";

    private TcpInitInfo() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<TcpInitInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getUsername() {
        return this.username_;
    }

    public String getPassword() {
        return this.password_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed; after the first call the stored total is returned without
        // recomputing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Example: username "ab" adds 4 bytes (1 tag, 1 length, 2 data); both fields empty gives 0
        // bytes.
        if (!this.username_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.username_);
        }
        if (!this.password_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.password_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same empty checks as getSerializedSize, so the count and the bytes written
        // agree.
        if (!this.username_.isEmpty()) {
            output.writeString(1, this.username_);
        }
        if (!this.password_.isEmpty()) {
            output.writeString(2, this.password_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TcpInitInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TcpInitInfo.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TcpInitInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TcpInitInfo other = (TcpInitInfo) arg1;
                // Merge step: each side's value goes in with a flag saying whether it is
                // non-empty, so the visitor can tell a set value from the default.
                this.username_ = visitor.visitString(!this.username_.isEmpty(), this.username_, !other.username_.isEmpty(), other.username_);
                this.password_ = visitor.visitString(!this.password_.isEmpty(), this.password_, !other.password_.isEmpty(), other.password_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type: 10 is field 1 and 18 is field
                        // 2, both length-delimited (type 2); 0 means end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.username_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.password_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as RuntimeException carrying this partly filled
                        // message; plain IOExceptions are first wrapped as
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the outer test skips the lock once set, the inner one
                // stops two racing threads from each building a parser.
                if (PARSER == null) {
                    synchronized (TcpInitInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static TcpInitInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
