// Stand-in for the maker's library class art.library.interop.serialization.Serialization: JSON
// through Jackson.
package art.library.interop.serialization;

import com.fasterxml.jackson.databind.ObjectMapper;

public class Serialization {
    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * A deep copy, made by writing the object to JSON and reading it back.
     */
    public static Object clone(Object object) throws Exception {
        return mapper.readValue(mapper.writeValueAsBytes(object), object.getClass());
    }

    public static Object deserialize(Class type, String json) throws Exception {
        return mapper.readValue(json, type);
    }
}
