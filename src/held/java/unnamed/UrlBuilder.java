/*
 * Builds URLs from mutable parts. The constructor starts with an empty host, port 0 and no scheme,
 * then fills encodedPath by percent-encoding an empty string and copies an empty parameter set
 * into a QueryMap. applyDefaults takes the host, plus the scheme and port if they are unset, from
 * DEFAULT_URL when the host is empty and the scheme is not file. build and toUrlString both call
 * applyDefaults first, so both mutate the builder. build decodes the stored encoded parts into a
 * Url, while toString formats the builder without applying defaults.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class UrlBuilder {
    /**
     * DEFAULT_URL supplies the host, scheme and port that applyDefaults fills in.
     */
    public static final Url DEFAULT_URL = UrlUtils.parse("http://localhost");
    public String host;
    public boolean isOpaque;
    /**
     * 0 means the port is unset; setPort accepts values from 0 to 65535.
     */
    public int port;
    public UrlScheme scheme;
    public String username;
    public String password;
    public String encodedPath;
    public List queryNames;
    public QueryMap queryMap;
    public Pair queryMapView;

    public UrlBuilder() {
        Ascii.DEFAULT.getClass();
        CharsetKey charsetValues = CharsetHolder.EMPTY;
        charsetValues.getClass();
        this.host = "";
        this.isOpaque = false;
        this.port = 0;
        this.scheme = null;
        this.username = null;
        this.password = null;
        ByteSet alphabet = Charsets.ALPHABET;

        Charset charset = CharsetConstants.DEFAULT;
        charset.getClass();
        byte[] bytes = ByteStrings.encodeToBytes("", charset);
        int length = bytes.length;
        StringBuilder sb = new StringBuilder(length);
        // Space becomes %20, bytes in ALPHABET or PATH_CHARS are kept as they are, and every other
        // byte is percent-encoded.
        for (byte b : bytes) {
            if (b == 32) {
                sb.append("%20");
            } else {
                if (Charsets.ALPHABET.contains(b) || Charsets.PATH_CHARS.contains(b)) {
                    sb.append((char) b);
                } else {
                    Charsets.appendPercentEncoded(sb, b);
                }
            }
        }

        this.encodedPath = sb.toString();

        EmptyList emptyList = EmptyList.INSTANCE;
        int namesCapacity = CollectionUtils.sizeOrDefault(emptyList, 10);

        this.queryNames = new ArrayList(namesCapacity);

        QueryMap queryMap = new QueryMap((byte) 1);
        // Each parameter name and its values are encoded separately, and a name whose getAll
        // returns null gets an empty value list.
        for (String name : (Set<String>) charsetValues.names()) {
            Iterable values = charsetValues.getAll(name);
            if (values == null) {
                values = emptyList;
            }

            String encodedName = Charsets.encodeParameter(name, false);
            int valuesCapacity = CollectionUtils.sizeOrDefault(values, 10);
            ArrayList encodedValues = new ArrayList(valuesCapacity);

            for (Object o : values) {
                String value = (String) o;
                value.getClass();

                // Values are encoded with true as the second argument, while names use false.
                encodedValues.add(Charsets.encodeParameter(value, true));
            }

            queryMap.appendAll(encodedName, encodedValues);
        }

        this.queryMap = queryMap;
        // queryMapView wraps the same QueryMap, and build reads the map back through its source
        // field.
        this.queryMapView = new Pair(queryMap, (byte) 13);
    }

    public final void applyDefaults() {
        // A non-empty host or a file scheme leaves the builder unchanged. When the scheme is null,
        // UrlScheme.DEFAULT's name is used for the file check.
        if (this.host.length() > 0 || this.getSchemeOrDefault().name.equals("file")) {
            return;
        }

        Url defaultUrl = DEFAULT_URL;
        this.host = defaultUrl.host;
        if (this.scheme == null) {
            this.scheme = defaultUrl.scheme;
        }

        if (this.port == 0) {
            int defaultPort = defaultUrl.port;
            // The port goes through setPort so that the range check applies.
            this.setPort(defaultPort);
        }
    }

    public final Url build() {
        this.applyDefaults();

        UrlScheme scheme = this.scheme;
        String host = this.host;
        int port = this.port;
        List names = this.queryNames;
        int namesCount = CollectionUtils.sizeOrDefault(names, 10);
        ArrayList namesEncoded = new ArrayList(namesCount);

        for (Object o : names) {
            String name = (String) o;
            // Names are stored encoded, so build decodes each one.
            namesEncoded.add(Charsets.decode(name));
        }

        QueryMap query = (QueryMap) this.queryMapView.source;
        Ascii valuesMap = ByteStrings.build(query);
        String path = Charsets.decodeComponent(this.encodedPath, 0, 0, 15);

        String user = this.username;
        String encodedUser = user != null ? Charsets.decode(user) : null;

        String password = this.password;
        String encodedPassword = password != null ? Charsets.decode(password) : null;

        // The Url receives the decoded parts together with the full string from toUrlString, which
        // runs applyDefaults again.
        return new Url(scheme, host, port, namesEncoded, valuesMap, path, encodedUser, encodedPassword, this.isOpaque, this.toUrlString());
    }

    public final String toUrlString() {
        this.applyDefaults();

        StringBuilder sb = new StringBuilder(256);
        NetworkUtils.appendTo(this, sb);
        return sb.toString();
    }

    public final UrlScheme getSchemeOrDefault() {
        UrlScheme scheme = this.scheme;
        if (scheme == null) {
            UrlScheme defaultScheme = UrlScheme.DEFAULT;
            scheme = UrlScheme.DEFAULT;
        }

        return scheme;
    }

    public final void setPort(int port) {
        // An out-of-range value, such as 70000 or -1, is reported through Logger.fail, and the
        // field keeps its old value.
        if (port < 0 || port >= 65536) {
            Logger.fail(BuilderUtils.concat(port, "Port must be between 0 and 65535, or 0 if not set. Provided: "));
            return;
        }

        this.port = port;
    }

    @Override
    public final String toString() {
        // Unlike toUrlString, this does not apply defaults, so the builder is formatted exactly as
        // it was set.
        StringBuilder sb = new StringBuilder(256);
        NetworkUtils.appendTo(this, sb);
        return sb.toString();
    }
}
