// Stand-in for the maker's library class art.library.utils.ArticJavaManagerCompiler: compiles Java
// source in memory with javax.tools and loads the class.
package art.library.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.FileObject;
import javax.tools.ForwardingJavaFileManager;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

public class ArticJavaManagerCompiler {
    /**
     * Compiles the source of class packageName.name against the running program's class path and
     * returns that class; a source that does not compile throws with the compiler's messages.
     */
    public static Class<?> getRuntimeClass(String packageName, String name, String source) throws Exception {
        String className = packageName + "." + name;
        String path = className.replace('.', '/');
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
        Map<String, ByteArrayOutputStream> classes = new HashMap<String, ByteArrayOutputStream>();
        JavaFileManager fileManager = new ForwardingJavaFileManager<JavaFileManager>(compiler.getStandardFileManager(diagnostics, null, null)) {
            @Override
            public JavaFileObject getJavaFileForOutput(Location location, String outputName, JavaFileObject.Kind kind, FileObject sibling) {
                return new SimpleJavaFileObject(URI.create("memory:///" + outputName.replace('.', '/') + kind.extension), kind) {
                    @Override
                    public OutputStream openOutputStream() {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        classes.put(outputName, out);
                        return out;
                    }
                };
            }
        };
        JavaFileObject file = new SimpleJavaFileObject(URI.create("memory:///" + path + ".java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return source;
            }
        };
        ClassLoader parent = ArticJavaManagerCompiler.class.getClassLoader();
        List<String> options = Arrays.asList("-classpath", classPath(parent));
        if (!compiler.getTask(null, fileManager, diagnostics, options, null, List.of(file)).call()) {
            StringBuilder message = new StringBuilder("Cannot compile " + className);
            for (Diagnostic<? extends JavaFileObject> diagnostic : diagnostics.getDiagnostics()) {
                message.append("\n").append(diagnostic);
            }
            throw new Exception(message.toString());
        }
        ClassLoader loader = new ClassLoader(parent) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                ByteArrayOutputStream out = classes.get(name);
                if (out == null) throw new ClassNotFoundException(name);
                byte[] bytes = out.toByteArray();
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        return loader.loadClass(className);
    }

    /**
     * java.class.path and the URLs of the class loaders that load this program; under Maven's
     * exec plugin only the latter hold the program's classes.
     */
    private static String classPath(ClassLoader loader) throws Exception {
        Set<String> paths = new LinkedHashSet<String>(Arrays.asList(System.getProperty("java.class.path").split(File.pathSeparator)));
        for (ClassLoader current = loader; current != null; current = current.getParent()) {
            if (current instanceof URLClassLoader) {
                for (URL url : ((URLClassLoader) current).getURLs()) paths.add(new File(url.toURI()).getPath());
            }
        }
        return String.join(File.pathSeparator, paths);
    }
}
