/*
 * Implements the smallest protobuf-lite message here: one UTF-8 string in field 1, read through
 * getDescription. The base class drives it through dynamicMethod to create instances and builders,
 * merge, and parse from a stream. getSerializedSize and writeTo both omit an empty description, so
 * an empty message is zero bytes long. A single frozen default instance backs newBuilder and
 * parser().
 */
package faultcode;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * One description (1) of a fault code.
 */
public final class FaultDescription extends GeneratedMessageLite<FaultDescription, FaultDescription.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared starting point for newBuilder and the parser; the static block freezes it.
     */
    private static final FaultDescription DEFAULT_INSTANCE = new FaultDescription();
    private static volatile Parser<FaultDescription> PARSER;
    private String description_ = "";

    private FaultDescription() {
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance yields a builder whose message starts empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<FaultDescription> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getDescription() {
        return this.description_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // Cached after the first call; -1 marks it as not computed yet.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // A description of "abc" costs 5 bytes: tag 10, length 3 and the three characters. An
        // empty one costs 0.
        if (!this.description_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.description_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.description_.isEmpty()) {
            output.writeString(1, this.description_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FaultDescription, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FaultDescription.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FaultDescription();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There is nothing to freeze: the only field is a String, which cannot change.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                FaultDescription other = (FaultDescription) arg1;
                // An empty string counts as absent here, so merging in an empty description keeps
                // the current one.
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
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
                            this.description_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The half-parsed message is attached to the error, so a caller can see
                        // what was read before the failure.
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
                // Double-checked lock: only the first caller builds the parser, and later calls
                // return the volatile field.
                if (PARSER == null) {
                    synchronized (FaultDescription.class) {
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
        // Freezing the default instance keeps the message that builders and the parser start from
        // unchangeable.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
