/*
 * Carries a name (field 1) and a repeated list of nested Tagged messages (field 2) as an immutable
 * protocol buffer lite message. It is filled only through NamedEntryListMessageBuilder, which
 * copies the instance before calling the private setName and addItems. getSerializedSize and
 * writeTo then count and write the same fields in the same order. parser() drives the
 * MERGE_FROM_STREAM branch of dynamicMethod, reading each Tagged with Tagged.parser().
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
 * Request of GetVolkswagenDTC: the chassis name (1) and one Tagged item per module (2).
 */
public final class NamedEntryListMessage extends GeneratedMessageLite<NamedEntryListMessage, NamedEntryListMessage.NamedEntryListMessageBuilder> implements MessageLiteOrBuilder {
    private static final NamedEntryListMessage DEFAULT_INSTANCE = new NamedEntryListMessage();
    private static volatile Parser<NamedEntryListMessage> PARSER;
    /**
     * Empty text stands for unset and is not written; setName rejects null for that reason.
     */
    private String name_ = "";
    /**
     * Begins as the shared immutable empty list and is replaced by a mutable copy on the first
     * add.
     */
    private Internal.ProtobufList<Tagged> items_ = emptyProtobufList();

    private NamedEntryListMessage() {
    }

    public static NamedEntryListMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<NamedEntryListMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
    }

    /**
     * Copies once while the list is still the shared or frozen one; later calls find it modifiable
     * and do nothing.
     */
    private void ensureItemsIsMutable() {
        if (!this.items_.isModifiable()) {
            this.items_ = mutableCopy(this.items_);
        }
    }

    private void addItems(Tagged value) {
        // Null is refused before the list is copied or changed, so a failed call leaves it as it
        // was.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsIsMutable();
        this.items_.add(value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks an uncomputed size, and the cached sum assumes no later change. Example: name
        // "ab" plus one Tagged whose own size is 4 gives (1 + 1 + 2) + (1 + 1 + 4) = 10 bytes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.name_);
        }
        for (int i = 0; i < this.items_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, this.items_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name_.isEmpty()) {
            output.writeString(1, this.name_);
        }
        // Items go out in the order addItems appended them, each with a length prefix, matching
        // what getSerializedSize counted.
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(2, this.items_.get(i));
        }
    }

    public static final class NamedEntryListMessageBuilder extends GeneratedMessageLite.Builder<NamedEntryListMessage, NamedEntryListMessageBuilder> implements MessageLiteOrBuilder {
        private NamedEntryListMessageBuilder() {
            super(NamedEntryListMessage.DEFAULT_INSTANCE);
        }

        public NamedEntryListMessageBuilder setName(String value) {
            copyOnWrite();
            ((NamedEntryListMessage) this.instance).setName(value);
            return this;
        }

        public NamedEntryListMessageBuilder addItems(Tagged value) {
            // copyOnWrite keeps messages already built from this builder unaffected by the new
            // item; returning the builder allows chained calls.
            copyOnWrite();
            ((NamedEntryListMessage) this.instance).addItems(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NamedEntryListMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the item list so a built message and the shared default cannot be
                // extended afterwards.
                this.items_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new NamedEntryListMessageBuilder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                NamedEntryListMessage other = (NamedEntryListMessage) arg1;
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                // A merge keeps a non-empty name from other over this one and appends other's
                // items after these.
                this.items_ = visitor.visitList(this.items_, other.items_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 10 is field 1 with wire type 2 (1 * 8 + 2) and tag 18 is field 2 (2
                        // * 8 + 2); tag 0 marks the end of input, and skipField returns false only
                        // on an end-group tag.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // The list may still be the frozen default, so it is copied before the
                            // first parsed item is appended.
                            if (!this.items_.isModifiable()) {
                                this.items_ = mutableCopy(this.items_);
                            }
                            this.items_.add(input.readMessage(Tagged.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked with the partial message attached, since dynamicMethod
                        // declares no checked exceptions; a plain IOException is converted first.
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
                // The second check under the class lock ensures one parser is created even when
                // two threads race here.
                if (PARSER == null) {
                    synchronized (NamedEntryListMessage.class) {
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
        // Runs after DEFAULT_INSTANCE is assigned and freezes its empty item list.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
