/*
 * Holds three text fields, numbered 1 to 3, as an immutable protocol buffer lite message that is
 * built through Builder, written with writeTo and read back through parser(). getSerializedSize
 * and writeTo walk the same fields in the same order and skip empty strings. dynamicMethod is the
 * single hook the protobuf runtime calls to create instances, merge, parse from a stream and hand
 * out the shared default instance and parser. The shared DEFAULT_INSTANCE is frozen by the static
 * block and is the template every Builder starts from.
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

/**
 * One described code: key (1, the module), value (2, the code) and unit (3, the description).
 */
public final class Measurement extends GeneratedMessageLite<Measurement, Measurement.Builder> implements MessageLiteOrBuilder {
    /**
     * Assigned before the static block runs, because static initializers run in textual order; the
     * block then marks this shared instance immutable.
     */
    private static final Measurement DEFAULT_INSTANCE = new Measurement();
    /**
     * Created lazily in the GET_PARSER branch; volatile, so a thread that sees it non-null also
     * sees the fully built parser.
     */
    private static volatile Parser<Measurement> PARSER;
    /**
     * Strings start empty rather than null; an empty value counts as unset and is neither counted
     * nor written.
     */
    private String key_ = "";
    private String value_ = "";
    private String unit_ = "";

    private Measurement() {
    }

    /**
     * Starts from the default instance, so a fresh builder holds three empty strings.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<Measurement> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getKey() {
        return this.key_;
    }

    public String getValue() {
        return this.value_;
    }

    public String getUnit() {
        return this.unit_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the result is cached, so it assumes the fields no
        // longer change once the size has been asked for. Example: key "abc" alone costs 1 tag
        // byte, 1 length byte and 3 bytes of text, 5 in all.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.key_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.key_);
        }
        if (!this.value_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.value_);
        }
        if (!this.unit_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.unit_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.key_.isEmpty()) {
            output.writeString(1, this.key_);
        }
        if (!this.value_.isEmpty()) {
            output.writeString(2, this.value_);
        }
        if (!this.unit_.isEmpty()) {
            output.writeString(3, this.unit_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Measurement, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Measurement.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Measurement();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Measurement other = (Measurement) arg1;
                // For a merge, a non-empty value from other replaces this one while an empty one
                // leaves it as is; the non-empty flags tell the visitor which side is set.
                this.key_ = visitor.visitString(!this.key_.isEmpty(), this.key_, !other.key_.isEmpty(), other.key_);
                this.value_ = visitor.visitString(!this.value_.isEmpty(), this.value_, !other.value_.isEmpty(), other.value_);
                this.unit_ = visitor.visitString(!this.unit_.isEmpty(), this.unit_, !other.unit_.isEmpty(), other.unit_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is the field number times 8 plus wire type 2 for
                        // length-delimited text: field 1 gives 10, field 2 gives 18, field 3 gives
                        // 26. Tag 0 means the input is exhausted, and a field seen twice keeps its
                        // last value.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Text that is not valid UTF-8 raises InvalidProtocolBufferException,
                            // handled by the catch below.
                            this.key_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.value_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.unit_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the error is wrapped
                        // unchecked with the partly filled message attached; a plain IOException
                        // is first converted so callers see one exception type.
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
                // The second check inside the lock stops two threads that both saw null from
                // creating two parsers.
                if (PARSER == null) {
                    synchronized (Measurement.class) {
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
        DEFAULT_INSTANCE.makeImmutable();
    }
}
