/*
 * Carries one chunk of TCP data tagged with an int32 link id, and converts it to and from protobuf
 * bytes. Senders set both fields on the Builder. Receivers decode with parseFrom and read getTcpId
 * and getData. An id of 0 or an empty payload is never written, so either one reads back the same
 * as an absent field.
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
 * TCP data frame: the TCP link id (1) and the data (2).
 */
public final class TcpDataMessage extends GeneratedMessageLite<TcpDataMessage, TcpDataMessage.Builder> implements MessageLiteOrBuilder {
    private static final TcpDataMessage DEFAULT_INSTANCE = new TcpDataMessage();
    private static volatile Parser<TcpDataMessage> PARSER;
    /**
     * Zero is never written, so an id of 0 cannot be told apart from no id.
     */
    private int tcpId_;
    private ByteString data_ = ByteString.EMPTY;

    private TcpDataMessage() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<TcpDataMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getTcpId() {
        return this.tcpId_;
    }

    private void setTcpId(int value) {
        this.tcpId_ = value;
    }

    public ByteString getData() {
        return this.data_;
    }

    /**
     * Null throws; an empty ByteString is kept but left out of the encoding.
     */
    private void setData(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.data_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed; the total is cached after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Id 7 costs 1 tag byte + 1 varint byte = 2; a negative id is sign-extended to 10 varint
        // bytes, so it costs 11.
        if (this.tcpId_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.tcpId_);
        }
        // Tag byte, varint length and raw bytes: a 100-byte chunk costs 1 + 1 + 100 = 102.
        if (!this.data_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, this.data_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must mirror the tests in getSerializedSize, since the output buffer is sized from it.
        if (this.tcpId_ != 0) {
            output.writeInt32(1, this.tcpId_);
        }
        if (!this.data_.isEmpty()) {
            output.writeBytes(2, this.data_);
        }
    }

    /**
     * Setters copy the wrapped instance before editing, so the shared default stays unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TcpDataMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TcpDataMessage.DEFAULT_INSTANCE);
        }

        public Builder setTcpId(int value) {
            copyOnWrite();
            ((TcpDataMessage) this.instance).setTcpId(value);
            return this;
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            ((TcpDataMessage) this.instance).setData(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TcpDataMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // An int and a ByteString are immutable, so there is nothing to freeze.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TcpDataMessage other = (TcpDataMessage) arg1;
                // Zero and empty count as unset; in a merge, the other side's value wins only
                // where it is set.
                this.tcpId_ = visitor.visitInt(this.tcpId_ != 0, this.tcpId_, other.tcpId_ != 0, other.tcpId_);
                this.data_ = visitor.visitByteString(!this.data_.isEmpty(), this.data_, !other.data_.isEmpty(), other.data_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads until end of input or an end-group tag, writing each known field into this
                // instance.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tag 8 is field 1 as a varint; a later occurrence replaces an earlier
                            // one.
                            this.tcpId_ = input.readInt32();
                        } else if (tag == 18) {
                            // Tag 18 is field 2, length-delimited; readBytes takes exactly the
                            // announced length.
                            this.data_ = input.readBytes();
                        } else if (!input.skipField(tag)) {
                            // Other fields are skipped and dropped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the error is wrapped
                        // with the partly read chunk.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The decoded values are in this instance; DEFAULT_INSTANCE is only a non-null
                // result.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile field plus a second check under the lock creates at most one
                // parser.
                if (PARSER == null) {
                    synchronized (TcpDataMessage.class) {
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

    public static TcpDataMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Decodes a whole chunk; missing fields keep their defaults, and malformed bytes throw
        // InvalidProtocolBufferException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        // Freezes the shared empty chunk once it is assigned.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
