/*
 * Builds multipart content types with empty parameter lists, one per subtype, in the class
 * initializer. Only the form-data type is kept, in FORM_DATA, and it is created once when the
 * class loads.
 */
package unnamed;

public abstract class MultipartContentTypes {
    public static final HttpContentType FORM_DATA;

    static {
        new HttpContentType("multipart", "*", EmptyList2.INSTANCE);
        new HttpContentType("multipart", "mixed", EmptyList2.INSTANCE);
        new HttpContentType("multipart", "alternative", EmptyList2.INSTANCE);
        new HttpContentType("multipart", "related", EmptyList2.INSTANCE);
        FORM_DATA = new HttpContentType("multipart", "form-data", EmptyList2.INSTANCE);
        new HttpContentType("multipart", "signed", EmptyList2.INSTANCE);
        new HttpContentType("multipart", "encrypted", EmptyList2.INSTANCE);
        new HttpContentType("multipart", "byteranges", EmptyList2.INSTANCE);
    }
}
