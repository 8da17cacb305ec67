/*
 * Encodes a TCP connect request of three strings (status, name and config) as a protobuf-lite
 * message. Callers set fields on the Builder from newBuilder and build it; the message has no
 * getters. parser() gives a decoder that drives the MERGE_FROM_STREAM case of dynamicMethod. Empty
 * strings count as unset and are left out of the encoding.
 */
package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * TCP ConnectCar request: the car status (1), chassis name (2) and config (3).
 */
public final class TcpConnectRequest extends GeneratedMessageLite<TcpConnectRequest, TcpConnectRequest.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared empty request. Builders copy it, the parser is built from it, and the static block
     * freezes it.
     */
    private static final TcpConnectRequest DEFAULT_INSTANCE = new TcpConnectRequest();
    /**
     * Created lazily and published through a volatile field in GET_PARSER.
     */
    private static volatile Parser<TcpConnectRequest> PARSER;
    private String status_ = "";
    private String name_ = "";
    private String config_ = "";

    private TcpConnectRequest() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<TcpConnectRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Only the Builder reaches these setters, after copyOnWrite. Null throws NullPointerException;
     * an empty string is kept but never written.
     */
    private void setStatus(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.status_ = value;
    }

    private void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
    }

    private void setConfig(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.config_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed; once summed, the size is cached.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each present string adds tag, varint length and UTF-8 bytes. A 200-byte config costs 1 +
        // 2 + 200 = 203, as the length 200 needs two varint bytes.
        if (!this.status_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.status_);
        }
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.name_);
        }
        if (!this.config_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.config_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same skip tests as getSerializedSize; a mismatch would break the buffer sizing
        // based on it.
        if (!this.status_.isEmpty()) {
            output.writeString(1, this.status_);
        }
        if (!this.name_.isEmpty()) {
            output.writeString(2, this.name_);
        }
        if (!this.config_.isEmpty()) {
            output.writeString(3, this.config_);
        }
    }

    /**
     * Each setter runs copyOnWrite first, so DEFAULT_INSTANCE and messages already built stay
     * untouched.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TcpConnectRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TcpConnectRequest.DEFAULT_INSTANCE);
        }

        public Builder setStatus(String value) {
            copyOnWrite();
            ((TcpConnectRequest) this.instance).setStatus(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((TcpConnectRequest) this.instance).setName(value);
            return this;
        }

        public Builder setConfig(String value) {
            copyOnWrite();
            ((TcpConnectRequest) this.instance).setConfig(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TcpConnectRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Three strings are immutable, so there is nothing to freeze.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TcpConnectRequest other = (TcpConnectRequest) arg1;
                // Empty strings count as unset. In a merge, a non-empty value from the other
                // message replaces this one, and an empty one leaves it alone.
                this.status_ = visitor.visitString(!this.status_.isEmpty(), this.status_, !other.status_.isEmpty(), other.status_);
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.config_ = visitor.visitString(!this.config_.isEmpty(), this.config_, !other.config_.isEmpty(), other.config_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Loops until end of input or an end-group tag; fields are written straight into
                // this instance.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited. A
                            // repeat overwrites the earlier value, and invalid UTF-8 throws.
                            this.status_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.config_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // Unknown fields are skipped and not kept.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod cannot throw checked exceptions; the
                        // partial request is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Returns DEFAULT_INSTANCE as a non-null marker; the decoded strings are in this
                // instance.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking, so concurrent first calls store one parser.
                if (PARSER == null) {
                    synchronized (TcpConnectRequest.class) {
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

    static {
        // Freezes the shared default after it is assigned.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
