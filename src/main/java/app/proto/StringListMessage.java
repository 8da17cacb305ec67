/*
 * Keeps a repeated string in field 1 as a Protocol Buffers lite message and converts it to and
 * from the wire format. Parsing through parser() or parseFrom runs the MERGE_FROM_STREAM branch of
 * dynamicMethod. Serializing runs getSerializedSize and then writeTo, which walk values_ in the
 * same order, so the computed size matches the written bytes. DEFAULT_INSTANCE is frozen by the
 * static block and backs newBuilder, parser and every empty message. A list that is still the
 * shared immutable one is copied before the first append.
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
 * A list of strings, values (1): the Tool32 job file names.
 */
public final class StringListMessage extends GeneratedMessageLite<StringListMessage, StringListMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * The one frozen instance that builders start from and that the parser and default-instance
     * requests return; the static block at the end freezes it, so it must run after this
     * initializer.
     */
    private static final StringListMessage DEFAULT_INSTANCE = new StringListMessage();
    /**
     * Created lazily in the GET_PARSER branch under a class lock; volatile so the double-checked
     * read there sees a fully built parser.
     */
    private static volatile Parser<StringListMessage> PARSER;
    /**
     * Starts as the shared empty immutable list; the stream parser swaps in a mutable copy before
     * adding, and MAKE_IMMUTABLE freezes it again.
     */
    private Internal.ProtobufList<String> values_ = emptyProtobufList();

    private StringListMessage() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<StringListMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns the backing list itself, not a copy; once MAKE_IMMUTABLE has run, writes through it
     * are refused.
     */
    public List<String> getValuesList() {
        return this.values_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; the sum is cached in memoizedSerializedSize, so
        // the content must not change after the first call or the cached size goes stale.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.values_.size(); i++) {
            // Each element is sized as its own field-1 record: tag byte, length varint and UTF-8
            // bytes. For example, "abc" costs 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeStringSize(1, this.values_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes one field-1 record per element in list order, and nothing at all for an empty
        // list, matching the sizes summed above.
        for (int i = 0; i < this.values_.size(); i++) {
            output.writeString(1, this.values_.get(i));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StringListMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(StringListMessage.DEFAULT_INSTANCE);
        }
    }

    /**
     * The lite runtime's single entry point for creating, freezing, merging and parsing the
     * message and for looking up its parser, chosen by the MethodToInvoke value; an unhandled
     * value ends in UnsupportedOperationException.
     */
    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringListMessage();
            case IS_INITIALIZED:
                // Returns the default instance whatever the content, since there are no required
                // fields to check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the list needs freezing; the object has no other mutable field.
                this.values_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                StringListMessage other = (StringListMessage) arg1;
                // The visitor decides how the two lists combine; for a merge, the other message's
                // elements follow this one's.
                this.values_ = visitor.visitList(this.values_, other.values_);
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
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A repeated field
                            // has one such record per element, and the list is copied first if it
                            // is still the shared immutable one.
                            if (!this.values_.isModifiable()) {
                                this.values_ = mutableCopy(this.values_);
                            }
                            // readStringRequireUtf8 rejects malformed UTF-8 with
                            // InvalidProtocolBufferException, which the catch below rewraps.
                            this.values_.add(input.readStringRequireUtf8());
                        } else if (!input.skipField(tag)) {
                            // Unknown fields are skipped and dropped; skipField returns false on
                            // an end-group tag, which also stops the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the partly
                        // filled message travels with the cause.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain I/O failure is turned into the same exception type and keeps its
                        // message text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (StringListMessage.class) {
                        if (PARSER == null) {
                            // Built once from the default instance; later calls return the same
                            // parser.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Parses a whole ByteString. Bad bytes throw InvalidProtocolBufferException; an empty
     * ByteString makes readTag return 0 at once and yields a message with an empty list.
     */
    public static StringListMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        // Freezes the default instance's list, so anything starting from it must copy before
        // writing.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
