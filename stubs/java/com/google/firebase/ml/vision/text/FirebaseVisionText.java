// Stand-in for com.google.firebase.ml.vision.text.FirebaseVisionText of the legacy firebase-ml-vision (not served by the registry).
package com.google.firebase.ml.vision.text;

import android.graphics.Rect;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Recognized text: blocks of lines, each line with its text and its box on the image. */
public class FirebaseVisionText {
  private final List<Block> blocks;

  public FirebaseVisionText(List<Block> blocks) {
    this.blocks = Collections.unmodifiableList(new ArrayList<>(blocks));
  }

  /** One block whose lines are the text's lines, laid out top to bottom; no block for empty text. */
  public FirebaseVisionText(String text) {
    List<Line> lines = new ArrayList<>();
    String[] parts = text.split("\n");
    for (int i = 0; i < parts.length; i++) {
      lines.add(new Line(parts[i], new Rect(0, i * 40, 20 * parts[i].length(), i * 40 + 30)));
    }
    this.blocks = text.isEmpty() ? Collections.emptyList() : Collections.singletonList(new Block(lines));
  }

  public List<Block> getBlocks() {
    return blocks;
  }

  public static class Block {
    private final List<Line> lines;

    public Block(List<Line> lines) {
      this.lines = Collections.unmodifiableList(new ArrayList<>(lines));
    }

    public List<Line> getLines() {
      return lines;
    }
  }

  public static class Line {
    private final String text;
    private final Rect boundingBox;

    public Line(String text, Rect boundingBox) {
      this.text = text;
      this.boundingBox = boundingBox;
    }

    public String getText() {
      return text;
    }

    public Rect getBoundingBox() {
      return boundingBox;
    }
  }
}
