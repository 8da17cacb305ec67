/*
 * Two protobuf-lite messages, each with two int32 fields and one string field, and one presence
 * bit per field in bitField0_. Values reach a message only through its Builder, which calls the
 * message's private setters after copyOnWrite, so the shared immutable default instance is left as
 * is. Parsing runs the tag loop in the MERGE_FROM_STREAM case of dynamicMethod, and serialization
 * runs getSerializedSize and writeTo. Both touch a field only when its presence bit is on. Unknown
 * tags are kept and written back after the known fields.
 */
package com.TALLEDOR.Proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

/**
 * The common header messages of the report protocol (protobuf-lite, written in the form of
 * XXDataReport): RequestBase (product id, channel id, module label) and UserInfo (uid, login token,
 * company id), fields 1-3 each.
 */
public final class XXPBBase {
    private XXPBBase() {
    }

    /** Protobuf type {@code RequestBase}. */
    public static final class RequestBase extends GeneratedMessageLite<RequestBase, RequestBase.Builder> implements MessageLiteOrBuilder {
        private RequestBase() {
        }

        /**
         * Presence bits are 0x1 for firstValue_, 0x2 for secondValue_ and 0x4 for label_. A field
         * counts as set only when its bit is on, even when its value equals the default 0 or empty
         * string.
         */
        private int bitField0_;
        private int firstValue_ = 0;

        public boolean hasFirstValue() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public int getFirstValue() {
            return firstValue_;
        }

        /**
         * Private, so only the Builder can call it. Setting also turns the presence bit on, so
         * setFirstValue(0) still puts field 1 on the wire.
         */
        private void setFirstValue(int value) {
            bitField0_ |= 0x00000001;
            firstValue_ = value;
        }

        private int secondValue_ = 0;

        public boolean hasSecondValue() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public int getSecondValue() {
            return secondValue_;
        }

        private void setSecondValue(int value) {
            bitField0_ |= 0x00000002;
            secondValue_ = value;
        }

        private String label_ = "";

        public boolean hasLabel() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public String getLabel() {
            return label_;
        }

        private void setLabel(String value) {
            // A null label throws NullPointerException here, before the presence bit or the value
            // changes, so the message stays as it was.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000004;
            label_ = value;
        }

        public static RequestBase getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RequestBase> parser() {
            // Returns the parser that the GET_PARSER case creates lazily and then reuses.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance ends in the NEW_BUILDER case below, so the cast to
            // this Builder holds.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // The protobuf-lite runtime routes instance creation, merging, parsing and parser
            // lookup through this one method and picks the action by method.
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RequestBase();
                // The message has no required fields, so it reports itself initialized by
                // returning a non-null value.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // There are no repeated or map fields to freeze, so there is nothing to do.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    RequestBase other = (RequestBase) arg1;
                    // Each field is visited with both presence flags. In a merge, a field set in
                    // other replaces this one's value, and a field unset in other keeps this one's
                    // value.
                    firstValue_ = visitor.visitInt(hasFirstValue(), firstValue_, other.hasFirstValue(), other.firstValue_);
                    secondValue_ = visitor.visitInt(hasSecondValue(), secondValue_, other.hasSecondValue(), other.secondValue_);
                    label_ = visitor.visitString(hasLabel(), label_, other.hasLabel(), other.label_);
                    // Only a merge takes over other's presence bits. For example, this 0x1 and
                    // other 0x4 give 0x5, so the merged label is written out later.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 at the end of input. A tag is the field number
                            // shifted left by 3, ORed with the wire type: 8 is field 1 varint, 16
                            // is field 2 varint and 26 is field 3 length-delimited.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    firstValue_ = input.readInt32();
                                    bitField0_ |= 0x00000001;
                                    break;
                                case 16:
                                    secondValue_ = input.readInt32();
                                    bitField0_ |= 0x00000002;
                                    break;
                                case 26:
                                    label_ = input.readString();
                                    bitField0_ |= 0x00000004;
                                    break;
                                default:
                                    // Tags of other fields are stored in unknownFields and written
                                    // back by writeTo. A false return, as for an end-group tag,
                                    // stops the loop.
                                    if (!parseUnknownField(tag, input)) done = true;
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception, so a caller can
                        // see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Plain I/O errors are wrapped the same way, as an
                        // InvalidProtocolBufferException that carries the partial message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // MERGE_FROM_STREAM has no return of its own and falls through to here once its
                // loop ends, returning the default instance.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking on the volatile PARSER, so the parser is created once
                    // even when several threads ask for it at the same time.
                    if (PARSER == null) {
                        synchronized (RequestBase.class) {
                            if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                    return PARSER;
            }
            // Any method value not handled above lands here.
            throw new UnsupportedOperationException();
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize is -1 until the first computation. After that the cached size
            // is returned without recomputing.
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            // Unset fields cost nothing. computeInt32Size(1, 5) is 2 bytes: one tag byte and one
            // varint byte. A negative value such as -1 takes 11, because int32 negatives are
            // sign-extended to a 10-byte varint.
            if (hasFirstValue()) size += CodedOutputStream.computeInt32Size(1, firstValue_);
            if (hasSecondValue()) size += CodedOutputStream.computeInt32Size(2, secondValue_);
            // A string costs its tag, a length varint and its UTF-8 bytes, so label "abc" gives 1
            // + 1 + 3 = 5.
            if (hasLabel()) size += CodedOutputStream.computeStringSize(3, label_);
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Fields are written in field-number order, with the same presence checks as
            // getSerializedSize, so the bytes written match the size computed there.
            if (hasFirstValue()) output.writeInt32(1, firstValue_);
            if (hasSecondValue()) output.writeInt32(2, secondValue_);
            if (hasLabel()) output.writeString(3, label_);
            // Unknown fields kept by parsing go last, so a message that is read and written again
            // still carries them.
            unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RequestBase, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setFirstValue(int value) {
                // copyOnWrite copies instance before a change when it is still shared, so messages
                // already built from this Builder are not altered.
                copyOnWrite();
                instance.setFirstValue(value);
                return this;
            }

            public Builder setSecondValue(int value) {
                copyOnWrite();
                instance.setSecondValue(value);
                return this;
            }

            public Builder setLabel(String value) {
                copyOnWrite();
                instance.setLabel(value);
                return this;
            }
        }

        /**
         * The shared empty message that every builder and the parser start from.
         */
        private static final RequestBase DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new RequestBase();
            // Made immutable at class load, before any builder or parser can reach it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Set once in the GET_PARSER case. It is volatile so that other threads see the finished
         * parser.
         */
        private static volatile Parser<RequestBase> PARSER;
    }

