// Stand-in for com.google.firebase.ml.vision.text.FirebaseVisionTextDetector of the legacy firebase-ml-vision (not served by the registry).
// It hands the reading on to the Tesseract OCR engine (the `tesseract` command of Debian's tesseract-ocr).
package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes the image to a temporary PNG and reads it with `tesseract <png> stdout tsv`: each line
 * (TSV level 4) with its box and its words' text (level 5), in blocks by block_num. The task is
 * complete when handed back, so its listeners run on the main looper's next turn. When the command
 * is missing or fails or reads nothing, the task fails, so the caller's failure listener runs.
 */
public class FirebaseVisionTextDetector {
  public Task<FirebaseVisionText> detectInImage(FirebaseVisionImage image) {
    File png = null;
    try {
      png = File.createTempFile("vision", ".png");
      try (OutputStream out = new FileOutputStream(png)) {
        image.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      return Tasks.forResult(read(png));
    } catch (Exception e) {
      return Tasks.forException(e);
    } finally {
      if (png != null) png.delete();
    }
  }

  private static FirebaseVisionText read(File png) throws IOException, InterruptedException {
    ProcessBuilder command = new ProcessBuilder("tesseract", png.getPath(), "stdout", "tsv")
        .redirectError(ProcessBuilder.Redirect.DISCARD);
    // one thread: tesseract's OpenMP threads slow it down a lot on a busy machine
    command.environment().put("OMP_THREAD_LIMIT", "1");
    Process tesseract = command.start();
    List<String[]> lines = new ArrayList<>();
    List<StringBuilder> texts = new ArrayList<>();
    try (BufferedReader in = new BufferedReader(new InputStreamReader(tesseract.getInputStream(), StandardCharsets.UTF_8))) {
      for (String row; (row = in.readLine()) != null; ) {
        // level page_num block_num par_num line_num word_num left top width height conf text
        String[] f = row.split("\t", -1);
        if (f[0].equals("4")) {
          lines.add(f);
          texts.add(new StringBuilder());
        } else if (f[0].equals("5") && f.length > 11 && !f[11].trim().isEmpty()) {
          StringBuilder text = texts.get(texts.size() - 1);
          text.append(text.length() == 0 ? "" : " ").append(f[11].trim());
        }
      }
    }
    if (tesseract.waitFor() != 0) throw new IOException("tesseract exited with " + tesseract.exitValue());
    Map<String, List<FirebaseVisionText.Line>> blocks = new LinkedHashMap<>();
    for (int i = 0; i < lines.size(); i++) {
      String[] f = lines.get(i);
      if (texts.get(i).length() == 0) continue;
      int left = Integer.parseInt(f[6]), top = Integer.parseInt(f[7]);
      Rect box = new Rect(left, top, left + Integer.parseInt(f[8]), top + Integer.parseInt(f[9]));
      blocks.computeIfAbsent(f[2], k -> new ArrayList<>()).add(new FirebaseVisionText.Line(texts.get(i).toString(), box));
    }
    if (blocks.isEmpty()) throw new IOException("tesseract read no text");
    List<FirebaseVisionText.Block> result = new ArrayList<>();
    for (List<FirebaseVisionText.Line> block : blocks.values()) result.add(new FirebaseVisionText.Block(block));
    return new FirebaseVisionText(result);
  }
}
