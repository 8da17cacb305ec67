/*
 * Holds a protobuf-lite message with a command number (field 1) and a UTF-8 payload string (field
 * 2), and encodes and decodes it by hand through the runtime's hooks. Instances are built through
 * Builder, whose setters copy the shared immutable default instance before delegating to private
 * setters that reject null. getSerializedSize and writeTo skip each field left at its default, so
 * an all-default message encodes to zero bytes. dynamicMethod answers the runtime's dispatch
 * requests: new instances and builders, merging from another message or a stream, and a lazily
 * built parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class CommandRequest extends GeneratedMessageLite<CommandRequest, CommandRequest.Builder> implements MessageLiteOrBuilder {
    private static final CommandRequest DEFAULT_INSTANCE = new CommandRequest();
    private static volatile Parser<CommandRequest> PARSER;
    /**
     * Raw wire number of the command. Parsing stores whatever number arrives, even one with no
     * CommandType constant, and 0 (Init) counts as unset.
     */
    private int command_;
    /**
     * Never null: it starts empty and the private setter refuses null, so isEmpty() is the only
     * unset test needed.
     */
    private String payload_ = "";

    private CommandRequest() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Throws NullPointerException on null and leaves command_ unchanged.
     */
    private void setCommand(CommandType value) {
        if (value != null) {
            this.command_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    public String getPayload() {
        return this.payload_;
    }

    private void setPayload(String value) {
        if (value != null) {
            this.payload_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. Once cached, later calls return it without
        // looking at the fields again, so the fields must not change afterwards.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (this.command_ != CommandType.Init.getNumber()) {
            // Example: ConnectCar (1) costs one tag byte plus one varint byte, 2 bytes. A payload
            // of "abc" adds a tag byte, a length byte and 3 data bytes, 5 more, for 7 in all.
            i2 = 0 + CodedOutputStream.computeEnumSize(1, this.command_);
        }
        if (!this.payload_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(2, getPayload());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must skip exactly the fields getSerializedSize skipped, or the bytes written would not
        // match the counted length.
        if (this.command_ != CommandType.Init.getNumber()) {
            output.writeEnum(1, this.command_);
        }
        if (!this.payload_.isEmpty()) {
            output.writeString(2, getPayload());
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CommandRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(CommandRequest.DEFAULT_INSTANCE);
        }

        public Builder setCommand(CommandType value) {
            // Copies the instance first so the write never lands on the shared default or on a
            // message already built.
            copyOnWrite();
            ((CommandRequest) this.instance).setCommand(value);
            return this;
        }

        public Builder setPayload(String value) {
            copyOnWrite();
            ((CommandRequest) this.instance).setPayload(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        CodedInputStream input;
        ExtensionRegistryLite extensionRegistry;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CommandRequest();
            case IS_INITIALIZED:
                // No field is required, so a non-null answer always reports the message as
                // initialized.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing to freeze: the message has no repeated or nested fields.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                CommandRequest other = (CommandRequest) arg1;
                // A field counts as present only when non-zero or non-empty, so in a merge a
                // default value in other never overwrites a value here.
                this.command_ = ((GeneratedMessageLite.Visitor) arg0).visitInt(this.command_ != 0, this.command_, other.command_ != 0, other.command_);
                this.payload_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.payload_.isEmpty(), this.payload_, !other.payload_.isEmpty(), other.payload_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                input = (CodedInputStream) arg0;
                extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint ((1 << 3) | 0), and tag 18 is field 2
                            // as length-delimited ((2 << 3) | 2). A field seen twice keeps the
                            // last value.
                            if (tag == 8) {
                                this.command_ = input.readEnum();
                            } else if (tag == 18) {
                                // Invalid UTF-8 raises InvalidProtocolBufferException, which is
                                // rethrown below.
                                this.payload_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                // Unknown fields are skipped. skipField reports false only for an
                                // end-group tag, which ends the loop just as tag 0 does.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked, with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed values live in this; the runtime only needs a non-null result.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile field, so at most one parser is created
                // per class.
                if (PARSER == null) {
                    synchronized (CommandRequest.class) {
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
        // Frozen at class load; newBuilder and every Builder start from this instance.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