    /** Protobuf type {@code UserInfo}. */
    public static final class UserInfo extends GeneratedMessageLite<UserInfo, UserInfo.Builder> implements MessageLiteOrBuilder {
        private UserInfo() {
        }

        /**
         * Same presence scheme as RequestBase: 0x1 for uid_, 0x2 for loginToken_ and 0x4 for cid_.
         */
        private int bitField0_;
        private int uid_ = 0;

        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public int getUid() {
            return uid_;
        }

        private void setUid(int value) {
            bitField0_ |= 0x00000001;
            uid_ = value;
        }

        private String loginToken_ = "";

        public boolean hasLoginToken() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public String getLoginToken() {
            return loginToken_;
        }

        private void setLoginToken(String value) {
            // A null token throws here and leaves both the bit and the value unchanged.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000002;
            loginToken_ = value;
        }

        private int cid_ = 0;

        public boolean hasCid() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public int getCid() {
            return cid_;
        }

        private void setCid(int value) {
            bitField0_ |= 0x00000004;
            cid_ = value;
        }

        public static UserInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Works as in RequestBase, including the presence-bit merge and the lazily created
            // parser, for the fields uid_, loginToken_ and cid_.
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserInfo();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    UserInfo other = (UserInfo) arg1;
                    uid_ = visitor.visitInt(hasUid(), uid_, other.hasUid(), other.uid_);
                    loginToken_ = visitor.visitString(hasLoginToken(), loginToken_, other.hasLoginToken(), other.loginToken_);
                    cid_ = visitor.visitInt(hasCid(), cid_, other.hasCid(), other.cid_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Here the string is field 2, so its tag is 18 (2 << 3 | 2), and cid_
                            // as field 3 varint is 24.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    uid_ = input.readInt32();
                                    bitField0_ |= 0x00000001;
                                    break;
                                case 18:
                                    loginToken_ = input.readString();
                                    bitField0_ |= 0x00000002;
                                    break;
                                case 24:
                                    cid_ = input.readInt32();
                                    bitField0_ |= 0x00000004;
                                    break;
                                default:
                                    // Other tags are kept in unknownFields, and a false return
                                    // ends parsing.
                                    if (!parseUnknownField(tag, input)) done = true;
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // MERGE_FROM_STREAM falls through to here and returns the default instance.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (UserInfo.class) {
                            if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                    return PARSER;
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            // Same sizing rule as RequestBase. uid_ 1 and cid_ 7 cost 2 bytes each, and a set
            // token adds 2 plus its UTF-8 length when that length is under 128.
            if (hasUid()) size += CodedOutputStream.computeInt32Size(1, uid_);
            if (hasLoginToken()) size += CodedOutputStream.computeStringSize(2, loginToken_);
            if (hasCid()) size += CodedOutputStream.computeInt32Size(3, cid_);
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Same field order and presence checks as getSerializedSize.
            if (hasUid()) output.writeInt32(1, uid_);
            if (hasLoginToken()) output.writeString(2, loginToken_);
            if (hasCid()) output.writeInt32(3, cid_);
            unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UserInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setUid(int value) {
                // Copies the shared instance before the first change, as in RequestBase.Builder.
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            public Builder setLoginToken(String value) {
                copyOnWrite();
                instance.setLoginToken(value);
                return this;
            }

            public Builder setCid(int value) {
                copyOnWrite();
                instance.setCid(value);
                return this;
            }
        }

        /**
         * The shared empty UserInfo, made immutable in the static block below.
         */
        private static final UserInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new UserInfo();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Created once in the GET_PARSER case and read without locking thanks to volatile.
         */
        private static volatile Parser<UserInfo> PARSER;
    }
}
