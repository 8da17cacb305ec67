/*
 * Carries one full-connect network frame: an int32 type, a byte payload, and host and port
 * strings. It converts the frame to and from the protobuf wire format. Senders fill it through
 * newBuilder and the Builder setters. Receivers decode it with parseFrom and read the type and
 * payload through the getters. A field is written only when it differs from its default, so a type
 * of 0 or an empty payload, host or port is left out and reads back as the default.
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
 * Full-connect network frame: the channel as type (1), the data (2), host (3) and port (4).
 */
public final class NetworkDataMessage extends GeneratedMessageLite<NetworkDataMessage, NetworkDataMessage.Builder> implements MessageLiteOrBuilder {
    private static final NetworkDataMessage DEFAULT_INSTANCE = new NetworkDataMessage();
    private static volatile Parser<NetworkDataMessage> PARSER;
    /**
     * Zero is the default and is never written, so a frame of type 0 looks the same as one with no
     * type.
     */
    private int type_;
    private ByteString data_ = ByteString.EMPTY;
    private String host_ = "";
    /**
     * Held as text; nothing here checks that it holds a number.
     */
    private String port_ = "";

    private NetworkDataMessage() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<NetworkDataMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getType() {
        return this.type_;
    }

    private void setType(int value) {
        this.type_ = value;
    }

    public ByteString getData() {
        return this.data_;
    }

    /**
     * Null throws; ByteString.EMPTY is accepted but not serialized, so the receiver sees an empty
     * payload either way.
     */
    private void setData(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.data_ = value;
    }

    private void setHost(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.host_ = value;
    }

    private void setPort(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.port_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; after the first call the cached sum is returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // A type of 1 costs 1 tag byte + 1 varint byte = 2. A negative type is sign-extended to 10
        // varint bytes, so it costs 11.
        if (this.type_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.type_);
        }
        // Tag byte, varint length, then the raw bytes. A 300-byte payload needs 1 + 2 + 300 = 303,
        // since the length 300 takes two varint bytes.
        if (!this.data_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, this.data_);
        }
        if (!this.host_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.host_);
        }
        if (!this.port_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.port_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes in field-number order under the same non-default tests as getSerializedSize; the
        // two must agree, as the output buffer is sized from that method.
        if (this.type_ != 0) {
            output.writeInt32(1, this.type_);
        }
        if (!this.data_.isEmpty()) {
            output.writeBytes(2, this.data_);
        }
        if (!this.host_.isEmpty()) {
            output.writeString(3, this.host_);
        }
        if (!this.port_.isEmpty()) {
            output.writeString(4, this.port_);
        }
    }

    /**
     * Each setter runs copyOnWrite before editing. The shared default, and any message already
     * built from this builder, stay unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<NetworkDataMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NetworkDataMessage.DEFAULT_INSTANCE);
        }

        public Builder setType(int value) {
            copyOnWrite();
            ((NetworkDataMessage) this.instance).setType(value);
            return this;
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            ((NetworkDataMessage) this.instance).setData(value);
            return this;
        }

        public Builder setHost(String value) {
            copyOnWrite();
            ((NetworkDataMessage) this.instance).setHost(value);
            return this;
        }

        public Builder setPort(String value) {
            copyOnWrite();
            ((NetworkDataMessage) this.instance).setPort(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkDataMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Nothing to freeze: an int, a ByteString and two strings are all immutable.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                NetworkDataMessage other = (NetworkDataMessage) arg1;
                // Presence is judged by value, with zero or empty meaning unset. In a merge, this
                // side's value survives only where the other side is unset.
                this.type_ = visitor.visitInt(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
                this.data_ = visitor.visitByteString(!this.data_.isEmpty(), this.data_, !other.data_.isEmpty(), other.data_);
                this.host_ = visitor.visitString(!this.host_.isEmpty(), this.host_, !other.host_.isEmpty(), other.host_);
                this.port_ = visitor.visitString(!this.port_.isEmpty(), this.port_, !other.port_.isEmpty(), other.port_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Loops until end of input or an end-group tag. Each known field overwrites what
                // was read before, so the last occurrence wins.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tag 8 is field 1 as a varint: the field number shifted left by 3,
                            // then wire type 0.
                            this.type_ = input.readInt32();
                        } else if (tag == 18) {
                            // Tag 18 is field 2, length-delimited; readBytes takes exactly the
                            // announced number of bytes.
                            this.data_ = input.readBytes();
                        } else if (tag == 26) {
                            // Invalid UTF-8 in host or port aborts the parse with
                            // InvalidProtocolBufferException.
                            this.host_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.port_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // Unknown fields are skipped and dropped; false comes back only for an
                            // end-group tag, which ends the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod cannot throw checked exceptions; the
                        // partly filled frame goes with it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The values are in this instance; DEFAULT_INSTANCE is returned only as a non-null
                // result.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile field, so at most one parser is stored.
                if (PARSER == null) {
                    synchronized (NetworkDataMessage.class) {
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

    public static NetworkDataMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Decodes a complete frame. Missing fields keep their defaults, and malformed input throws
        // InvalidProtocolBufferException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        // Makes the shared empty frame immutable once it has been assigned.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
