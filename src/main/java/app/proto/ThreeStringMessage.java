/*
 * Carries three strings in fields 1, 2 and 3 as a Protocol Buffers lite message, read through
 * getName, getTitle and getBody. Builder adds no setters, so content comes from parsing through
 * parser() into the MERGE_FROM_STREAM branch of dynamicMethod, or from merging. getSerializedSize
 * and writeTo skip each empty string and emit the rest in field order, so the computed size
 * matches the bytes written.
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
 * Three strings: name (1), title (2) and body (3); a Tool32 job result (name, type, comment).
 */
public final class ThreeStringMessage extends GeneratedMessageLite<ThreeStringMessage, ThreeStringMessage.Builder> implements MessageLiteOrBuilder {
    private static final ThreeStringMessage DEFAULT_INSTANCE = new ThreeStringMessage();
    private static volatile Parser<ThreeStringMessage> PARSER;
    /**
     * All three fields start empty, and a missing field parses to empty as well; every assignment
     * comes from the parser or the merge visitor, so the getters never return null.
     */
    private String name_ = "";
    private String title_ = "";
    private String body_ = "";

    private ThreeStringMessage() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ThreeStringMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns "" both when field 1 was absent and when it was empty; callers cannot tell the two
     * apart.
     */
    public String getName() {
        return this.name_;
    }

    public String getTitle() {
        return this.title_;
    }

    public String getBody() {
        return this.body_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed; the result is cached in memoizedSerializedSize for later
        // calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Only non-empty fields count. For example, name "a", title "" and body "xyz" give (1+1+1)
        // + 0 + (1+1+3) = 8 bytes.
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.name_);
        }
        if (!this.title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.title_);
        }
        if (!this.body_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.body_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in order 1, 2, 3 under the same non-empty tests as the size sum.
        if (!this.name_.isEmpty()) {
            output.writeString(1, this.name_);
        }
        if (!this.title_.isEmpty()) {
            output.writeString(2, this.title_);
        }
        if (!this.body_.isEmpty()) {
            output.writeString(3, this.body_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ThreeStringMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ThreeStringMessage.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ThreeStringMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing to freeze: all three fields are immutable strings.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ThreeStringMessage other = (ThreeStringMessage) arg1;
                // In a merge, each non-empty field of the other message replaces this one's, and
                // an empty field leaves the current value.
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.body_ = visitor.visitString(!this.body_.isEmpty(), this.body_, !other.body_.isEmpty(), other.body_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2. A repeated
                        // record for the same field overwrites the earlier value; tag 0 means end
                        // of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.title_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.body_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the partly
                        // filled message goes with the cause.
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
                    synchronized (ThreeStringMessage.class) {
                        if (PARSER == null) {
                            // Created once under the class lock and then reused.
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
        // Freezes the default instance, which builders and the parser start from.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
