/*
 * Encodes and decodes a protobuf-lite message with a string key in field 1 and two repeated
 * sub-message fields: RouteLabel elements in field 2 and ThreeStringMessage elements in field 3.
 * getSerializedSize and writeTo walk the fields in number order. dynamicMethod answers the
 * library's requests to create, merge, decode and freeze instances. Callers read the message by
 * key, count and index. Builder adds no setters of its own, and RouteMessage decodes elements of
 * this type through parser(). Each repeated list starts as the library's shared empty list and is
 * copied into a modifiable one when the first element is decoded.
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
 * One Tool32 job: its name as key (1), its arguments as labels (2) and its results as endpoints (3).
 */
public final class RouteEntry extends GeneratedMessageLite<RouteEntry, RouteEntry.Builder> implements MessageLiteOrBuilder {
    private static final RouteEntry DEFAULT_INSTANCE = new RouteEntry();
    private static volatile Parser<RouteEntry> PARSER;
    private String key_ = "";
    /**
     * Starts as the shared immutable empty list. Decoding swaps in a mutableCopy before the first
     * add, and MAKE_IMMUTABLE freezes it again.
     */
    private Internal.ProtobufList<RouteLabel> label_ = emptyProtobufList();
    private Internal.ProtobufList<ThreeStringMessage> endpoint_ = emptyProtobufList();

    private RouteEntry() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<RouteEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getKey() {
        return this.key_;
    }

    public int getLabelCount() {
        return this.label_.size();
    }

    public RouteLabel getLabel(int index) {
        // An index outside 0 to getLabelCount() - 1 throws IndexOutOfBoundsException. The same
        // holds for getEndpoint and getEndpointCount.
        return this.label_.get(index);
    }

    public int getEndpointCount() {
        return this.endpoint_.size();
    }

    public ThreeStringMessage getEndpoint(int index) {
        return this.endpoint_.get(index);
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // The size is cached after the first computation. -1 marks it as not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.key_.isEmpty()) {
            // An empty key is not sent. The key "ab" adds 1 tag byte + 1 length byte + 2 UTF-8
            // bytes = 4.
            size += CodedOutputStream.computeStringSize(1, this.key_);
        }
        for (int i = 0; i < this.label_.size(); i++) {
            // Each element is a length-prefixed nested message, and every element is counted even
            // if it repeats. A RouteLabel of 5 encoded bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(2, this.label_.get(i));
        }
        for (int i = 0; i < this.endpoint_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, this.endpoint_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field order and the empty-key check must match getSerializedSize so that the cached size
        // stays exact.
        if (!this.key_.isEmpty()) {
            output.writeString(1, this.key_);
        }
        for (int i = 0; i < this.label_.size(); i++) {
            output.writeMessage(2, this.label_.get(i));
        }
        for (int i = 0; i < this.endpoint_.size(); i++) {
            output.writeMessage(3, this.endpoint_.get(i));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RouteEntry, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RouteEntry.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RouteEntry();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes both lists so the shared default can't be changed in place. The String
                // key needs no step.
                this.label_.makeImmutable();
                this.endpoint_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RouteEntry other = (RouteEntry) arg1;
                // In a merge, a non-empty key in other replaces this one, and an empty key keeps
                // the current one.
                this.key_ = visitor.visitString(!this.key_.isEmpty(), this.key_, !other.key_.isEmpty(), other.key_);
                // In a merge, visitList adds other's elements after this list's elements. For
                // example, 2 labels merged with 3 give 5.
                this.label_ = visitor.visitList(this.label_, other.label_);
                this.endpoint_ = visitor.visitList(this.endpoint_, other.endpoint_);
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
                            // Tag 10 is field 1, length-delimited. readStringRequireUtf8 throws
                            // InvalidProtocolBufferException on bytes that are not valid UTF-8,
                            // and the catch below wraps it.
                            this.key_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // The list may still be the frozen shared empty list, so it is copied
                            // before anything is added.
                            if (!this.label_.isModifiable()) {
                                this.label_ = mutableCopy(this.label_);
                            }
                            // Tag 18 is field 2. Each record is one label, parsed with
                            // RouteLabel's parser under the same registry, and wire order is kept.
                            this.label_.add(input.readMessage(RouteLabel.parser(), extensionRegistry));
                        } else if (tag == 26) {
                            if (!this.endpoint_.isModifiable()) {
                                this.endpoint_ = mutableCopy(this.endpoint_);
                            }
                            // Tag 26 is field 3 (3 << 3 | 2). Each record adds one
                            // ThreeStringMessage.
                            this.endpoint_.add(input.readMessage(ThreeStringMessage.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            // An end-group tag stops decoding. Other unknown tags are skipped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The exception is wrapped unchecked to fit dynamicMethod's signature,
                        // keeping the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is turned into InvalidProtocolBufferException so
                        // both failure paths look the same.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (RouteEntry.class) {
                        if (PARSER == null) {
                            // Built once under the class lock. The volatile field lets later calls
                            // skip the lock.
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
        // Freezes the default instance's lists. This is why decoding and merging copy them before
        // adding.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
