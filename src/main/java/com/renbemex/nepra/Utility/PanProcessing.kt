package com.renbemex.nepra.Utility

import android.content.Context
import com.google.firebase.ml.vision.text.FirebaseVisionText
import java.util.TreeMap

/**
 * Reads the PAN number of a PAN card from recognized text and returns it under "pan" (with the
 * whole text under "text"), or null when no text blocks were found.
 */
class PanProcessing {

    fun processText(text: FirebaseVisionText, context: Context?): HashMap<String, String>? {

        if (text.blocks.size == 0) {
            return null
        }

        // Lines keyed by their vertical centre, so they come out top to bottom.
        val sortedText: TreeMap<Float, String> = TreeMap()
        for (block: FirebaseVisionText.Block in text.blocks) {
            for (line: FirebaseVisionText.Line in block.lines) {
                val centreY = line.boundingBox!!.exactCenterY()
                sortedText[centreY] = sortedText[centreY]?.let { "$it ${line.text}" } ?: line.text
            }
        }

        val data: HashMap<String, String> = HashMap()
        data["text"] = sortedText.values.joinToString("\n")

        // A PAN is five letters, four digits and a letter, e.g. ABCDE1234F. OCR may put spaces
        // inside it, so they are dropped before matching; the first line holding one wins.
        val panRegex = Regex("[A-Z]{5}[0-9]{4}[A-Z]")
        for (line in sortedText.values) {
            val match = panRegex.find(line.replace(" ", ""))
            if (match != null) {
                data["pan"] = match.value
                break
            }
        }
        return data
    }
}
