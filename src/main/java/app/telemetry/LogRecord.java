/*
 * Holds one log event as a protocol-buffers lite message with six fields: label, level, module,
 * tag, message and a repeated list of entries. Records are made through Builder, whose setters
 * call copyOnWrite and then the private setters here, so a built record is not changed by later
 * builder calls. writeTo and getSerializedSize both skip any field left at its default value, and
 * dynamicMethod answers the runtime's requests for new instances, merging, stream parsing and the
 * shared parser. DEFAULT_INSTANCE, frozen in the static block, is the empty record that newBuilder
 * and the parser start from.
 */
package app.telemetry;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Objects;

public final class LogRecord extends
        GeneratedMessageLite<LogRecord, LogRecord.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Strings start empty and entries starts as the immutable empty protobuf list, so writeTo can
     * test isEmpty directly and the list is copied before its first add.
     */
    private LogRecord() {
        label_ = "";
        tag_ = "";
        message_ = "";
        entries_ = emptyProtobufList();
    }

    private int bitField0_;

    /** Field 1. */
    private String label_;

    public String getLabel() {
        return label_;
    }

    /**
     * The private setters reject null with a NullPointerException; Builder calls them only after
     * copyOnWrite.
     */
    private void setLabel(
            String value) {
        Objects.requireNonNull(value);
        this.label_ = value;
    }

    /** Field 2, numeric value of an {@link EventLevel}. */
    private int level_;

    /**
     * Stores the enum's wire number rather than the constant, so writeTo, getSerializedSize and
     * VISIT all work on plain ints.
     */
    private void setLevel(EventLevel value) {
        Objects.requireNonNull(value);
        level_ = value.getNumber();

    }

    /** Field 3, numeric value of a {@link ModuleType}. */
    private int module_;

    private void setModule(ModuleType value) {
        Objects.requireNonNull(value);
        module_ = value.getNumber();

    }

    /** Field 4. */
    private String tag_;

    public String getTag() {
        return tag_;
    }

    private void setTag(
            String value) {
        Objects.requireNonNull(value);
        this.tag_ = value;
    }

    /** Field 5. */
    private String message_;

    public String getMessage() {
        return message_;
    }

    private void setMessage(
            String value) {
        Objects.requireNonNull(value);
        this.message_ = value;
    }

    /** Field 6, repeated. */
    private Internal.ProtobufList<String> entries_;

    public List<String>
    getEntries() {
        return entries_;
    }

    /**
     * Makes the list modifiable first, because it may still be the shared empty list or one frozen
     * by MAKE_IMMUTABLE.
     */
    private void addAllItems(
            Iterable<String> values) {
        ensureItemsMutable();
        AbstractMessageLite.addAll(
                values, entries_);
    }

    /**
     * Writes fields in field-number order and omits each one at its default: an empty string, a
     * level equal to EventLevel.V's number or a module of Unknown. Each entry goes out as its own
     * field-6 string, so an empty list writes nothing.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!label_.isEmpty()) {
            output.writeString(1, getLabel());
        }
        if (level_ != EventLevel.V.getNumber()) {
            output.writeEnum(2, level_);
        }
        if (module_ != ModuleType.Unknown.getNumber()) {
            output.writeEnum(3, module_);
        }
        if (!tag_.isEmpty()) {
            output.writeString(4, getTag());
        }
        if (!message_.isEmpty()) {
            output.writeString(5, getMessage());
        }
        for (int i = 0; i < entries_.size(); i++) {
            output.writeString(6, entries_.get(i));
        }
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed; the skip
     * rules mirror writeTo exactly, so the two methods must change together or the size will not
     * match the bytes written.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getLabel());
        }
        if (level_ != EventLevel.V.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, level_);
        }
        if (module_ != ModuleType.Unknown.getNumber()) {
            size += CodedOutputStream.computeEnumSize(3, module_);
        }
        if (!tag_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getTag());
        }
        if (!message_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getMessage());
        }
        {
            // Each entry costs its varint length prefix plus its UTF-8 bytes; for entries ["ab"]
            // dataSize is 1 + 2 = 3.
            int dataSize = 0;
            for (int i = 0; i < entries_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeStringSizeNoTag(entries_.get(i));
            }
            size += dataSize;
            // Field 6 with wire type 2 has tag 6<<3|2 = 50, which fits in one varint byte, so each
            // entry adds exactly one tag byte; the ["ab"] example totals 4.
            size += 1 * getEntries().size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Starts from the frozen default instance, so a fresh builder has every field at its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Every setter calls copyOnWrite before changing the instance, delegates to the matching
     * private setter and returns this for chaining.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LogRecord, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder addAllItems(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllItems(values);
            return this;
        }

        public Builder setLevel(EventLevel value) {
            copyOnWrite();
            instance.setLevel(value);
            return this;
        }

        public Builder setModule(ModuleType value) {
            copyOnWrite();
            instance.setModule(value);
            return this;
        }

        public Builder setMessage(
                String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }

        public Builder setTag(
                String value) {
            copyOnWrite();
            instance.setTag(value);
            return this;
        }

        public Builder setLabel(
                String value) {
            copyOnWrite();
            instance.setLabel(value);
            return this;
        }
    }

    /**
     * Dispatches the runtime's requests by MethodToInvoke; any kind not handled here throws
     * UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LogRecord();
            }
            // A non-null result tells the runtime the record is initialized; there are no required
            // fields to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Only the entries list needs freezing; the other fields are strings and ints, which
            // cannot be changed in place.
            case MAKE_IMMUTABLE: {
                entries_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Combines this record with other field by field; a string counts as present when
            // non-empty and an enum when its number is non-zero. Under MergeFromVisitor, present
            // values from other replace these and the entries lists are joined.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                LogRecord other = (LogRecord) arg1;
                label_ = visitor.visitString(!label_.isEmpty(), label_,
                        !other.label_.isEmpty(), other.label_);
                level_ = visitor.visitInt(level_ != 0, level_,
                        other.level_ != 0, other.level_);
                module_ = visitor.visitInt(module_ != 0, module_,
                        other.module_ != 0, other.module_);
                tag_ = visitor.visitString(!tag_.isEmpty(), tag_,
                        !other.tag_.isEmpty(), other.tag_);
                message_ = visitor.visitString(!message_.isEmpty(), message_,
                        !other.message_.isEmpty(), other.message_);
                entries_ = visitor.visitList(entries_, other.entries_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            // Reads tags until 0, which marks the end of input; with the existing formula label is
            // 1<<3|2 = 10, level 2<<3|0 = 16, module 24, tag 34, message 42 and entries 50.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // tag = (field number << 3) | wire type
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                label_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                level_ = input.readEnum();
                                break;
                            case 24:
                                module_ = input.readEnum();
                                break;
                            case 34:
                                tag_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                message_ = input.readStringRequireUtf8();
                                break;
                            // Repeated strings are appended one per tag, with the list copied
                            // first if it is still immutable.
                            case 50: {
                                String s = input.readStringRequireUtf8();
                                if (!entries_.isModifiable()) {
                                    entries_ = GeneratedMessageLite.mutableCopy(entries_);
                                }
                                entries_.add(s);
                                break;
                            }
                            // Unknown fields are skipped so newer writers can add fields; a false
                            // from skipField ends the loop.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors are rethrown unchecked with the partly filled record attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O errors are first turned into an InvalidProtocolBufferException, so
                    // the cause is a protobuf parse error carrying the partial record.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // After a successful stream merge control falls into this case, so
                // MERGE_FROM_STREAM also returns DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Creates the parser lazily with double-checked locking: PARSER is volatile and is
                // read again under the class lock, so at most one parser is created and published.
                Parser<LogRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (LogRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LogRecord>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final LogRecord DEFAULT_INSTANCE;

    static {
        // The default instance is frozen because builders and parsers share it; ensureItemsMutable
        // and the parse loop copy its list before writing.
        LogRecord defaultInstance = new LogRecord();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    private static volatile Parser<LogRecord> PARSER;

    /**
     * Replaces an immutable list with a mutable copy, so adds never touch the frozen default or
     * the list of a built record.
     */
    private void ensureItemsMutable() {
        if (!entries_.isModifiable()) {
            entries_ =
                    GeneratedMessageLite.mutableCopy(entries_);
        }
    }
}
