/*
 * Lets subclass screens pick images or a PDF and receive the results as file path lists, and shows
 * full-screen image preview sliders. openSelectMediaDialog sends the bottom-sheet choice to
 * openCamera, openGallery or onPickDoc. Each of these starts a picker whose result comes back to
 * onActivityResult. That method turns the returned URIs into paths and passes them to
 * imagePickerListener.onPickImage or onPickDocument. A subclass must call addImagePickerListener
 * before any result arrives. PDF results are copied into a local file through
 * getRealPathFromUri11, getFileName, splitFileName, rename and copy, and both preview methods
 * store their dialog in dialogImagePreviewSlider.
 */
package com.renbemex.nepra.Activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.app.cfm.adapter.SlidingImageAdapter
import com.app.cfm.dialog.ImagePickerBottomSheet
import com.renbemex.nepra.Listners.DialogCallBacks
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.FileUtils
import com.renbemex.nepra.databinding.RowSliderBinding
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image
import com.example.imagepickotlin.ImageSlider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

abstract class BaseActivity : AppCompatActivity() {

    private var REQ_CODE = 1001

    var shareUri: Uri? = null
    var mimeType: String = ""

    var dialogImagePreviewSlider: Dialog? = null
    /**
     * Request code whose OK result makes onActivityResult resolve currentPhotoPath into a path.
     */
    val REQUEST_IMAGE_CAPTURE_WITHOUT_SCALE = 1
    val REQUEST_FROM_GALLERY = 102
    /**
     * Matches the -1 that InputStream.read returns at end of stream; copy stops on it.
     */
    val EOF = -1

    /**
     * Must be assigned before a REQUEST_IMAGE_CAPTURE_WITHOUT_SCALE result is handled, or reading
     * it throws. Below Android 11 it is treated as a file path; from Android 11 on it is parsed as
     * a URI string.
     */
    lateinit var currentPhotoPath: String

    /**
     * Every result branch in onActivityResult dereferences this with !!, so a picker result that
     * arrives while it is null throws.
     */
    var imagePickerListener: ImagePickerListener? = null
    var currentRequestCode: Int = 0

    /**
     * Holds a single listener; a second call replaces the first.
     */
    fun addImagePickerListener(imagePickerListener: ImagePickerListener) {
        this.imagePickerListener = imagePickerListener
    }

