// Stand-in for the maker's library class art.library.utils.resources.Resources: finds a resource
// on the class path.
package art.library.utils.resources;

import java.net.URL;

public class Resources {
    public static URL getResourceURL(String path) {
        return Resources.class.getClassLoader().getResource(path);
    }
}
