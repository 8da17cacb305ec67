/*
 * Protobuf-lite message with eight proto3 fields: four int64 values (1, 2, 5, 8) and four UTF-8
 * strings (3, 4, 6, 7). A Builder from newBuilder sets fields through the private setters.
 * parseFrom fills a fresh instance through MERGE_FROM_STREAM in dynamicMethod. getSerializedSize
 * and writeTo encode it back, writing only fields that are non-zero or non-empty. Zero and empty
 * therefore mean "absent" on the wire: a field set to 0 or "" cannot be told apart from one never
 * set.
 */
package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * User info exchanged with the remote side: userCode (1), userStamp (2), userAccount (3),
 * userToken (4), userId (5), userMail (6), sessionToken (7) and userFlags (8).
 */
public final class UserInfoMessage extends GeneratedMessageLite<UserInfoMessage, UserInfoMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Empty prototype shared by newBuilder, parser and GET_DEFAULT_INSTANCE, made immutable in the
     * static block.
     */
    private static final UserInfoMessage DEFAULT_INSTANCE = new UserInfoMessage();
    /**
     * Filled once, under the class lock, by GET_PARSER.
     */
    private static volatile Parser<UserInfoMessage> PARSER;
    private long userCode_;
    private long userStamp_;
    private String userAccount_ = "";
    private String userToken_ = "";
    private long userId_;
    private String userMail_ = "";
    private String sessionToken_ = "";
    private long userFlags_;

    /**
     * Instances come only from DEFAULT_INSTANCE and NEW_MUTABLE_INSTANCE, so every field starts at
     * 0 or "".
     */
    private UserInfoMessage() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<UserInfoMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public long getUserCode() {
        return this.userCode_;
    }

    /**
     * The setters are private and reached through the Builder, which calls copyOnWrite before each
     * one.
     */
    private void setUserCode(long value) {
        this.userCode_ = value;
    }

    public long getUserStamp() {
        return this.userStamp_;
    }

    private void setUserStamp(long value) {
        this.userStamp_ = value;
    }

    public String getUserAccount() {
        return this.userAccount_;
    }

    /**
     * Null is refused because the string fields must stay non-null: getSerializedSize and writeTo
     * call isEmpty on them.
     */
    private void setUserAccount(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userAccount_ = value;
    }

    public String getUserToken() {
        return this.userToken_;
    }

    private void setUserToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userToken_ = value;
    }

    private void setUserId(long value) {
        this.userId_ = value;
    }

    private void setUserMail(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userMail_ = value;
    }

    private void setSessionToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sessionToken_ = value;
    }

    private void setUserFlags(long value) {
        this.userFlags_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call; later calls return the stored
        // total.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.userCode_ != 0) {
            // Example: userCode_ = 1 adds 2 bytes (1 tag byte, 1 varint byte); a negative value is
            // sign-extended to a 10-byte varint, so it adds 11.
            size += CodedOutputStream.computeInt64Size(1, this.userCode_);
        }
        if (this.userStamp_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.userStamp_);
        }
        if (!this.userAccount_.isEmpty()) {
            // Example: userAccount_ = "abc" adds 5 bytes: 1 tag, 1 length, 3 data.
            size += CodedOutputStream.computeStringSize(3, this.userAccount_);
        }
        if (!this.userToken_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.userToken_);
        }
        if (this.userId_ != 0) {
            size += CodedOutputStream.computeInt64Size(5, this.userId_);
        }
        if (!this.userMail_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, this.userMail_);
        }
        if (!this.sessionToken_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, this.sessionToken_);
        }
        if (this.userFlags_ != 0) {
            size += CodedOutputStream.computeInt64Size(8, this.userFlags_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes in ascending field order with the same zero and empty tests as getSerializedSize,
        // so the written length matches the computed size.
        if (this.userCode_ != 0) {
            output.writeInt64(1, this.userCode_);
        }
        if (this.userStamp_ != 0) {
            output.writeInt64(2, this.userStamp_);
        }
        if (!this.userAccount_.isEmpty()) {
            output.writeString(3, this.userAccount_);
        }
        if (!this.userToken_.isEmpty()) {
            output.writeString(4, this.userToken_);
        }
        if (this.userId_ != 0) {
            output.writeInt64(5, this.userId_);
        }
        if (!this.userMail_.isEmpty()) {
            output.writeString(6, this.userMail_);
        }
        if (!this.sessionToken_.isEmpty()) {
            output.writeString(7, this.sessionToken_);
        }
        if (this.userFlags_ != 0) {
            output.writeInt64(8, this.userFlags_);
        }
    }

    /**
     * Each setter copies the instance if needed, changes that copy and returns the builder for
     * chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<UserInfoMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UserInfoMessage.DEFAULT_INSTANCE);
        }

        public Builder setUserCode(long value) {
            // copyOnWrite gives the builder its own mutable instance before the first change, so
            // the shared default stays unchanged.
            copyOnWrite();
            ((UserInfoMessage) this.instance).setUserCode(value);
            return this;
        }

        public Builder setUserStamp(long value) {
            copyOnWrite();
            ((UserInfoMessage) this.instance).setUserStamp(value);
            return this;
        }

        public Builder setUserAccount(String value) {
            copyOnWrite();
            ((UserInfoMessage) this.instance).setUserAccount(value);
            return this;
        }

        public Builder setUserToken(String value) {
            copyOnWrite();
            ((UserInfoMessage) this.instance).setUserToken(value);
            return this;
        }

        public Builder setUserId(long value) {
            copyOnWrite();
            ((UserInfoMessage) this.instance).setUserId(value);
            return this;
        }

        public Builder setUserMail(String value) {
            copyOnWrite();
            ((UserInfoMessage) this.instance).setUserMail(value);
            return this;
        }

        public Builder setSessionToken(String value) {
            copyOnWrite();
            ((UserInfoMessage) this.instance).setSessionToken(value);
            return this;
        }

        public Builder setUserFlags(long value) {
            copyOnWrite();
            ((UserInfoMessage) this.instance).setUserFlags(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserInfoMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UserInfoMessage other = (UserInfoMessage) arg1;
                // Each field goes to the visitor with a presence flag (non-zero or non-empty) for
                // both sides, so a merge can keep this value when the other side holds only the
                // default.
                this.userCode_ = visitor.visitLong(this.userCode_ != 0L, this.userCode_, other.userCode_ != 0L, other.userCode_);
                this.userStamp_ = visitor.visitLong(this.userStamp_ != 0L, this.userStamp_, other.userStamp_ != 0L, other.userStamp_);
                this.userAccount_ = visitor.visitString(!this.userAccount_.isEmpty(), this.userAccount_, !other.userAccount_.isEmpty(), other.userAccount_);
                this.userToken_ = visitor.visitString(!this.userToken_.isEmpty(), this.userToken_, !other.userToken_.isEmpty(), other.userToken_);
                this.userId_ = visitor.visitLong(this.userId_ != 0L, this.userId_, other.userId_ != 0L, other.userId_);
                this.userMail_ = visitor.visitString(!this.userMail_.isEmpty(), this.userMail_, !other.userMail_.isEmpty(), other.userMail_);
                this.sessionToken_ = visitor.visitString(!this.sessionToken_.isEmpty(), this.sessionToken_, !other.sessionToken_.isEmpty(), other.sessionToken_);
                this.userFlags_ = visitor.visitLong(this.userFlags_ != 0L, this.userFlags_, other.userFlags_ != 0L, other.userFlags_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag = (field << 3) | wire type. Example: 8 is field 1 and 40 is field 5,
                        // both varint (type 0); 26 is field 3, length-delimited (type 2); 0 ends
                        // the input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // If a field appears more than once, the last value read wins.
                            this.userCode_ = input.readInt64();
                        } else if (tag == 16) {
                            this.userStamp_ = input.readInt64();
                        } else if (tag == 26) {
                            // Invalid UTF-8 throws InvalidProtocolBufferException, which the catch
                            // below turns into a RuntimeException.
                            this.userAccount_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.userToken_ = input.readStringRequireUtf8();
                        } else if (tag == 40) {
                            this.userId_ = input.readInt64();
                        } else if (tag == 50) {
                            this.userMail_ = input.readStringRequireUtf8();
                        } else if (tag == 58) {
                            this.sessionToken_ = input.readStringRequireUtf8();
                        } else if (tag == 64) {
                            this.userFlags_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is rewrapped as InvalidProtocolBufferException, so
                        // both failure paths carry the partly filled message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The lock is taken only while PARSER is still null; the second test stops a
                // racing thread from replacing it.
                if (PARSER == null) {
                    synchronized (UserInfoMessage.class) {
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

    public static UserInfoMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        // Runs after DEFAULT_INSTANCE is built and marks it immutable before any builder or parser
        // uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
