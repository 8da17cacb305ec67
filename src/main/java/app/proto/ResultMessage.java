/*
 * Encodes, decodes and merges a protobuf-lite message with an enum number in field 1 and raw bytes
 * in field 2, on top of GeneratedMessageLite. Callers make instances through Builder, whose
 * setters copy-on-write and then call the private setters, or decode them from bytes with
 * fromByteString. They read values back with getStatus and getPayload. Encoding leaves out fields
 * still at their default (status 0, empty payload), so an all-default message encodes to zero
 * bytes. The library drives decoding through dynamicMethod, which reads one tag at a time until
 * the input ends.
 */
package app.proto;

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
 * Payload of ConnectCar: the connection kind as status (1, CommandType) and the kind's own message as
 * payload (2).
 */
public final class ResultMessage extends GeneratedMessageLite<ResultMessage, ResultMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared empty message that serves as the builder template and the parser prototype. The
     * static block at the end freezes it.
     */
    private static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();
    /**
     * Created on the first GET_PARSER request. It is volatile for the double-checked locking
     * there.
     */
    private static volatile Parser<ResultMessage> PARSER;
    /**
     * The raw enum number is kept as an int, so a number that CommandType lacks is written back
     * out unchanged by writeTo.
     */
    private int status_;
    private ByteString payload_ = ByteString.EMPTY;

    private ResultMessage() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ResultMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public CommandType getStatus() {
        // A number that CommandType does not define gives UNRECOGNIZED instead of null. For
        // example, a status_ of 99 gives UNRECOGNIZED when no constant has that number.
        CommandType result = CommandType.forNumber(this.status_);
        return result == null ? CommandType.UNRECOGNIZED : result;
    }

    private void setStatus(CommandType value) {
        // Only Builder.setStatus reaches this setter. A null value throws before status_ changes.
        if (value == null) {
            throw new NullPointerException();
        }
        this.status_ = value.getNumber();
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    private void setPayload(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.payload_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // The size is computed once and cached in memoizedSerializedSize, where -1 means not yet
        // computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Zero is the proto3 default and is not sent. A status_ of 3 costs computeEnumSize(1, 3),
        // which is 1 tag byte plus 1 varint byte, for 2 bytes.
        if (this.status_ != 0) {
            size += CodedOutputStream.computeEnumSize(1, this.status_);
        }
        if (!this.payload_.isEmpty()) {
            // A bytes field costs a tag, a length varint and the data. A 10-byte payload adds 1 +
            // 1 + 10 = 12.
            size += CodedOutputStream.computeBytesSize(2, this.payload_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // These checks must skip exactly the fields that getSerializedSize skips, or the cached
        // size would not match the bytes written.
        if (this.status_ != 0) {
            output.writeEnum(1, this.status_);
        }
        if (!this.payload_.isEmpty()) {
            output.writeBytes(2, this.payload_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ResultMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ResultMessage.DEFAULT_INSTANCE);
        }

        public Builder setStatus(CommandType value) {
            // copyOnWrite gives the builder its own instance first, so a message already returned
            // by build() is not changed.
            copyOnWrite();
            ((ResultMessage) this.instance).setStatus(value);
            return this;
        }

        public Builder setPayload(ByteString value) {
            copyOnWrite();
            ((ResultMessage) this.instance).setPayload(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResultMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ResultMessage other = (ResultMessage) arg1;
                // A field counts as present when it is non-zero. In a merge, a non-zero status in
                // other replaces this one, and a zero status keeps the current one.
                this.status_ = visitor.visitInt(this.status_ != 0, this.status_, other.status_ != 0, other.status_);
                this.payload_ = visitor.visitByteString(!this.payload_.isEmpty(), this.payload_, !other.payload_.isEmpty(), other.payload_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // readTag returns 0 at the end of the input, which ends the loop.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Tag 18 is field
                            // 2, length-delimited (2 << 3 | 2). When a tag repeats, the last value
                            // read wins.
                            this.status_ = input.readEnum();
                        } else if (tag == 18) {
                            this.payload_ = input.readBytes();
                        } else if (!input.skipField(tag)) {
                            // skipField returns false at an end-group tag, which also stops the
                            // loop. Any other unknown field is skipped and parsing continues.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The exception is wrapped in an unchecked one because dynamicMethod
                        // declares none. It carries the partly filled message as its unfinished
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into InvalidProtocolBufferException,
                        // so both failure paths carry the same exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ResultMessage.class) {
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

    public static ResultMessage fromByteString(ByteString data) throws InvalidProtocolBufferException {
        // Parses through the library's parseFrom, which throws InvalidProtocolBufferException on
        // malformed bytes. An empty ByteString yields status_ 0 and an empty payload.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        // Freezes the shared default so that no builder or merge can change it in place.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
