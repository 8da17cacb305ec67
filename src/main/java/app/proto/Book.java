/*
 * Carries two text fields and moves them to and from the protocol buffer wire format through the
 * lite runtime. A Builder copies the frozen default on first write and fills the fields through
 * the private setters. getSerializedSize and writeTo emit only non-empty fields, and the
 * MERGE_FROM_STREAM branch of dynamicMethod reads them back by tag, so the field numbers there
 * must match the write code.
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
 * A key/value pair: title (1, the id) and author (2, the value).
 */
public final class Book extends GeneratedMessageLite<Book, Book.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared empty message behind every Builder and behind GET_DEFAULT_INSTANCE; the static block
     * freezes it, so it is never changed directly.
     */
    private static final Book DEFAULT_INSTANCE = new Book();
    /**
     * Built on the first GET_PARSER request; volatile so the double-checked lock publishes it
     * whole.
     */
    private static volatile Parser<Book> PARSER;
    /**
     * An empty string means unset: it is neither counted nor written, and it stays empty when the
     * input lacks field 1.
     */
    private String title_ = "";
    private String author_ = "";

    private Book() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<Book> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getTitle() {
        return this.title_;
    }

    private void setTitle(String value) {
        // Null is refused here; if it were stored, the isEmpty calls in the size and write code
        // would throw.
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
    }

    public String getAuthor() {
        return this.author_;
    }

    private void setAuthor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.author_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Example: a title of "abc" alone costs 1 tag byte, 1
        // length byte and 3 data bytes, so 5.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.title_);
        }
        if (!this.author_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.author_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.title_.isEmpty()) {
            output.writeString(1, this.title_);
        }
        if (!this.author_.isEmpty()) {
            output.writeString(2, this.author_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Book, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Book.DEFAULT_INSTANCE);
        }

        public Builder setTitle(String value) {
            // Detaches the instance from the default or from an already built message before
            // mutating it.
            copyOnWrite();
            ((Book) this.instance).setTitle(value);
            return this;
        }

        public Builder setAuthor(String value) {
            copyOnWrite();
            ((Book) this.instance).setAuthor(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Book();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized, since no fields are
                // required.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Book other = (Book) arg1;
                // Presence is passed as non-emptiness, so an empty string counts as unset when
                // merging.
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.author_ = visitor.visitString(!this.author_.isEmpty(), this.author_, !other.author_.isEmpty(), other.author_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type:
                        // 1<<3|2 = 10 for title and 2<<3|2 = 18 for author. A tag of 0 means end
                        // of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Invalid UTF-8 fails the parse, and a repeated tag overwrites the
                            // earlier value.
                            this.title_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.author_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // skipField returns false on an end-group tag, which ends the loop;
                            // other unknown fields are skipped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The error is wrapped unchecked because dynamicMethod declares no checked
                        // exceptions; the partly read message travels with it.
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
                // The outer test skips locking once a parser exists; the inner test stops two
                // threads from each creating one.
                if (PARSER == null) {
                    synchronized (Book.class) {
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
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in textual
        // order.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
