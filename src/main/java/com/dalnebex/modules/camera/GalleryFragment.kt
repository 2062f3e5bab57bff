/*
 * Lets the user browse device media by album in a four-column grid, preview the chosen file and
 * hand a result to the host when Next is tapped. Image picker presenter callbacks fill the album
 * spinner and image grid through the adapters created in onAttach. The first item of each batch,
 * or any tapped cell, becomes selectedFile and is shown either in the cropper or in the video
 * player. Next stops the player and runs cropImage, which stores a result in mOutputUri and then
 * calls didClickNextButton. The lifecycle order matters: adapters exist from onAttach, the
 * presenter from onCreateView, views and the player from onViewCreated, and onResume resumes the
 * presenter.
 */
package com.dalnebex.modules.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.dalnebex.R
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.modules.cropper.ImageCropperView
import com.dalnebex.modules.imagepicker.helper.EmptySupportedRecyclerView
import com.dalnebex.modules.imagepicker.helper.ExtraName
import com.dalnebex.modules.imagepicker.helper.RequestCode
import com.dalnebex.modules.imagepicker.model.data.Album
import com.dalnebex.modules.imagepicker.model.data.Config
import com.dalnebex.modules.imagepicker.model.data.FileCursor
import com.dalnebex.modules.imagepicker.ui.ImageListRecyclerViewAdapter
import com.dalnebex.modules.imagepicker.ui.ImagePickerContract
import com.dalnebex.modules.imagepicker.ui.ImagePickerPresenter
import com.dalnebex.modules.materialcamera.ICallback
import com.dalnebex.modules.materialcamera.util.CameraUtil
import com.dalnebex.modules.materialcamera.util.ImageUtil
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.CustomVideoPlayer
import com.dalnebex.utils.MediaUtil
import com.dalnebex.utils.RecyclerTouchListener
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList

