/*
 * Makes an OkHttp Cookie serializable by writing its fields by hand, since both cookie fields are
 * transient. writeObject writes the cookie from getRequest in a fixed order, and readObject reads
 * that order back and builds a new Cookie into builtRequest, which getRequest then prefers over
 * the constructor's value.
 */
package request;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableRequest implements Serializable {
    private static final long serialVersionUID = 6374381323722046732L;
    private transient Cookie request;
    private transient Cookie builtRequest;

    public SerializableRequest() {
    }

    public SerializableRequest(Cookie request) {
        this.request = request;
    }

    // 自定义反序列化方法
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads must follow the write order exactly: name, value, expiry, domain, path, then the
        // secure, httpOnly, hostOnly and persistent flags.
        String method = (String) in.readObject();
        String url = (String) in.readObject();
        long delayMs = in.readLong();
        String host = (String) in.readObject();
        String agent = (String) in.readObject();
        boolean restore = in.readBoolean();
        boolean unzipped = in.readBoolean();
        boolean useJson = in.readBoolean();
        // The persistent flag is read only to keep the stream in step and is not used.
        in.readBoolean();
        Cookie.Builder builder = new Cookie
                .Builder()
                .name(method)
                .value(url)
                .expiresAt(delayMs);
        // useJson holds the written hostOnly flag and picks hostOnlyDomain or domain for the host.
        if(useJson){
            builder = builder.hostOnlyDomain(host);
        }else{
            builder = builder.domain(host);
        }
        builder = builder.path(agent);
        if(restore){
            builder = builder.secure();
        }
        if(unzipped){
            builder = builder.httpOnly();
        }
        builtRequest = builder.build();
    }

    // 自定义序列化方法
    private void writeObject(ObjectOutputStream out) throws IOException {
        // After the no-argument constructor with no read, getRequest returns null and
        // request.name() throws NullPointerException.
        Cookie request = getRequest();
        out.writeObject(request.name());
        out.writeObject(request.value());
        out.writeLong(request.expiresAt());
        out.writeObject(request.domain());
        out.writeObject(request.path());
        out.writeBoolean(request.secure());
        out.writeBoolean(request.httpOnly());
        out.writeBoolean(request.hostOnly());
        out.writeBoolean(request.persistent());
    }

    public Cookie getRequest(){
        return builtRequest != null ? builtRequest : request;
    }
}
