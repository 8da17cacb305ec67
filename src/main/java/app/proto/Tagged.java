/*
 * Keeps a name string in field 1 and a repeated tags string in field 2 as a Protocol Buffers lite
 * message. Building goes through Builder: each setter calls copyOnWrite and then the private
 * setter on the builder's own instance, so the frozen DEFAULT_INSTANCE is not written. Parsing
 * runs the MERGE_FROM_STREAM branch of dynamicMethod. getSerializedSize and writeTo emit the name
 * first, and only when it is non-empty, then each tag in list order, so a size computed before
 * writing matches the bytes.
 */
package app.proto;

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
 * A name (1) with its tags (2): a module variant and its fault codes.
 */
public final class Tagged extends GeneratedMessageLite<Tagged, Tagged.Builder> implements MessageLiteOrBuilder {
    private static final Tagged DEFAULT_INSTANCE = new Tagged();
    private static volatile Parser<Tagged> PARSER;
    /**
     * The empty string is the default and is never written, so an empty name and a missing name
     * parse to the same message.
     */
    private String name_ = "";
    /**
     * Shared empty immutable list until ensureTagsIsMutable or the stream parser replaces it with
     * a copy.
     */
    private Internal.ProtobufList<String> tags_ = emptyProtobufList();

    private Tagged() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<Tagged> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Reached only from Builder.setName after copyOnWrite. A null is refused; an empty string is
     * accepted but then left out of the serialized bytes.
     */
    private void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
    }

    /**
     * Copies only while the list is still immutable; later adds go into that copy, and the old
     * list is left untouched.
     */
    private void ensureTagsIsMutable() {
        if (!this.tags_.isModifiable()) {
            this.tags_ = mutableCopy(this.tags_);
        }
    }

    /**
     * The null check comes before the copy, so a refused call leaves the list unchanged.
     */
    private void addTags(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        this.tags_.add(value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // An empty name adds nothing. For example, name "ab" with tags "x" and "yz" gives (1+1+2)
        // + (1+1+1) + (1+1+2) = 11 bytes.
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.name_);
        }
        for (int i = 0; i < this.tags_.size(); i++) {
            size += CodedOutputStream.computeStringSize(2, this.tags_.get(i));
        }
        // Cached for later calls; the -1 check above skips the recount.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same non-empty test as getSerializedSize, so the written bytes match the
        // computed size.
        if (!this.name_.isEmpty()) {
            output.writeString(1, this.name_);
        }
        for (int i = 0; i < this.tags_.size(); i++) {
            output.writeString(2, this.tags_.get(i));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Tagged, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Tagged.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs first, so a builder whose instance was already handed out works on a
         * copy instead.
         */
        public Builder setName(String value) {
            copyOnWrite();
            ((Tagged) this.instance).setName(value);
            return this;
        }

        /**
         * Tags are appended in call order and keep that order on the wire; duplicates are kept.
         */
        public Builder addTags(String value) {
            copyOnWrite();
            ((Tagged) this.instance).addTags(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Tagged();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the tag list needs freezing; name_ is an immutable String.
                this.tags_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Tagged other = (Tagged) arg1;
                // The has-flags are computed as non-empty because the field has no separate
                // presence bit; in a merge, a non-empty other name replaces this one, and an empty
                // one leaves it.
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.tags_ = visitor.visitList(this.tags_, other.tags_);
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
                            // Tag 10 is field 1, length-delimited. A repeated name record
                            // overwrites the earlier one, so the last one wins.
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // Tag 18 is field 2 (2 << 3 | 2); each record adds one tag, copying
                            // the list first if it is still shared.
                            if (!this.tags_.isModifiable()) {
                                this.tags_ = mutableCopy(this.tags_);
                            }
                            this.tags_.add(input.readStringRequireUtf8());
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the partly
                        // filled message is attached to the cause.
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
                    synchronized (Tagged.class) {
                        if (PARSER == null) {
                            // Built once under the class lock; the volatile field lets other
                            // threads see it without locking.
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
        // Freezes the default instance's tag list, so builders and parsers copy it before adding.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