class GalleryFragment : Fragment(), ImagePickerContract.View, AdapterView.OnItemSelectedListener, View.OnDragListener,
    View.OnClickListener {
    /**
     * Result of cropImage, read after didClickNextButton fires: the raw file path for a ".mp4"
     * selection, or a file URI string of the saved JPEG for an image.
     */
    var mOutputUri = ""

    private val TAG = "GalleryFragment"
    //region Inner class
    private val config: Config by lazy { arguments?.getSerializable(ExtraName.CONFIG.name) as Config }
    /**
     * Set only by setThumbView, so it stays null until a thumbnail has been shown or tapped.
     */
    var selectedFile: FileCursor? = null

    /**
     * Tags are attached to views in init, but onItemSelected acts only on SPINNER_ALBUM; clicks
     * are dispatched by view id instead.
     */
    private enum class Tag {
        SPINNER_ALBUM,
        IMAGE,
        BUTTON_SETTING
    }

    companion object {
        /**
         * Stores config under ExtraName.CONFIG.name, the same key the lazy config reads.
         * retainInstance keeps this fragment instance across activity recreation.
         */
        fun newInstance(config: Serializable): GalleryFragment {
            val fragment = GalleryFragment()
            val bundle = Bundle()
            bundle.putSerializable(ExtraName.CONFIG.name, config)
            fragment.arguments = bundle
            fragment.retainInstance = true
            return fragment
        }
    }

    private lateinit var presenter: ImagePickerPresenter
    private lateinit var albumAdapter: ArrayAdapter<String>
    private lateinit var imageAdapter: ImageListRecyclerViewAdapter
    /**
     * Dereferenced with !! after a result is produced, so the host must assign it before Next is
     * tapped.
     */
    var didClickNextButton: (() -> Unit)? = null

    //endregion
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here so they exist before onCreateView creates the presenter and before init binds
        // them to the spinner and grid.
        albumAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item)
        imageAdapter = ImageListRecyclerViewAdapter(context)
    }

    //region View - LifeCycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment's own view is not attached yet, so the toolbar is looked up in the inflated layout
        val root = inflater.inflate(R.layout.fragment_gallery, container, false)
        (activity as AppCompatActivity).setSupportActionBar(root.findViewById<Toolbar>(R.id.toolbar))

        // Presenter is created once the config can be read; onResume calls it, so onCreateView
        // must have run first.
        presenter = ImagePickerPresenter(this, context, config)
        return root

    }

    private lateinit var videoplayer: CustomVideoPlayer
    private var isFitWIdth = false
    private var adjustByHeight = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoplayer = view.findViewById<View>(R.id.videoplayer) as CustomVideoPlayer
        progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar
        // Runs after videoplayer and progressBar are assigned because the click and selection
        // handlers it wires up use both.
        init()
    }
    private fun init() {
        // Any exception stops the binding of every later view in this block and is only printed.
        try {
            requireView().findViewById<ImageCropperView>(R.id.galleryImageView).setAvatarMode(false)

            (requireView().findViewById<Spinner>(R.id.spinnerDirectory).apply {
                adapter = albumAdapter
                tag = Tag.SPINNER_ALBUM
                onItemSelectedListener = this@GalleryFragment
            })

            (requireView().findViewById<EmptySupportedRecyclerView>(R.id.recycler_view).apply {
                setHasFixedSize(true)
                tag = Tag.IMAGE
                adapter = imageAdapter
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(context, 4)
                addOnItemTouchListener(RecyclerTouchListener(context,
                    requireView().findViewById<EmptySupportedRecyclerView>(R.id.recycler_view),
                    object : ClickListener {
                        override fun onClick(view: View, position: Int) {
                            // A tap makes the tapped cell the selection and previews it.
                            setThumbView(imageAdapter.getItem(position))
                        }

                        override fun onLongClick(view: View, position: Int) {
                        }
                    }))
                emptyView = requireView().findViewById<ConstraintLayout>(R.id.view_empty)
            })
            if (config.noImage != null) requireView().findViewById<ImageView>(R.id.image_empty)
                .setImageDrawable(config.noImage)
            requireView().findViewById<Button>(R.id.button_setting).apply {
                val packageName = config.packageName
                // Hidden when there is no package name, matching the null and empty checks in
                // onClick.
                visibility = if (packageName.isNullOrEmpty()) View.GONE else View.VISIBLE
                tag = Tag.BUTTON_SETTING
                setOnClickListener(this@GalleryFragment)
            }
            requireView().findViewById<TextView>(R.id.ivClose).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
            requireView().findViewById<ImageButton>(R.id.rezoom).setOnClickListener(this)
            // Only a drag listener is set on the cropper; onDrag hides the app bar for it.
            requireView().findViewById<ImageCropperView>(R.id.galleryImageView).setOnDragListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //endregion
    //region View - Callback
    override fun scrollToTop() {
        requireView().findViewById<EmptySupportedRecyclerView>(R.id.recycler_view).smoothScrollToPosition(0)
    }

    override fun clearAlbums() {
        albumAdapter.clear()
    }

    override fun addAlbums(items: List<Album>) {
        // Only folder names go into the spinner, so a spinner position is the index of the album
        // in the list passed here.
        albumAdapter.addAll(items.mapTo(ArrayList(items.size)) { it.folderName })
        albumAdapter.notifyDataSetChanged()
    }

    override fun clearImages() {
        imageAdapter.clear()
    }

    override fun addImages(items: List<FileCursor>) {
        imageAdapter.addAll(items)
        // The first item is previewed at once, so selectedFile is non-null whenever a non-empty
        // batch has arrived.
        if (items.isNotEmpty()) {
            setThumbView(items.get(0))
        }
    }

    override fun finishPickImages(items: List<FileCursor>) {
    }

    /**
     * Shows the permission overlay; the image is replaced only when the config supplies a
     * drawable.
     */
    override fun showPermissionDenied() {
        requireView().findViewById<ConstraintLayout>(R.id.view_permission_denied).visibility = View.VISIBLE
        if (config.noPermission != null)
            requireView().findViewById<ImageView>(R.id.image_permission_denied).setImageDrawable(config.noPermission)
        if (config.noPermissionText != null) {
            requireView().findViewById<ImageView>(R.id.image_permission_denied).setImageDrawable(config.noPermission)

        }

    }

    override fun hidePermissionDenied() {
        requireView().findViewById<ConstraintLayout>(R.id.view_permission_denied).visibility = View.GONE
    }

    /**
     * Both branches request READ_EXTERNAL_STORAGE with the PICK_IMAGE code; nothing is requested
     * when the fragment has no activity.
     */
    override fun requestPermissions() {
        activity?.let {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    it, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    it, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), RequestCode.PICK_IMAGE.rawValue
                )
            } else {
                ActivityCompat.requestPermissions(
                    it, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), RequestCode.PICK_IMAGE.rawValue
                )
            }
        }
    }
    //endregion

    //region Override AdapterView.OnItemSelectedListener
    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        when (adapterView?.tag) {
            Tag.SPINNER_ALBUM -> {
                // The spinner position is forwarded unchanged to the presenter.
                presenter.albumSelected(position)
            }
            else -> {

            }
        }
    }

    //endregion
    //region Override View.OnClickListener
    override fun onClick(view: View) {
        // Dispatch goes by view id; each of these views registers this fragment as its click
        // listener in init.
        when (view.id) {
            R.id.button_setting -> {
                val packageName = config.packageName
                if (packageName != null) {
                    (if (packageName.isNotEmpty()) packageName else null)?.let {
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.parse("package:$it")
                            activity?.startActivity(this)
                        }
                    }
                }
            }
            R.id.galleryImageView -> setExpanded(true, true)
            R.id.ivClose -> requireActivity().onBackPressed()
            R.id.rezoom -> rescale()
            // Next stops and releases the player, then crops the selection and hands it on.
            R.id.tvNext -> try {
                videoplayer.pause()
                videoplayer.stop()
                videoplayer.releasePlayer()
                Log.w("Gallaery pause >", "called")
                cropImage()

            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        // Every drag event on the cropper hides the app bar; returning true keeps the cropper
        // receiving the rest of the drag. A null view would throw here.
        when (v!!.id) {
            R.id.galleryImageView ->{
                requireView().findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
                return true
            }
            else -> return false
        }
    }
    //endregion
    //region Private function

    private fun setExpanded(expanded: Boolean, animate: Boolean) {
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(expanded, animate)
    }

    /**
     * IOException is declared, but the save itself is asynchronous and reports through the
     * ICallback.
     */
    @Throws(IOException::class)
    fun cropImage() {
        // Requires a selection (selectedFile is non-null after any thumbnail is shown); an empty
        // path does nothing and produces no output.
        // A video is passed on as it is: the host sends ".mp4" outputs straight to upload.
        if (selectedFile!!.path.endsWith(".mp4")) {
            mOutputUri = selectedFile!!.path
            didClickNextButton!!.invoke()
        } else if (selectedFile!!.path.length > 0) {
            // The cropper's current state must be non-null, which means an image has to be loaded
            // in it.
            val state = requireView().findViewById<ImageCropperView>(R.id.galleryImageView).state
            // Rotation and scaling are done by MediaUtil from the source path and the cropper
            // state, with 1800 passed as its last argument.
            val bs = MediaUtil.rotateAndScaleBragImage(requireContext(), selectedFile!!.path, state!!, 1800)
            // The output goes to a new temporary file with prefix "IMG_" and suffix ".jpg".
            val outputPic = CameraUtil.makeTempFile(requireActivity(), null, "IMG_", ".jpg")
            ImageUtil.saveToDiskAsync(bs, outputPic, object : ICallback {
                override fun done(e: Exception?) {
                    if (e == null) {
                        // Only on a successful save are the URI set and the host called; a failed
                        // save is printed and the host is never notified.
                        mOutputUri = Uri.fromFile(outputPic).toString()
                        didClickNextButton!!.invoke()
                    }
                    else{
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    private lateinit var progressBar: ProgressBar
    //endregion
    override fun finish() {
        activity?.finish()
    }

    /**
     * Makes the item the selection and switches the preview by the ".mp4" suffix alone, so any
     * other extension is treated as an image.
     */
    private fun setThumbView(item: FileCursor) {
        selectedFile = item
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
        if (!item.path.endsWith(".mp4")) {
            // Playback is paused only if the player was built, since a player that was never built
            // has nothing to pause.
            if(videoplayer.isAlreadyBuild())
                videoplayer.pausePlayBack()
            videoplayer.gone()
            requireView().findViewById<ImageView>(R.id.btn_playVideo).gone()
            requireView().findViewById<ImageButton>(R.id.rezoom).visible()
            requireView().findViewById<ImageCropperView>(R.id.galleryImageView).visible()
            // The cropper loads the image from a file URI built from the path.
            requireView().findViewById<ImageCropperView>(R.id.galleryImageView).setImageUri(Uri.fromFile(File(item.path)))
        } else {
            /**
             * video
             */
            isFitWIdth = false
            // This branch resets isFitWIdth to false, so the next rezoom tap applies the fit-width
            // setting first.
            videoplayer.visible()
            requireView().findViewById<ImageCropperView>(R.id.galleryImageView).gone()
            requireView().findViewById<ImageButton>(R.id.rezoom).visible()
            // The progress bar stays visible until onPlayEvent hides it.
            progressBar.visible()
            val videoUri = Uri.fromFile(File(item.path)).toString()
            // The player is built once, on the first video; the play-button listener is also
            // attached only then.
            if (!videoplayer.isAlreadyBuild()) {
                videoplayer.setMediaUrl(videoUri, null).enableSquareVideo(true).enableAutoMute(false)
                    .enableAutoPlay(true).hideControllers(true)
                    .setOnPlaybackListener(object : CustomVideoPlayer.PlaybackListener {
                        override fun onPauseEvent() {
                            Log.d("Video Player", "video pause")
                            // The play button is shown whenever playback pauses or completes and
                            // hidden while it plays.
                            requireView().findViewById<ImageView>(R.id.btn_playVideo).visible()
                        }

                        override fun onPlayEvent() {
                            Log.d("Video Player", "video play")
                            requireView().findViewById<ImageView>(R.id.btn_playVideo).gone()
                            progressBar.gone()
                        }

                        override fun onCompleted() {
                            Log.d("Video Player", "video complete")
                            requireView().findViewById<ImageView>(R.id.btn_playVideo).visible()
                        }
                    }).build()
                requireView().findViewById<ImageView>(R.id.btn_playVideo).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        requireView().findViewById<ImageView>(R.id.btn_playVideo).gone()
                        // Tapping the overlay button hides it and resumes playback.
                        videoplayer.play()
                    }
                })
            } else {
                // For a player that is already built, only the media source is swapped instead of
                // building a new player.
                videoplayer.pausePlayBack()
                videoplayer.changeMediaSource(videoUri, "")
            }
        }

    }

    /**
     * The player is stopped and released with the view; onViewCreated looks up a fresh one when
     * the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            videoplayer.stop()
            videoplayer.releasePlayer()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause and restart follow the fragment lifecycle, but only for a player that has already
        // been built.
        if (videoplayer.isAlreadyBuild()) videoplayer.pausePlayBack()
    }

    override fun onResume() {
        super.onResume()
        // The presenter is resumed every time the fragment resumes, not only the first time.
        presenter.resume()
        if (videoplayer.isAlreadyBuild()) videoplayer.startPlayBack()

    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * Toggles between two modes. First tap: fit type 1 and no player padding. Second tap: fit type
     * -1 and 80 px padding on the player's left and right.
     */
    private fun rescale() {
        if (!isFitWIdth) {
            requireView().findViewById<ImageCropperView>(R.id.galleryImageView).setFitType(1)
            videoplayer.setPadding(0, 0, 0, 0)
            isFitWIdth = true

        } else {
            videoplayer.setPadding(80, 0, 80, 0)
            requireView().findViewById<ImageCropperView>(R.id.galleryImageView).setFitType(-1)
            isFitWIdth = false
        }
    }
}
