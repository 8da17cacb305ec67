/*
 * Carries a repeated list of FaultCodeGroup messages, a type from the faultcode package, and
 * converts it to and from the wire format through the lite runtime. Each group is written as its
 * own field-1 entry in list order. On parsing, groups are appended in arrival order after the
 * shared empty list is swapped for a modifiable copy. parseFrom is the public entry point, and the
 * Builder adds no setters.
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
import faultcode.FaultCodeGroup;

import java.io.IOException;
import java.util.List;

/**
 * Answer to GetFaultCodeList: the fault codes grouped by control unit (1).
 */
public final class FaultCodeListResponse extends GeneratedMessageLite<FaultCodeListResponse, FaultCodeListResponse.Builder> implements MessageLiteOrBuilder {
    private static final FaultCodeListResponse DEFAULT_INSTANCE = new FaultCodeListResponse();
    private static volatile Parser<FaultCodeListResponse> PARSER;
    /**
     * Starts as the shared frozen empty list and is replaced by a copy when the first group is
     * parsed.
     */
    private Internal.ProtobufList<FaultCodeGroup> groups_ = emptyProtobufList();

    private FaultCodeListResponse() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<FaultCodeListResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns the list itself, which is frozen once the message is immutable.
     */
    public List<FaultCodeGroup> getGroups() {
        return this.groups_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 until computed, then cached. Example: three groups of 10 bytes each cost 3 × (1 tag +
        // 1 length + 10) = 36.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.groups_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.groups_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writing in index order keeps the order that parsing produced.
        for (int i = 0; i < this.groups_.size(); i++) {
            output.writeMessage(1, this.groups_.get(i));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FaultCodeListResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FaultCodeListResponse.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FaultCodeListResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the list so later additions must copy it first.
                this.groups_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                FaultCodeListResponse other = (FaultCodeListResponse) arg1;
                // The visitor gets both lists, so a merge can combine the other message's groups
                // with these.
                this.groups_ = visitor.visitList(this.groups_, other.groups_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 means nothing is left to read. Tag 10 below is field 1 with the
                        // length-delimited wire type (1<<3|2).
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // The copy happens at most once per parse, when the first group meets
                            // the frozen list.
                            if (!this.groups_.isModifiable()) {
                                this.groups_ = mutableCopy(this.groups_);
                            }
                            // Each group is parsed within its own length prefix; a malformed group
                            // fails the whole message.
                            this.groups_.add(input.readMessage(FaultCodeGroup.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            // Reached on an end-group tag; other unknown tags were skipped and the
                            // loop goes on.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are recast as InvalidProtocolBufferException carrying
                        // the partial message, then wrapped unchecked like the case above.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazy creation is checked twice so that concurrent first calls store only one
                // parser.
                if (PARSER == null) {
                    synchronized (FaultCodeListResponse.class) {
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

    public static FaultCodeListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Malformed bytes surface as InvalidProtocolBufferException; an empty ByteString yields no
        // groups.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        // Must follow DEFAULT_INSTANCE's initializer, which the textual order of static
        // initialization guarantees.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
