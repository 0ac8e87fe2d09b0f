/*
 * Turns a Firebase ML Vision text result into a map with the full text under "text" and, when
 * found, "company_name", "reg_no", "address" and "cont_name". With no blocks it shows a toast and
 * returns null. Lines are sorted top to bottom by box center and joined into one text. They are
 * then scanned in order against label phrases, reading neighboring lines by index. The address and
 * contact name build up across the whole scan in two local variables. An out-of-range neighbor
 * throws and is caught, which also skips any checks still left for that line.
 */
package com.renbemex.nepra.Utility

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.firebase.ml.vision.text.FirebaseVisionText
import java.util.TreeMap

class GstProcessing {

    fun processText(text: FirebaseVisionText, context: Context?): HashMap<String, String>? {

        if (text.blocks.size == 0) {
            Toast.makeText(context, "No Text :(", Toast.LENGTH_LONG).show()
            return null
        }

        //Sort Blocks and Lines
        val builder = StringBuilder()
        //Handy feature of TreeMap to auto sort while insertion...No other purpose than that...
        val sortedText: TreeMap<Float, String> = TreeMap()
        for (block: FirebaseVisionText.Block in text.blocks) {
            for (line: FirebaseVisionText.Line in block.lines) {
                val y = line.boundingBox!!.exactCenterY()
                // Keys are vertical centers, so lines come out top to bottom. Lines that share a
                // center Y are joined with a space.
                val value = line.text
                sortedText[y] = sortedText[y]?.let { "$it $value" } ?: value
            }
        }

        //Append text
        for ((_, value: String) in sortedText) {
            builder.append(
                """
                $value
                
                """.trimIndent()
            )
        }

        val data: HashMap<String, String> = HashMap()

        data["text"] = builder.toString()

        val textList: ArrayList<String> = ArrayList(sortedText.values)

        // These build up over the whole loop, and each step rewrites the full value into data.
        var address = ""
        var contName = ""

        for (i in textList.indices) {
            try {

                Log.d("GST", "$i        ${textList[i]}")

                //Company Name
                if(textList[i].contains("Legal Name") || textList[i].contains("LegalName") ||
                        textList[i].contains("Legal")){
                    // The whole next line is taken as the name; "Legal" alone also matches, so
                    // each later matching line overwrites it.
                    data["company_name"] = textList[i + 1]
                }

                //Registration Number
                if(textList[i].contains("Registration Number") || textList[i].contains("RegistrationNumber")){
                    if(textList[i].contains(":")){
                        val temp = textList[i].split(":")
                        // For example "Registration Number : 12 AB" gives "12AB"; only the text
                        // between the first and second colon is kept.
                        data["reg_no"] = temp[1].replace(" ", "")
                    }else{
                        val temp = textList[i].split(" ")
                        // Without a colon the last space-separated word is used.
                        data["reg_no"] = temp[temp.lastIndex].replace(" ", "")
                    }
                }

                //Company Address
                if(textList[i].contains("Address of Principal Place of") || textList[i].contains("PrincipalPlace") ||
                        textList[i].contains("ofPrincipal")){
                    // Neighbors are added in the order i-1, i-2, i+1, i+2, i+3, each one only if
                    // it holds a comma or a period, so the address has a leading space and is not
                    // in reading order.
                    if(textList[i - 1].contains(",") || textList[i - 1].contains(".")){
                        address = address + " " + textList[i - 1]
                        data["address"] = address
                    }
                    // If the label sits on the first or second line, this index throws and the
                    // remaining neighbors and the contact-name check are skipped for that line.
                    if(textList[i - 2].contains(",") || textList[i - 2].contains(".")){
                        address = address + " " + textList[i - 2]
                        data["address"] = address
                    }
                    if(textList[i + 1].contains(",") || textList[i + 1].contains(".")){
                        address = address + " " + textList[i + 1]
                        data["address"] = address
                    }
                    if(textList[i + 2].contains(",") || textList[i + 2].contains(".")){
                        address = address + " " + textList[i + 2]
                        data["address"] = address
                    }
                    if(textList[i + 3].contains(",") || textList[i + 3].contains(".")){
                        address = address + " " + textList[i + 3]
                        data["address"] = address
                    }
                }

                //Contact Name
                if(data["text"]!!.contains("Managerial") &&
                        (textList[i].contains("Name") || textList[i].contains("name"))){
                    // Only a line that is exactly "Name", ignoring case, counts; lines like "Legal
                    // Name" pass the check above but stop here.
                    if(textList[i].equals("Name", ignoreCase = true)){
                        if(contName == ""){
                            // For the first name, a "Managerial" heading just above means the name
                            // is on the line below; otherwise the line above is used.
                            contName = if(textList[i - 1].contains("Managerial")){
                                textList[i + 1]
                            }else{
                                textList[i - 1]
                            }
                        }else {
                            // Later names are added after a comma, taken from below when the line
                            // above mentions "Resident" and from above otherwise.
                            contName = if (textList[i - 1].contains("Resident")){
                                contName + "," + textList[i + 1]
                            }else{
                                contName + "," + textList[i - 1]
                            }
                        }
                        data["cont_name"] = contName
                    }
                }
            }
            catch (e: Exception) {
                // A failure on one line is printed and the scan continues with the next line.
                e.printStackTrace()
            }
        }
        return data
    }
}
