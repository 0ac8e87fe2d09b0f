// Stand-in for io.paperdb.Paper of the Paper library (io.github.pilgr:paperdb, not served by the registry).
package io.paperdb;

import android.content.Context;
import java.io.File;

/** Entry point: books of key-value pairs kept as files under the app's files dir. */
public class Paper {
  private static File sRoot;

  public static void init(Context context) {
    sRoot = new File(context.getFilesDir(), "io.paperdb");
  }

  public static Book book() {
    if (sRoot == null) throw new IllegalStateException("Paper.init(context) must be called first");
    return new Book(new File(sRoot, "book"));
  }
}
