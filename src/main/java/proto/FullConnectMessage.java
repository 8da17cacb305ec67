/*
 * Holds a full-connect request as a protobuf-lite message with three strings and a repeated int32
 * command list, and converts it to and from the protobuf wire format. Callers fill it through
 * newBuilder and the Builder setters. Each setter copies the backing instance before changing it.
 * Serialization writes a string only when it is non-empty, and writes one tag per command. Parsing
 * runs through the MERGE_FROM_STREAM case of dynamicMethod, which accepts both the per-element and
 * the packed form of the command list.
 */
package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Full-connect ConnectCar request: the car status (1), chassis name (2), config (3) and the
 * offered commands as CommandType numbers (4).
 */
public final class FullConnectMessage extends GeneratedMessageLite<FullConnectMessage, FullConnectMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared empty message. Builders start from it, GET_PARSER builds the parser from it, and the
     * static block at the end freezes it.
     */
    private static final FullConnectMessage DEFAULT_INSTANCE = new FullConnectMessage();
    /**
     * Created lazily in GET_PARSER; volatile so the double-checked locking there hands a fully
     * built parser to other threads.
     */
    private static volatile Parser<FullConnectMessage> PARSER;
    private String status_ = "";
    private String name_ = "";
    private String config_ = "";
    /**
     * Starts as the shared empty list. Before the first append, ensureCommandIsMutable and the
     * parse loop swap in a modifiable copy, and MAKE_IMMUTABLE freezes it again.
     */
    private Internal.IntList command_ = emptyIntList();

    private FullConnectMessage() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<FullConnectMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Private, so changes go through the Builder, which calls copyOnWrite first. Null throws
     * NullPointerException; an empty string is accepted but acts as unset, because writeTo skips
     * it.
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

    /**
     * Appending to a non-modifiable list (the shared empty one, or one frozen by MAKE_IMMUTABLE)
     * would fail, so a modifiable copy is taken on the first write.
     */
    private void ensureCommandIsMutable() {
        if (!this.command_.isModifiable()) {
            this.command_ = mutableCopy(this.command_);
        }
    }

    private void addCommand(int value) {
        ensureCommandIsMutable();
        this.command_.addInt(value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call; later calls return the cached
        // total.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // A present string costs a tag byte, a varint length and its UTF-8 bytes. For status "abc"
        // that is 1 + 1 + 3 = 5.
        if (!this.status_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.status_);
        }
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.name_);
        }
        if (!this.config_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.config_);
        }
        // Counts one tag per element, matching the unpacked output of writeTo. Command 5 costs 1
        // tag byte + 1 value byte = 2. A negative command is sign-extended to a 10-byte varint, so
        // it costs 11.
        for (int i = 0; i < this.command_.size(); i++) {
            size += CodedOutputStream.computeInt32Size(4, this.command_.getInt(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Order and skip tests must match getSerializedSize, since the library sizes the output
        // buffer from that method.
        if (!this.status_.isEmpty()) {
            output.writeString(1, this.status_);
        }
        if (!this.name_.isEmpty()) {
            output.writeString(2, this.name_);
        }
        if (!this.config_.isEmpty()) {
            output.writeString(3, this.config_);
        }
        // Each command goes out under its own tag 32, although the parser also accepts the packed
        // tag 34.
        for (int i = 0; i < this.command_.size(); i++) {
            output.writeInt32(4, this.command_.getInt(i));
        }
    }

    /**
     * Wraps a private copy of the message. It starts from DEFAULT_INSTANCE, which copyOnWrite
     * keeps from ever being modified.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<FullConnectMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FullConnectMessage.DEFAULT_INSTANCE);
        }

        public Builder setStatus(String value) {
            copyOnWrite();
            ((FullConnectMessage) this.instance).setStatus(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((FullConnectMessage) this.instance).setName(value);
            return this;
        }

        public Builder setConfig(String value) {
            copyOnWrite();
            ((FullConnectMessage) this.instance).setConfig(value);
            return this;
        }

        public Builder addCommand(int value) {
            // Appends with no duplicate check, so calling addCommand(3) twice yields two entries
            // of 3, kept in call order.
            copyOnWrite();
            ((FullConnectMessage) this.instance).addCommand(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FullConnectMessage();
            // Any non-null answer reports the message as initialized; no field is checked.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Only the command list needs freezing; the three strings are already immutable Java
            // objects.
            case MAKE_IMMUTABLE:
                this.command_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                FullConnectMessage other = (FullConnectMessage) arg1;
                // The flags tell the visitor which side holds a non-empty value, since an empty
                // string counts as unset. When merging "a" with "", the result keeps "a".
                this.status_ = visitor.visitString(!this.status_.isEmpty(), this.status_, !other.status_.isEmpty(), other.status_);
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.config_ = visitor.visitString(!this.config_.isEmpty(), this.config_, !other.config_.isEmpty(), other.config_);
                // Lists carry no presence flag; the visitor combines the two lists whole.
                this.command_ = visitor.visitIntList(this.command_, other.command_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tag after tag and writes each known field straight into this instance. It
                // stops at end of input (tag 0) or at a tag that skipField refuses.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1, length-delimited. readStringRequireUtf8 throws on
                            // invalid UTF-8, and a repeated field 1 overwrites, so the last value
                            // wins.
                            this.status_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.config_ = input.readStringRequireUtf8();
                        } else if (tag == 32) {
                            // Tag 32 is field 4 as a single varint. Each occurrence appends one
                            // command, after copying the list if it is not modifiable.
                            if (!this.command_.isModifiable()) {
                                this.command_ = mutableCopy(this.command_);
                            }
                            this.command_.addInt(input.readInt32());
                        } else if (tag == 34) {
                            // packed form
                            int limit = input.pushLimit(input.readRawVarint32());
                            // pushLimit confines reads to the announced length. The copy is made
                            // only when bytes follow, so an empty run leaves the list as it is. A
                            // length of 2 followed by varints 1 and 3 appends two commands.
                            if (!this.command_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                this.command_ = mutableCopy(this.command_);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.command_.addInt(input.readInt32());
                            }
                            // Restores the outer limit so the loop goes on reading the fields
                            // after the packed run.
                            input.popLimit(limit);
                        } else if (!input.skipField(tag)) {
                            // skipField reads past an unknown field and returns false only for an
                            // end-group tag, which ends the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so a parse error travels
                        // wrapped in a RuntimeException, carrying this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain I/O failure is first turned into InvalidProtocolBufferException,
                        // so both paths carry the same error type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed values sit in this instance; the value returned is DEFAULT_INSTANCE,
                // not the filled message.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked check skips the lock once the parser exists; the locked check stops
                // two threads from each creating one.
                if (PARSER == null) {
                    synchronized (FullConnectMessage.class) {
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
        // Runs after DEFAULT_INSTANCE is assigned, so the shared default's command list becomes
        // non-modifiable during class initialization.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
