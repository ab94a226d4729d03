// Stand-in for the maker's library class art.library.utils.ArticReflection: reads a value along a
// dotted path of public fields.
package art.library.utils;

public class ArticReflection {
    /**
     * For example "status.status" reads object.status.status.
     */
    public static Object getValue(Object object, String field) throws Exception {
        Object value = object;
        for (String name : field.split("\\.")) {
            value = value.getClass().getField(name).get(value);
        }
        return value;
    }
}
