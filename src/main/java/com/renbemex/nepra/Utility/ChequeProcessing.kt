/*
 * Turns a Firebase ML Vision text result from a cheque image into a map with the full text under
 * "text" and, when found, "acc_no" and "ifsc". It returns null when there are no blocks. Lines are
 * first ordered top to bottom by the vertical center of their boxes. Each line is then checked for
 * an account-number label or a long all-digit run, and for an IFSC label. A failure on one line is
 * printed and the scan moves on to the next line, so a later match can overwrite an earlier one.
 */
package com.renbemex.nepra.Utility

import android.content.Context
import android.util.Log
import com.google.firebase.ml.vision.text.FirebaseVisionText
import java.util.TreeMap

class ChequeProcessing {

    fun processText(text: FirebaseVisionText, context: Context?): HashMap<String, String>? {

        if (text.blocks.size == 0) {
            return null
        }

        //Sort Blocks and Lines
        val builder = StringBuilder()
        //Handy feature of TreeMap to auto sort while insertion...No other purpose than that...
        val sortedText: TreeMap<Float, String> = TreeMap()
        for (block: FirebaseVisionText.Block in text.blocks) {
            for (line: FirebaseVisionText.Line in block.lines) {
                val y = line.boundingBox!!.exactCenterY()
                val value = line.text
                // Lines with exactly the same center are merged in detection order, for example
                // "Pay" then "Bearer" at y=210.5 become "Pay Bearer".
                sortedText[y] = sortedText[y]?.let { "$it $value" } ?: value
            }
        }

        //Append text
        for ((_, value: String) in sortedText) {
            // After trimIndent the raw string is just the value plus one newline, so "text" holds
            // one sorted line per row.
            builder.append(
                """
                $value
                
                """.trimIndent()
            )
        }

        val data: HashMap<String, String> = HashMap()

        data["text"] = builder.toString()

        val textList: ArrayList<String> = ArrayList(sortedText.values)

        for (i in textList.indices) {
            try {

                Log.d("Cheque", "$i        ${textList[i]}")

                //Account Number
                if(textList[i].contains("Alc.No") || textList[i].contains("Alc. No") ||
                        textList[i].contains("A/c.No") || textList[i].contains("A/c. No") ||
                        textList[i].contains("A/c. No.")){
                    // Keeps the text after the label. For example, "A/c. No
                    // 1234 5678" becomes "12345678".
                    val label = listOf("A/c. No.", "Alc. No", "A/c. No", "Alc.No", "A/c.No")
                            .first { textList[i].contains(it) }
                    val temp = textList[i].substringAfter(label).trim()
                    if(temp != ""){
                        data["acc_no"] = temp.replace(" ", "")
                    }else{
                        // A label with nothing after it takes the whole next line as is, without
                        // removing spaces; if the label is the last line, the index throws and is
                        // caught below.
                        data["acc_no"] = textList[i + 1]
                    }
                }
                // Needs at least 11 characters, and the regex must match the whole line, so a line
                // with spaces or letters is skipped; it also never replaces a label-based value
                // found earlier.
                if(textList[i].length > 10){
                    val regex = Regex("[0-9]+")
                    if(regex.matches(textList[i]) && data["acc_no"] == null){
                        data["acc_no"] = textList[i].replace(" ", "")
                    }
                }

                //IFSC Code
                if(textList[i].contains("IFSC") || textList[i].contains("FSC") || textList[i].contains("IFS")){
                    if(textList[i].contains(":")){
                        val temp = textList[i].split(":")
                        // Takes only the piece between the first and second colon, for example
                        // "IFSC: AB CD12" gives "ABCD12".
                        data["ifsc"] = temp[1].replace(" ", "")
                    }else if(textList[i].contains("-")){
                        val temp = textList[i].split("-")
                        data["ifsc"] = temp[1].replace(" ", "")
                    }else{
                        val temp = textList[i].split(" ")
                        // Without a separator the last space-separated word is used, for example
                        // "IFSC Code XY12" gives "XY12".
                        data["ifsc"] = temp[temp.size - 1].replace(" ", "")
                    }
                }
                Log.d("Cheques", data["ifsc"].toString())
                Log.d("Cheques", data["acc_no"].toString())

            }
            catch (e: Exception) {
                // Also catches the index errors from reading neighboring lines.
                e.printStackTrace()
            }
        }

        return data
    }
}
