/*
 * Implements a protobuf-lite message: a 64-bit code as field 1 and repeated FaultDescription
 * messages as field 2. The base class calls dynamicMethod with one MethodToInvoke at a time to
 * create, merge, parse and freeze instances. getSerializedSize and writeTo handle the fields in
 * the same way, so the computed size matches the bytes written. A shared frozen default instance
 * backs newBuilder and parser(). MAKE_IMMUTABLE freezes the description list.
 */
package faultcode;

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
 * One fault code (1) with its descriptions (2); size() and get(i) walk the descriptions.
 */
public final class FaultCode extends GeneratedMessageLite<FaultCode, FaultCode.Builder> implements MessageLiteOrBuilder {
    private static final FaultCode DEFAULT_INSTANCE = new FaultCode();
    /**
     * Created on the first GET_PARSER request; volatile lets the double-checked lock there publish
     * it fully.
     */
    private static volatile Parser<FaultCode> PARSER;
    private long code_;
    /**
     * Starts as the shared empty list, which cannot be changed, so parsing copies it before
     * adding.
     */
    private Internal.ProtobufList<FaultDescription> descriptions_ = emptyProtobufList();

    private FaultCode() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<FaultCode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public long getCode() {
        return this.code_;
    }

    public int size() {
        return this.descriptions_.size();
    }

    public FaultDescription get(int index) {
        return this.descriptions_.get(index);
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. It is cached because sizing and writing a
        // parent message both ask for it.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // A zero code is the proto3 default and is left out, so a code of 0 costs no bytes and
        // reads back as 0.
        if (this.code_ != 0) {
            size += CodedOutputStream.computeInt64Size(1, this.code_);
        }
        for (int i = 0; i < this.descriptions_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, this.descriptions_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.code_ != 0) {
            output.writeInt64(1, this.code_);
        }
        for (int i = 0; i < this.descriptions_.size(); i++) {
            output.writeMessage(2, this.descriptions_.get(i));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FaultCode, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FaultCode.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FaultCode();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                this.descriptions_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                FaultCode other = (FaultCode) arg1;
                // The presence flags are non-zero tests, so during a merge a zero in either
                // message counts as unset.
                this.code_ = visitor.visitLong(this.code_ != 0L, this.code_, other.code_ != 0L, other.code_);
                this.descriptions_ = visitor.visitList(this.descriptions_, other.descriptions_);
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
                        } else if (tag == 8) {
                            this.code_ = input.readInt64();
                        } else if (tag == 18) {
                            // The list may be the shared empty one or a frozen list, so it is
                            // copied before the first add.
                            if (!this.descriptions_.isModifiable()) {
                                this.descriptions_ = mutableCopy(this.descriptions_);
                            }
                            this.descriptions_.add(input.readMessage(FaultDescription.parser(), extensionRegistry));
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
                if (PARSER == null) {
                    synchronized (FaultCode.class) {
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
        // Freezing the default instance keeps the list that builders and parsed copies start from
        // unchangeable.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
