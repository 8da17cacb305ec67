/*
 * Describes one unit as an immutable protocol buffer lite message with a 64-bit id, five text
 * fields and a repeated list of nested Book messages, numbered 1 to 7. Values are set only through
 * Builder, whose setters copy the instance before calling the private setters. getSerializedSize
 * and writeTo then walk the fields in the same order, leaving out a zero id, empty text and an
 * empty list. parser() drives the MERGE_FROM_STREAM branch of dynamicMethod, which reads each Book
 * with Book.parser(). The static block freezes the shared default instance, including its list,
 * before any builder copies from it.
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
 * One control unit: id (1), name (2), logicName (3), sendAddr (4), recvAddr (5), customParam (6,
 * the security access as hex text) and its coding values as datas (7).
 */
public final class ModuleInfo extends GeneratedMessageLite<ModuleInfo, ModuleInfo.Builder> implements MessageLiteOrBuilder {
    private static final ModuleInfo DEFAULT_INSTANCE = new ModuleInfo();
    private static volatile Parser<ModuleInfo> PARSER;
    /**
     * Zero doubles as unset: an id of 0 is not written, and an absent id reads back as 0.
     */
    private long id_;
    private String name_ = "";
    private String logicName_ = "";
    private String sendAddr_ = "";
    private String recvAddr_ = "";
    private String customParam_ = "";
    /**
     * Starts as the shared immutable empty list; each add first swaps in a mutable copy through
     * ensureDatasIsMutable.
     */
    private Internal.ProtobufList<Book> datas_ = emptyProtobufList();

    private ModuleInfo() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ModuleInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public long getId() {
        return this.id_;
    }

    private void setId(long value) {
        this.id_ = value;
    }

    public String getName() {
        return this.name_;
    }

