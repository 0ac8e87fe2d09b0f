// Stand-in for io.paperdb.Book of the Paper library (io.github.pilgr:paperdb, not served by the registry).
package io.paperdb;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * One file per key in the book's folder: a header line naming the value's class (for a collection or
 * map also its element/value class, taken from the first element), then the value as JSON. A read
 * rebuilds an object of the class written.
 */
public class Book {
  private static final Gson GSON = new Gson();
  private final File dir;

  Book(File dir) {
    this.dir = dir;
  }

  /** A null value removes the key. */
  public <T> Book write(String key, T value) {
    // Paper itself throws a PaperDbException when asked to write a null value; this stub deletes
    // the key instead.
    if (value == null) {
      delete(key);
      return this;
    }
    dir.mkdirs();
    File file = file(key);
    File tmp = new File(dir, file.getName() + ".tmp");
    try (Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
      w.write(header(value));
      w.write('\n');
      GSON.toJson(value, w);
    } catch (IOException e) {
      throw new RuntimeException("Paper: can't write " + key, e);
    }
    if (!tmp.renameTo(file)) throw new RuntimeException("Paper: can't write " + key);
    return this;
  }

  public <T> T read(String key) {
    return read(key, null);
  }

  @SuppressWarnings("unchecked")
  public <T> T read(String key, T defaultValue) {
    File file = file(key);
    if (!file.exists()) return defaultValue;
    try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
      StringBuilder header = new StringBuilder();
      for (int c = r.read(); c != '\n' && c != -1; c = r.read()) header.append((char) c);
      return (T) GSON.fromJson(r, type(header.toString()));
    } catch (IOException | ClassNotFoundException e) {
      throw new RuntimeException("Paper: can't read " + key, e);
    }
  }

  public void delete(String key) {
    file(key).delete();
  }

  private File file(String key) {
    try {
      return new File(dir, URLEncoder.encode(key, "UTF-8") + ".pt");
    } catch (IOException e) {
      throw new IllegalArgumentException(e);
    }
  }

  private static String header(Object value) {
    String name = value.getClass().getName();
    // Only the first entry's or element's class is recorded, so in this stub any element of
    // another class reads back as that class, whereas Paper's Kryo storage keeps each object's own
    // class.
    if (value instanceof Map && !((Map<?, ?>) value).isEmpty()) {
      Map.Entry<?, ?> first = ((Map<?, ?>) value).entrySet().iterator().next();
      return name + " " + className(first.getKey()) + " " + className(first.getValue());
    }
    if (value instanceof Collection && !((Collection<?>) value).isEmpty()) {
      return name + " " + className(((Collection<?>) value).iterator().next());
    }
    return name;
  }

  private static String className(Object o) {
    return o == null ? Object.class.getName() : o.getClass().getName();
  }

  private static Type type(String header) throws ClassNotFoundException {
    String[] names = header.split(" ");
    ClassLoader loader = Book.class.getClassLoader();
    Type[] args = new Type[names.length - 1];
    for (int i = 1; i < names.length; i++) args[i - 1] = Class.forName(names[i], false, loader);
    Class<?> raw = Class.forName(names[0], false, loader);
    return args.length == 0 ? raw : TypeToken.getParameterized(raw, args).getType();
  }
}
