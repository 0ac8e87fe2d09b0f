/*
 * Keeps one list of page sizes: create fills it, and the count and size methods read it. create
 * must therefore run first; before that the count is 0 and any index throws.
 */
package com.renbemex.nepra

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream
import java.io.IOException

/**
 * The host's part that Robolectric leaves out for PdfRenderer (PDFActivity): the platform reads and draws PDFs with its
 * native pdfium. This reads the document's pages and their MediaBox sizes from the file and draws nothing on them.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfProcessor {
    /**
     * Each entry is {width, height} in PDF units, in the order the page objects appear in the
     * file.
     */
    private var pages: List<IntArray> = emptyList()

    @Implementation
    protected fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        // ISO-8859-1 maps each byte to one char, so binary streams decode without errors and the
        // regexes see the raw bytes.
        val pdf = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        if (!pdf.startsWith("%PDF")) throw IOException("file not in PDF format or corrupted")
        // (?!s) skips the /Pages tree node. The lazy match ends at the first >> after a page's
        // /Type.
        pages = Regex("""/Type\s*/Page(?!s)(.*?)>>""", RegexOption.DOT_MATCHES_ALL).findAll(pdf).map { page ->
            val box = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)""").find(page.value)
                ?.groupValues?.drop(1)?.map { it.toDouble() } ?: listOf(0.0, 0.0, 595.0, 842.0)
            // Size is upper-right minus lower-left, truncated: [0 0 612 792] gives 612x792 and
            // [-10 -10 600 800] gives 610x810. Without a MediaBox, the 595x842 default is used.
            intArrayOf((box[2] - box[0]).toInt(), (box[3] - box[1]).toInt())
        }.toList()
    }

    @Implementation
    protected fun getNumPages(): Int = pages.size

    @Implementation
    protected fun getPageWidth(index: Int): Int = pages[index][0]

    @Implementation
    protected fun getPageHeight(index: Int): Int = pages[index][1]

    @Implementation
    protected fun retainPage(index: Int) {
    }

    @Implementation
    protected fun releasePage(index: Int) {
    }

    @Implementation
    protected fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) {
    }

    @Implementation
    protected fun ensurePdfDestroyed() {
    }
}