    /**
     * Null is refused because an empty string, not null, is how unset text is represented; the
     * other text setters keep the same rule and are reached only through Builder.
     */
    private void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
    }

    public String getLogicName() {
        return this.logicName_;
    }

    private void setLogicName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.logicName_ = value;
    }

    public String getSendAddr() {
        return this.sendAddr_;
    }

    private void setSendAddr(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sendAddr_ = value;
    }

    public String getRecvAddr() {
        return this.recvAddr_;
    }

    private void setRecvAddr(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.recvAddr_ = value;
    }

    public String getCustomParam() {
        return this.customParam_;
    }

    private void setCustomParam(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.customParam_ = value;
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<Book> getDatasList() {
        return this.datas_;
    }

    /**
     * The list may be the shared empty list or one frozen by MAKE_IMMUTABLE, so a mutable copy is
     * taken once, before the first add; later adds find it modifiable and reuse it.
     */
    private void ensureDatasIsMutable() {
        if (!this.datas_.isModifiable()) {
            this.datas_ = mutableCopy(this.datas_);
        }
    }

    private void addDatas(Book value) {
        // Null is refused before the list is touched, so a failed call leaves the list unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureDatasIsMutable();
        this.datas_.add(value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the cached sum assumes the fields stay unchanged
        // afterwards. Example: id 300 costs 1 tag byte plus 2 varint bytes, 3 in all, while any
        // negative id takes 1 plus 10 bytes because int64 varints are not zigzag encoded.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.id_ != 0) {
            size += CodedOutputStream.computeInt64Size(1, this.id_);
        }
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.name_);
        }
        if (!this.logicName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.logicName_);
        }
        if (!this.sendAddr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.sendAddr_);
        }
        if (!this.recvAddr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.recvAddr_);
        }
        if (!this.customParam_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, this.customParam_);
        }
        // Each Book costs its tag, a length prefix and the nested message's own serialized size;
        // an empty list adds nothing.
        for (int i = 0; i < this.datas_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(7, this.datas_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Writes in the order getSerializedSize counts, so the two must be kept in step when a field
     * is added; each Book goes out with a length prefix taken from its own size.
     */
    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.id_ != 0) {
            output.writeInt64(1, this.id_);
        }
        if (!this.name_.isEmpty()) {
            output.writeString(2, this.name_);
        }
        if (!this.logicName_.isEmpty()) {
            output.writeString(3, this.logicName_);
        }
        if (!this.sendAddr_.isEmpty()) {
            output.writeString(4, this.sendAddr_);
        }
        if (!this.recvAddr_.isEmpty()) {
            output.writeString(5, this.recvAddr_);
        }
        if (!this.customParam_.isEmpty()) {
            output.writeString(6, this.customParam_);
        }
        for (int i = 0; i < this.datas_.size(); i++) {
            output.writeMessage(7, this.datas_.get(i));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ModuleInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ModuleInfo.DEFAULT_INSTANCE);
        }

        public Builder setId(long value) {
            // copyOnWrite gives the builder its own instance before the change, so a message
            // already built from it keeps its values; each setter below follows the same pattern
            // and returns the builder for chaining.
            copyOnWrite();
            ((ModuleInfo) this.instance).setId(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((ModuleInfo) this.instance).setName(value);
            return this;
        }

        public Builder setLogicName(String value) {
            copyOnWrite();
            ((ModuleInfo) this.instance).setLogicName(value);
            return this;
        }

        public Builder setSendAddr(String value) {
            copyOnWrite();
            ((ModuleInfo) this.instance).setSendAddr(value);
            return this;
        }

        public Builder setRecvAddr(String value) {
            copyOnWrite();
            ((ModuleInfo) this.instance).setRecvAddr(value);
            return this;
        }

        public Builder setCustomParam(String value) {
            copyOnWrite();
            ((ModuleInfo) this.instance).setCustomParam(value);
            return this;
        }

        public Builder addDatas(Book value) {
            copyOnWrite();
            ((ModuleInfo) this.instance).addDatas(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ModuleInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the list needs freezing; the other fields are a primitive and strings.
                this.datas_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ModuleInfo other = (ModuleInfo) arg1;
                // For a merge, a non-zero or non-empty value from other replaces this one and a
                // zero or empty one is ignored; visitList appends other's Books after this one's.
                this.id_ = visitor.visitLong(this.id_ != 0L, this.id_, other.id_ != 0L, other.id_);
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.logicName_ = visitor.visitString(!this.logicName_.isEmpty(), this.logicName_, !other.logicName_.isEmpty(), other.logicName_);
                this.sendAddr_ = visitor.visitString(!this.sendAddr_.isEmpty(), this.sendAddr_, !other.sendAddr_.isEmpty(), other.sendAddr_);
                this.recvAddr_ = visitor.visitString(!this.recvAddr_.isEmpty(), this.recvAddr_, !other.recvAddr_.isEmpty(), other.recvAddr_);
                this.customParam_ = visitor.visitString(!this.customParam_.isEmpty(), this.customParam_, !other.customParam_.isEmpty(), other.customParam_);
                this.datas_ = visitor.visitList(this.datas_, other.datas_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are field number times 8 plus wire type: id is a varint, so field 1
                        // gives 8; the text fields are length-delimited, so fields 2 to 6 give 18,
                        // 26, 34, 42 and 50; Book entries give 58. Tag 0 ends the input and
                        // unknown fields are skipped.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.id_ = input.readInt64();
                        } else if (tag == 18) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.logicName_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.sendAddr_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.recvAddr_ = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            this.customParam_ = input.readStringRequireUtf8();
                        } else if (tag == 58) {
                            // The list may still be the frozen default, so it is copied before the
                            // first parsed Book is added; each tag 58 appends one more Book,
                            // keeping wire order.
                            if (!this.datas_.isModifiable()) {
                                this.datas_ = mutableCopy(this.datas_);
                            }
                            // The nested read is bounded by the Book's length prefix and passes on
                            // the same extension registry.
                            this.datas_.add(input.readMessage(Book.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod declares no checked exceptions;
                        // the partial message travels with it, and a plain IOException is
                        // converted to the same type first.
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
                // The volatile field plus a second check under the class lock mean one parser is
                // created and other threads see it fully built.
                if (PARSER == null) {
                    synchronized (ModuleInfo.class) {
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
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order,
        // and freezes its empty list so builders copying from it must make their own.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