    var mContext: Context? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeViews()
    }

    private fun initializeViews(
    ) {
        mContext = this;
    }

    /**
     * finish() runs before super, so the activity closes even when super would otherwise only pop
     * a fragment.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    /**
     * The sheet reports a choice id: 1 opens the camera, 2 opens the gallery with imageLimit, and
     * 3 opens the document picker. Any other id does nothing.
     */
    fun openSelectMediaDialog(imageLimit: Int, isDocumentVisible: Boolean) {
        ImagePickerBottomSheet().newInstance(
            this,
            isDocumentVisible,
            object : DialogCallBacks {
                override fun dialogClick(position: Int, id: Int, remark: String) {
                    when (id) {
                        1 -> openCamera()
                        2 -> openGallery(imageLimit)
                        3 -> onPickDoc(imageLimit);
                    }
                }

                override fun onDismiss(bundle: Bundle) {

                }

            }).show(supportFragmentManager, "selectMediaDialog")
    }

    fun openGallery(limit: Int) {
        // A limit of 1 uses the system single-image picker, whose result returns on
        // REQUEST_FROM_GALLERY. Any other limit, for example 5, opens the multi-select ImagePicker
        // capped at that count, and its result is caught by ImagePicker.shouldHandle.
        if (limit == 1) {
            pickFromGallery()
        } else {
            ImagePicker.create(this)
                .folderMode(true)
                .toolbarFolderTitle("Gallery")
                .toolbarImageTitle("Tap to select")
                .toolbarArrowColor(Color.parseColor("#ffffff"))
                .includeVideo(false)
                .limit(limit)
                .showCamera(false)
                .imageDirectory("Camera")
                .enableLog(false)
                .start()
        }
    }

    /**
     * Open so subclasses can replace it; by default limit is ignored and a single PDF is
     * requested.
     */
    open fun onPickDoc(limit: Int) {
        openFilePicker()
    }

    fun openCamera() {
        // The result of this capture returns through the ImagePicker.shouldHandle branch, not
        // through REQUEST_IMAGE_CAPTURE_WITHOUT_SCALE.
        ImagePicker.cameraOnly().start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This check runs before the result code test, so the library decides on its own results,
        // including cancelled ones.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            var imagesNew: ArrayList<String> = ArrayList<String>()
            for (image in ImagePicker.getImages(data) as ArrayList<Image>) {
                imagesNew.add(image.path)
            };
            imagePickerListener!!.onPickImage(imagesNew)

        }
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE_WITHOUT_SCALE) {
                val filesArray = ArrayList<String>()
                // Below Android 11 the photo file is wrapped in a URI from the app's FileProvider
                // authority, and FileUtils then resolves that URI back to a path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                    shareUri = FileProvider.getUriForFile(
                        this,
                        "com.renbemex.nepra.provider",
                        File(currentPhotoPath)
                    )
                    Log.e("path 1", FileUtils.getPath(this, shareUri))

                    filesArray.add(FileUtils.getPath(this, shareUri))

                } else {
                    Log.e("path 1", FileUtils.getPath(this, Uri.parse(currentPhotoPath)))

                    filesArray.add(FileUtils.getPath(this, Uri.parse(currentPhotoPath)));
                }
                imagePickerListener!!.onPickImage(filesArray)
            }
            if (requestCode == REQUEST_FROM_GALLERY) {
                if (data != null) {
                    // Throws if the returned intent carries no URI.
                    val contentUri = data.data!!
                    Log.e("path", FileUtils.getPath(this, contentUri))
                    val filesArray1 = ArrayList<String>()
                    filesArray1.add(FileUtils.getPath(this, contentUri));
                    imagePickerListener!!.onPickImage(filesArray1)

                }
            } else if (requestCode == 10001) {
                // Throws when the intent or its URI is null; the PDF is then copied locally so the
                // listener gets a readable file path.
                val uri = data?.data!!
                val convertedFile = getRealPathFromUri11(this, uri)
                val pdfPath = convertedFile?.absolutePath
                Log.d("FilePathPDF", "onActivityResult: $pdfPath")
                // A failed copy yields null, and then the listener is not called.
                if (pdfPath != null) {
                    val filesArray1 = ArrayList<String>()
                    filesArray1.add(pdfPath);
                    imagePickerListener!!.onPickDocument(filesArray1)
                }
            }
            if (requestCode == REQ_CODE) {

            }
        }
    }

    fun openFilePicker() {
        var intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "application/pdf"
        // 10001 is the request code that onActivityResult matches for PDF results.
        startActivityForResult(
            Intent.createChooser(intent, "Select Doc"),
            10001
        )
    }

    // Copies the content behind the uri into a temp file carrying the original file name.
    fun getRealPathFromUri11(context: Context, uri: Uri?): File? {
        try {
            val contentResolver = context.contentResolver
            // The !! on a null uri throws inside the try, so the method returns null instead of
            // crashing.
            val inputStream = contentResolver.openInputStream(uri!!)
            val mimeType = context.contentResolver.getType(uri)
            val ext = getFileName(context, uri)
            // ext holds the whole display name; for "report.pdf" splitName[1] is ".pdf". That
            // becomes the temp file suffix after a random "BAMS_" prefix.
            val splitName = splitFileName(ext!!)
            val file = File.createTempFile("BAMS_" + UUID.randomUUID(), splitName[1])

            // The temp file is renamed to the display name in the same directory, so the returned
            // file keeps the original name, for example "report.pdf".
            val file1 = rename(file, ext)
            // use closes both streams even if copying throws; a null input stream leaves an empty
            // file.
            inputStream.use { input ->
                FileOutputStream(file1).use { outputStream ->
                    if (input != null) {
                        copy(input, outputStream)
                    }
                }
            }
            return file1
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // Copies the stream until read returns EOF.
    private fun copy(`in`: InputStream, out: OutputStream) {
        val buffer = ByteArray(8 * 1024)
        var read: Int
        // also assigns read and then yields EOF, so the test is -1 != read and the loop runs until
        // end of stream. A read of 0 bytes writes nothing and loops again.
        while (EOF.also {
                read = `in`.read(buffer)
            } != read) {
            out.write(buffer, 0, read)
        }
    }

    private fun rename(from: File, NewName: String): File {
        // File(NewName).name drops any directory part, so "a/b.pdf" becomes "b.pdf" beside from.
        val to = File(from.parent, File(NewName).name)
        // When the target would resolve to another directory, the file is left as it is and
        // returned unchanged.
        if (to.canonicalFile.parentFile != from.canonicalFile.parentFile) {
            return from
        }
        if (to != from) {
            // Any existing file with the target name is deleted first, because renameTo may not
            // overwrite it.
            if (to.exists() && to.delete()) {
                Log.d("FIleOutPut", "rename: $NewName")
            }
            if (from.renameTo(to)) {
                Log.d("FIleRename", "rename: $NewName")
            }
        }
        return to
    }

    fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        // For content URIs the provider's DISPLAY_NAME column is used. For other schemes, or when
        // the query yields nothing, the last path segment is used instead, so
        // "/sdcard/Download/report.pdf" gives "report.pdf".
        if (uri.scheme != null && uri.scheme == "content") {
            val cursor =
                context.contentResolver.query(
                    uri,
                    null,
                    null,
                    null,
                    null
                )
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (cursor != null) {
                    cursor.close()
                }
            }
        }
        if (result == null) {
            // Stays null when the URI has no path, and getRealPathFromUri11 then fails on its !!.
            result = uri.path
            if (result != null) {
                val cut = result.lastIndexOf(File.separator)
                if (cut != -1) {
                    result = result.substring(cut + 1)
                }
            }
        }
        return result
    }

    private fun splitFileName(fileName: String): Array<String?> {
        var name = fileName
        var extension: String? = ""
        // Splits at the last dot, so "a.b.pdf" gives ["a.b", ".pdf"], and a name with no dot gives
        // [name, ""].
        val i = fileName.lastIndexOf(".")
        if (i != -1) {
            name = fileName.substring(0, i)
            extension = fileName.substring(i)
        }
        return arrayOf(name, extension)
    }

    fun pickFromGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // Grants read access on the returned URI so FileUtils.getPath can query it.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivityForResult(intent, REQUEST_FROM_GALLERY)
    }

    /** Opens the slider at [url] in [imageUrl], or shows [url] alone when the list doesn't hold it. */
    fun openImagePreviewSliderDialogAt(url: String, imageUrl: ArrayList<String>) {
        // indexOf returns -1 when url is absent; the dialog then shows only url at position 0.
        val index = imageUrl.indexOf(url)
        if (index >= 0) openImagePreviewSliderDialog(index, imageUrl) else openImagePreviewSliderDialog(0, arrayListOf(url))
    }

    fun openImagePreviewSliderDialog(pos: Int, imageUrl: ArrayList<String>) {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val binding = DataBindingUtil.inflate<RowSliderBinding>(
            inflater,
            R.layout.row_slider,
            null,
            false
        )
        dialogImagePreviewSlider = Dialog(
            this,
            R.style.MaterialDialogSheetWithoutAnimation
        )
        // requestWindowFeature has to come before setContentView, or Android throws.
        dialogImagePreviewSlider!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogImagePreviewSlider!!.setContentView(
            binding.root
        )
        val windowParams =
            WindowManager.LayoutParams()
        windowParams.copyFrom(dialogImagePreviewSlider!!.window!!.attributes)
        dialogImagePreviewSlider!!.window!!.attributes = windowParams
        dialogImagePreviewSlider!!.setCancelable(true)
        dialogImagePreviewSlider!!.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogImagePreviewSlider!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialogImagePreviewSlider!!.window!!.setGravity(Gravity.CENTER)
        // Blank URLs are removed from the caller's own list. The loop runs backwards so each
        // removal doesn't shift indices still to be visited. pos is applied afterwards, so it
        // indexes the filtered list.
        for (i in imageUrl.indices.reversed()) {
            try {
                if (imageUrl[i] == "") {
                    imageUrl.removeAt(i)
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        binding.pager.adapter = SlidingImageAdapter(this, imageUrl)
        binding.indicator.setViewPager(binding.pager)
        // Set after the adapter is attached so that the pager has pages to move to.
        binding.pager.currentItem = pos
        val density = resources.displayMetrics.density
        // A 5 dp dot radius in pixels; at density 2 this is 10 px.
        binding.indicator.setRadius(5 * density)
        binding.indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.imgDialogClose.setOnClickListener {
            dialogImagePreviewSlider!!.dismiss()
        }
        dialogImagePreviewSlider!!.show()
    }

    fun openImagePreviewSliderDialogNew(url: String, imageUrlSlider: ArrayList<ImageSlider>) {
        val inflater = LayoutInflater.from(this)
        val binding = DataBindingUtil.inflate<RowSliderBinding>(
            inflater,
            R.layout.row_slider,
            null,
            false
        )

        dialogImagePreviewSlider = Dialog(
            this,
            R.style.MaterialDialogSheetWithoutAnimation
        )

        dialogImagePreviewSlider!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogImagePreviewSlider!!.setContentView(
            binding.root
        )

        val windowParams = WindowManager.LayoutParams()
        windowParams.copyFrom(dialogImagePreviewSlider!!.window!!.attributes)
        dialogImagePreviewSlider!!.window!!.attributes = windowParams
        dialogImagePreviewSlider!!.setCancelable(true)

        dialogImagePreviewSlider!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogImagePreviewSlider!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialogImagePreviewSlider!!.window!!.setGravity(Gravity.CENTER)
        // listImages is built in step with imageUrlSlider, so a page index is valid in both lists.
        val listImages = ArrayList<String>();
        var poss = 0;
        var title = ""
        var i = 0
        try {
            var count = imageUrlSlider.size;
            while (i < count) {
                // When url appears more than once, the last match sets both the start page and the
                // first title.
                if (url == imageUrlSlider.get(i).url) {
                    title = imageUrlSlider.get(i).title
                    poss = i;
                }
                listImages.add(imageUrlSlider.get(i).url);
                i+=1
            }
        }
        catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        binding.pager.adapter = SlidingImageAdapter(this, listImages)
        binding.indicator.setViewPager(binding.pager)
        binding.tvTitle.text = title
        binding.pager.currentItem = poss
        val density = resources.displayMetrics.density
        binding.indicator.setRadius(5 * density)
        binding.indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Uses the page index directly on imageUrlSlider, relying on listImages keeping
                // the same order.
                binding.tvTitle.text = imageUrlSlider[position].title
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.imgDialogClose.setOnClickListener {
            dialogImagePreviewSlider!!.dismiss()
        }
        dialogImagePreviewSlider!!.show()
    }
}
