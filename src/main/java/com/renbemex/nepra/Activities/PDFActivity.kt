/*
 * Opens a PDF from a link or a path and lists its pages as bitmaps. onCreate picks the source:
 * download saves an http(s) response into a cache file on a plain thread and posts back to the UI
 * thread to call open, and any other string goes to open as a path. open keeps the descriptor and
 * PdfRenderer in fields for the activity's life and hands the renderer to PageAdapter, and
 * onDestroy closes both. Every failure ends in showError.
 */
package com.renbemex.nepra.Activities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Shows the PDF named by the "PDFLink" extra, page under page. An http(s) link is first downloaded
 * into the cache on a background thread; anything else is taken as a local file path.
 */
class PDFActivity : AppCompatActivity() {

    private var mContext: Context? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvNoData: TextView
    /**
     * Set by open and closed in onDestroy; the adapter reads pages through them while rows are
     * bound.
     */
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var pdfRenderer: PdfRenderer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(R.layout.activity_pdf)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        tvNoData = findViewById<TextView>(R.id.tvNoData)!!
        findViewById<ImageView>(R.id.imgBack)!!.setOnClickListener { finish() }

        // A missing extra becomes an empty string, which is not a link and so reaches open as a
        // file path.
        val link = intent.getStringExtra("PDFLink") ?: ""
        // For example "/storage/docs/report.pdf" titles the toolbar "report.pdf"; with no segment
        // the layout's title stays.
        Uri.parse(link).lastPathSegment?.let { findViewById<TextView>(R.id.tvToolbar)!!.text = it }
        recyclerView.layoutManager = LinearLayoutManager(this)

        if (link.startsWith("http://") || link.startsWith("https://")) {
            download(link)
        } else {
            open(File(link))
        }
    }

    private fun download(link: String) {
        progressBar.visibility = View.VISIBLE
        Thread {
            try {
                val file = File.createTempFile("pdf", ".pdf", cacheDir)
                // execute blocks, hence the thread; a non-2xx status is thrown as an IOException
                // so it ends in the same catch as a network failure.
                OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
                // Views may only be touched on the UI thread, so both outcomes post back there.
                runOnUiThread {
                    progressBar.visibility = View.GONE
                    open(file)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    progressBar.visibility = View.GONE
                    showError()
                }
            }
        }.start()
    }

    private fun open(file: File) {
        // The download can finish after the activity has closed; returning here keeps a renderer
        // from being opened after onDestroy, when nothing would close it.
        if (isFinishing || isDestroyed) return
        try {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(fileDescriptor!!)
            recyclerView.adapter = PageAdapter(pdfRenderer!!)
        } catch (e: Exception) {
            e.printStackTrace()
            showError()
        }
    }

    private fun showError() {
        tvNoData.visibility = View.VISIBLE
        Toast.makeText(mContext, tvNoData.text, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        pdfRenderer?.close()
        fileDescriptor?.close()
        super.onDestroy()
    }

    /**
     * One ImageView per page, each page rendered at the screen's width when it is bound.
     */
    private class PageAdapter(private val renderer: PdfRenderer) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = renderer.pageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            imageView.adjustViewBounds = true
            imageView.setPadding(0, 0, 0, 8)
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The height keeps the page's aspect ratio in integer math: at width 1080 a 612×792
            // page gives 1080 × 792 / 612 = 1397 px, and maxOf(1, …) stops a zero page width from
            // dividing by zero.
            val width = holder.itemView.resources.displayMetrics.widthPixels
            // Only one page may be open at a time, so each is closed as soon as it is drawn.
            renderer.openPage(position).use { page ->
                val bitmap = Bitmap.createBitmap(width, maxOf(1, width * page.height / maxOf(1, page.width)), Bitmap.Config.ARGB_8888)
                // A new bitmap is transparent and render draws only the page content, so white is
                // filled first.
                bitmap.eraseColor(Color.WHITE)
                // With no clip and no transform the page is scaled to fill the whole bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                (holder.itemView as ImageView).setImageBitmap(bitmap)
            }
        }
    }
}
