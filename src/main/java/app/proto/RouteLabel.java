/*
 * Encodes and decodes a protobuf-lite message made of three string fields, label (1), value (2)
 * and scope (3), on top of GeneratedMessageLite. Each field defaults to the empty string, which is
 * never written. Decoding reads one tag at a time and fills whichever field the tag names, so
 * fields may arrive in any order, and a repeated field keeps its last value. Callers read
 * instances through the three getters, and RouteEntry decodes them through parser() as its
 * repeated label elements.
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
 * A Tool32 job argument: label (1, the name), value (2, the type) and scope (3, the comment).
 */
public final class RouteLabel extends GeneratedMessageLite<RouteLabel, RouteLabel.Builder> implements MessageLiteOrBuilder {
    private static final RouteLabel DEFAULT_INSTANCE = new RouteLabel();
    private static volatile Parser<RouteLabel> PARSER;
    /**
     * All three fields start as "" and are replaced only by a decode or merge, so each getter
     * returns the last value stored.
     */
    private String label_ = "";
    private String value_ = "";
    private String scope_ = "";

    private RouteLabel() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<RouteLabel> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getLabel() {
        return this.label_;
    }

    public String getValue() {
        return this.value_;
    }

    public String getScope() {
        return this.scope_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // The size is cached after the first computation. -1 means not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // An empty string costs nothing. With values of 1, 2 and 3 characters, the three fields
        // add 3 + 4 + 5 = 12 bytes (tag, length and data each).
        if (!this.label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.label_);
        }
        if (!this.value_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.value_);
        }
        if (!this.scope_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.scope_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must write the same fields, in the same order, that getSerializedSize counted.
        if (!this.label_.isEmpty()) {
            output.writeString(1, this.label_);
        }
        if (!this.value_.isEmpty()) {
            output.writeString(2, this.value_);
        }
        if (!this.scope_.isEmpty()) {
            output.writeString(3, this.scope_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RouteLabel, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RouteLabel.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RouteLabel();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There is nothing to freeze because every field is an immutable String.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RouteLabel other = (RouteLabel) arg1;
                // In a merge, each non-empty string in other replaces the matching field. Empty
                // strings in other leave this message's values in place.
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                this.value_ = visitor.visitString(!this.value_.isEmpty(), this.value_, !other.value_.isEmpty(), other.value_);
                this.scope_ = visitor.visitString(!this.scope_.isEmpty(), this.scope_, !other.scope_.isEmpty(), other.scope_);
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
                            // Tag 10 is field 1, length-delimited. Bytes that are not valid UTF-8
                            // throw InvalidProtocolBufferException.
                            this.label_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // Tag 18 is field 2 (2 << 3 | 2).
                            this.value_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            // Tag 26 is field 3 (3 << 3 | 2).
                            this.scope_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // skipField returns false only at an end-group tag, which ends this
                            // message.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked to fit dynamicMethod's signature, with the partly
                        // filled label attached as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is turned into InvalidProtocolBufferException, so
                        // both failure paths carry the same exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (RouteLabel.class) {
                        if (PARSER == null) {
                            // Created once under the class lock. Later calls read the volatile
                            // field without locking.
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
        // Freezes the shared default before any builder or parser can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
