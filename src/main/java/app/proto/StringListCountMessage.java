/*
 * Encodes and decodes a protobuf-lite message holding a repeated string list in field 1 and an
 * int32 count in field 2, on top of GeneratedMessageLite. Callers fill instances through
 * Builder.addAllValues, which copy-on-writes and then appends to the list, or decode them with
 * parseFrom. They read them back with getValuesList and getCount. Nothing in the code ties count_
 * to the size of the list; each is encoded and decoded on its own.
 */
package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * OBD2 data-stream selection: the item ids as values (1) and a count (2).
 */
public final class StringListCountMessage extends GeneratedMessageLite<StringListCountMessage, StringListCountMessage.Builder> implements MessageLiteOrBuilder {
    private static final StringListCountMessage DEFAULT_INSTANCE = new StringListCountMessage();
    private static volatile Parser<StringListCountMessage> PARSER;
    /**
     * Starts as the shared immutable empty list. ensureValuesIsMutable and the decoder copy it
     * before the first add.
     */
    private Internal.ProtobufList<String> values_ = emptyProtobufList();
    /**
     * Zero is the default and is not written, so a count of 0 and an absent count decode the same.
     */
    private int count_;

    private StringListCountMessage() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<StringListCountMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns the internal list itself, not a copy. After freezing, adding to it throws
     * UnsupportedOperationException.
     */
    public List<String> getValuesList() {
        return this.values_;
    }

    private void ensureValuesIsMutable() {
        // The list may still be the frozen shared empty list, which would throw on add, so a
        // modifiable copy replaces it first.
        if (!this.values_.isModifiable()) {
            this.values_ = mutableCopy(this.values_);
        }
    }

    private void addAllValues(Iterable<? extends String> values) {
        ensureValuesIsMutable();
        // Null is checked per element as the loop goes. If the third element is null, the first
        // two stay added before the NullPointerException.
        for (String value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.values_.add(value);
        }
    }

    public int getCount() {
        return this.count_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // The size is cached after the first computation. -1 means not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.values_.size(); i++) {
            // Every element is written, even an empty one. The values "a" and "bc" add 3 + 4 = 7
            // bytes, and "" adds 2.
            size += CodedOutputStream.computeStringSize(1, this.values_.get(i));
        }
        if (this.count_ != 0) {
            // A count of 5 adds 2 bytes. A negative count is sign-extended to a 10-byte varint, so
            // -1 adds 11.
            size += CodedOutputStream.computeInt32Size(2, this.count_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must write the same elements and fields, in the same order, that getSerializedSize
        // counted.
        for (int i = 0; i < this.values_.size(); i++) {
            output.writeString(1, this.values_.get(i));
        }
        if (this.count_ != 0) {
            output.writeInt32(2, this.count_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StringListCountMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(StringListCountMessage.DEFAULT_INSTANCE);
        }

        public Builder addAllValues(Iterable<? extends String> value) {
            // copyOnWrite gives the builder its own instance first, so a message already built is
            // not changed.
            copyOnWrite();
            ((StringListCountMessage) this.instance).addAllValues(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringListCountMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the list. count_ is a primitive and needs no step.
                this.values_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                StringListCountMessage other = (StringListCountMessage) arg1;
                // In a merge, other's strings are added after this message's strings.
                this.values_ = visitor.visitList(this.values_, other.values_);
                // A non-zero count in other replaces this one, and a zero count keeps the current
                // value.
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Copies a frozen list before the first decoded string is added.
                            if (!this.values_.isModifiable()) {
                                this.values_ = mutableCopy(this.values_);
                            }
                            // Tag 10 is field 1. Each record is one string, and invalid UTF-8
                            // throws InvalidProtocolBufferException.
                            this.values_.add(input.readStringRequireUtf8());
                        } else if (tag == 16) {
                            // Tag 16 is field 2 with varint wire type (2 << 3 | 0). If the tag
                            // repeats, the last value wins.
                            this.count_ = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            // An end-group tag ends decoding. Any other unknown field is skipped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked to fit dynamicMethod's signature, with the partial
                        // message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException becomes InvalidProtocolBufferException, so both
                        // failure paths carry the same exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (StringListCountMessage.class) {
                        if (PARSER == null) {
                            // Created once under the class lock. The volatile field lets later
                            // reads skip it.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static StringListCountMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Calls the inherited two-argument GeneratedMessageLite.parseFrom, a different overload,
        // so this method does not call itself. Malformed bytes throw
        // InvalidProtocolBufferException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        // Freezes the shared default so that builders and parsers built from it start from an
        // immutable template.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
