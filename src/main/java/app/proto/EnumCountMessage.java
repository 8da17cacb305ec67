/*
 * Carries an enum-valued kind and an int count and converts them to and from the wire format
 * through the lite runtime. The Builder sets kind from a CommandType constant, which is stored as
 * its number, and sets count as a plain int. getSerializedSize and writeTo skip any field equal to
 * 0, and parsing restores both fields as raw varints. Because only numbers are kept, a kind read
 * from the wire stays exactly as sent even if it matches no CommandType constant.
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
 * A result kind (1, CommandType Success/Failed) with a number (2): the network channel it is about.
 */
public final class EnumCountMessage extends GeneratedMessageLite<EnumCountMessage, EnumCountMessage.Builder> implements MessageLiteOrBuilder {
    private static final EnumCountMessage DEFAULT_INSTANCE = new EnumCountMessage();
    private static volatile Parser<EnumCountMessage> PARSER;
    /**
     * Holds the enum number, not the constant; 0 is both the default and the value treated as
     * unset.
     */
    private int kind_;
    /**
     * Zero counts as unset and is not written.
     */
    private int count_;

    private EnumCountMessage() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<EnumCountMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setKind(CommandType value) {
        // Null is refused, because there is no number to store for it.
        if (value == null) {
            throw new NullPointerException();
        }
        // Only the number is stored, so the field stays a plain int for the size, write and merge
        // code.
        this.kind_ = value.getNumber();
    }

    public int getCount() {
        return this.count_;
    }

    private void setCount(int value) {
        this.count_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed. Example: a count of 300 needs a 2-byte varint plus 1 tag
        // byte, so 3; a count of -1 as int32 takes 10 varint bytes, so 11.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // A kind whose number is 0 costs nothing and reads back as 0.
        if (this.kind_ != 0) {
            size += CodedOutputStream.computeEnumSize(1, this.kind_);
        }
        if (this.count_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.count_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.kind_ != 0) {
            output.writeEnum(1, this.kind_);
        }
        if (this.count_ != 0) {
            output.writeInt32(2, this.count_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EnumCountMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(EnumCountMessage.DEFAULT_INSTANCE);
        }

        public Builder setKind(CommandType value) {
            copyOnWrite();
            ((EnumCountMessage) this.instance).setKind(value);
            return this;
        }

        public Builder setCount(int value) {
            copyOnWrite();
            ((EnumCountMessage) this.instance).setCount(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EnumCountMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Two ints hold all the state, so there is nothing to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EnumCountMessage other = (EnumCountMessage) arg1;
                // Presence is passed as non-zero, so a merge can treat 0 as unset.
                this.kind_ = visitor.visitInt(this.kind_ != 0, this.kind_, other.kind_ != 0, other.kind_);
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is field 1 and tag 16 is field 2, both varint (1<<3|0 and 2<<3|0);
                        // 0 marks the end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // readEnum returns the raw number without checking it against
                            // CommandType.
                            this.kind_ = input.readEnum();
                        } else if (tag == 16) {
                            // A later occurrence of the same tag overwrites the earlier value.
                            this.count_ = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            // An end-group tag stops reading; other unknown fields are skipped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partial message, since dynamicMethod
                        // declares no checked exceptions.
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
                if (PARSER == null) {
                    synchronized (EnumCountMessage.class) {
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

    public static EnumCountMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // The library helper parses a new instance; empty data gives a kind and a count of 0.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
