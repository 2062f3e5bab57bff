package com.dalnebex.modules.S3Transfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.dalnebex.App;
import com.dalnebex.models.entities.CloudinaryResult;
import com.dalnebex.models.entities.CommentType;
import com.dalnebex.models.entities.UploadStatus;
import com.dalnebex.models.entities.XCloudinaryResult;
import com.dalnebex.models.entities.XVoiceResult;
import com.dalnebex.modules.brag.BragEditFragment;
import com.dalnebex.modules.comments.CommentsFragment;
import com.dalnebex.modules.comments.NestedCommentsFragment;
import com.dalnebex.modules.stories.UploadStoriesFragment;
import com.dalnebex.modules.upload.UploadFragment;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads the app's media to the S3 bucket with the client from S3TransferBuild.makeClient: profile photos to
 * profile/, post images to image/, videos (with their cover at the same key, .jpg) to video/, voice recordings to
 * audio/. Uploads run one at a time off the main thread; each outcome comes back on the main thread through
 * ASuccess (stored), AFailure (S3 refused it), AError (no answer); AProgress gets the percentage sent.
 * Results are written where the screens read them: the XCloudinaryResult / CloudinaryResult / XVoiceResult holders
 * (public_id = key without extension, format, version, url) and audioPath (the URL of the last voice caption).
 */
public class LittTransferUtil {
    private static final String TAG = LittTransferUtil.class.getSimpleName();
    /** The bucket the media host serves (virtual-host style: BUCKET.s3-accelerate.amazonaws.com). */
    static final String BUCKET = "app-media";
    private static final S3TransferBuild BUILD = new S3TransferBuild();
    private static final ExecutorService UPLOADS = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** URL of the voice caption uploaded with the last post ("" when it had none). */
    public static String audioPath = "";

    /** Profile photo ("P"): fills the holder and calls its completion callback with the status. */
    public static void uploadtos3P(Context context, File file, String type, XCloudinaryResult result) {
        final Context app = appContext(context);
        final String id = S3TransferBuild.profileFolder + "/" + newId();
        final String key = id + BUILD.jpgExtension;
        upload(app, file, key, BUILD.jpgContentType,
                () -> {
                    if (result == null) return;
                    result.setPublic_id(id);
                    result.setFormat("jpg");
                    result.setVersion(String.valueOf(System.currentTimeMillis() / 1000));
                    finish(result, UploadStatus.SUCCESS);
                },
                () -> finish(result, UploadStatus.FAILURE),
                () -> finish(result, UploadStatus.ERROR),
                progress -> Log.d(TAG, "profile photo " + progress + "%"));
    }

    /** Voice bio ("A"): voiceCaptionPath gets the URL, then the holder's completion callback runs. */
    public static void uploadAccomapnyingAudio(Context context, File file, String type, XVoiceResult result) {
        Context app = appContext(context);
        final String key = audioKey(file);
        upload(app, file, key, audioContentType(file),
                () -> {
                    if (result == null) return;
                    result.setVoiceCaptionPath(url(app, key));
                    finish(result, UploadStatus.SUCCESS);
                },
                () -> finish(result, UploadStatus.FAILURE),
                () -> finish(result, UploadStatus.ERROR),
                progress -> Log.d(TAG, "voice bio " + progress + "%"));
    }

    /** Voice comment: posted as an audio comment whose text is the recording's URL. */
    public static void uploadtos3Comment(Context context, File file, String type, CommentsFragment fragment) {
        Context app = appContext(context);
        final String key = audioKey(file);
        upload(app, file, key, audioContentType(file),
                () -> {
                    if (fragment.isAdded()) fragment.submitComment(url(app, key), new CommentType().getAudio());
                },
                () -> failed(app), () -> failed(app), progress -> Log.d(TAG, "voice comment " + progress + "%"));
    }

    /** Voice reply: posted as an audio reply whose text is the recording's URL. */
    public static void uploadtos3NestedComment(Context context, File file, String type, NestedCommentsFragment fragment) {
        Context app = appContext(context);
        final String key = audioKey(file);
        upload(app, file, key, audioContentType(file),
                () -> {
                    if (fragment.isAdded()) fragment.submitComment(url(app, key), new CommentType().getAudio());
                },
                () -> failed(app), () -> failed(app), progress -> Log.d(TAG, "voice reply " + progress + "%"));
    }

    /** Voice caption of an existing post: handed to the edit screen, which saves it with the caption. */
    public static void uploadtos3VoiceCaption(Context context, File file, String type, BragEditFragment fragment) {
        Context app = appContext(context);
        final String key = audioKey(file);
        upload(app, file, key, audioContentType(file),
                () -> {
                    if (fragment.isAdded()) fragment.updateBragVoice(url(app, key));
                },
                () -> failed(app), () -> failed(app), progress -> Log.d(TAG, "voice caption " + progress + "%"));
    }

    /** A new post: its voice caption (if any), its media ("V" video with cover, else image), then publishBrag. */
    public static void uploadtos3M(Context context, File media, File cover, String type, CloudinaryResult result,
                                   UploadFragment fragment, File soundFile, XVoiceResult voiceCaptionHolder) {
        uploadPost(appContext(context), media, cover, type, result, soundFile, voiceCaptionHolder, () -> {
            if (fragment.isAdded()) fragment.publishBrag();
        });
    }

    /** A new story: as uploadtos3M, then the story screen's publishBrag. */
    public static void uploadtos3MStories(Context context, File media, File cover, String type, CloudinaryResult result,
                                          UploadStoriesFragment fragment, File soundFile, XVoiceResult voiceCaptionHolder) {
        uploadPost(appContext(context), media, cover, type, result, soundFile, voiceCaptionHolder, () -> {
            if (fragment.isAdded()) fragment.publishBrag();
        });
    }

    private static void uploadPost(Context app, File media, File cover, String type, CloudinaryResult result,
                                   File soundFile, XVoiceResult voiceCaptionHolder, ASuccess published) {
        boolean video = "V".equals(type);
        String id = (video ? S3TransferBuild.videoFolder : S3TransferBuild.imageFolder) + "/" + newId();
        String key = id + (video ? BUILD.mp4Extension : BUILD.jpgExtension);
        final VDim[] dims = {null};
        if (video) UPLOADS.execute(() -> dims[0] = dimensions(media));
        ASuccess media_ = () -> upload(app, media, key, video ? BUILD.mp4ContentType : BUILD.jpgContentType, () -> {
                    if (result != null) {
                        result.setPublic_id(id);
                        result.setFormat(video ? "mp4" : "jpg");
                        result.setVersion(String.valueOf(System.currentTimeMillis() / 1000));
                        result.setUrl(url(app, key));
                        if (video) {
                            VDim dim = dims[0];
                            result.setWidth(String.valueOf(dim.width));
                            result.setHeight(String.valueOf(dim.height));
                        }
                    }
                    if (video && cover != null && cover.exists()) {
                        upload(app, cover, id + BUILD.jpgExtension, BUILD.jpgContentType, published, published::successExecute, published::successExecute,
                                progress -> Log.d(TAG, "cover " + progress + "%"));
                    } else {
                        published.successExecute();
                    }
                },
                () -> failed(app), () -> failed(app), progress -> Log.d(TAG, "post media " + progress + "%"));
        audioPath = "";
        if (soundFile != null && soundFile.exists()) {
            String soundKey = audioKey(soundFile);
            upload(app, soundFile, soundKey, audioContentType(soundFile), () -> {
                audioPath = url(app, soundKey);
                if (voiceCaptionHolder != null) {
                    voiceCaptionHolder.setVoiceCaptionPath(audioPath);
                    voiceCaptionHolder.setStatus(UploadStatus.SUCCESS);
                }
                media_.successExecute();
            }, () -> failed(app), () -> failed(app), progress -> Log.d(TAG, "voice caption " + progress + "%"));
        } else {
            media_.successExecute();
        }
    }

    /**
     * Sends the file to the bucket under key on the upload thread, then runs one of the callbacks on the main thread.
     */
    static void upload(Context app, File file, String key, String contentType,
                       ASuccess success, AFailure failure, AError error, AProgress progress) {
        UPLOADS.execute(() -> {
            try {
                AmazonS3 client = S3TransferBuild.makeClient(app);
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType(contentType);
                metadata.setContentLength(file.length());
                PutObjectRequest request = new PutObjectRequest(BUCKET, key, file).withMetadata(metadata);
                final long total = Math.max(1, file.length());
                final long[] sent = {0};
                request.setGeneralProgressListener(event -> {
                    if (event.getBytesTransferred() > 0) {
                        sent[0] += event.getBytesTransferred();
                        progress.progrssedSofar((int) Math.min(100, sent[0] * 100 / total));
                    }
                });
                client.putObject(request);
                MAIN.post(success::successExecute);
            } catch (AmazonServiceException e) {
                Log.e(TAG, "S3 refused " + key + ": " + e.getErrorMessage());
                MAIN.post(failure::failureExecute);
            } catch (Exception e) {
                Log.e(TAG, "upload of " + key + " failed", e);
                MAIN.post(error::errorExecute);
            }
        });
    }

    private static void finish(XCloudinaryResult result, UploadStatus status) {
        if (result == null) return;
        result.setStatus(status);
        if (result.getCompletionCallback() != null) result.getCompletionCallback().invoke(status, result);
    }

    private static void finish(XVoiceResult result, UploadStatus status) {
        if (result == null) return;
        result.setStatus(status);
        if (result.getCompletionCallback() != null) result.getCompletionCallback().invoke(status, result);
    }

    private static void failed(Context app) {
        Toast.makeText(app, "Upload failed. Please try again.", Toast.LENGTH_LONG).show();
    }

    private static VDim dimensions(File video) {
        try {
            return XtractMpeg.readVideoSize(video);
        } catch (Exception e) {
            return new VDim(-1, -1);
        }
    }

    private static String url(Context app, String key) {
        return ((com.amazonaws.services.s3.AmazonS3Client) S3TransferBuild.makeClient(app)).getResourceUrl(BUCKET, key);
    }

    private static String audioKey(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return S3TransferBuild.audioFolder + "/" + newId() + (dot >= 0 ? name.substring(dot) : ".mp3");
    }

    private static String audioContentType(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".m4a") || name.endsWith(".aac") || name.endsWith(".mp4")) return "audio/mp4";
        if (name.endsWith(".3gp")) return "audio/3gpp";
        return "audio/mpeg";
    }

    private static String newId() {
        return UUID.randomUUID().toString();
    }

    private static Context appContext(Context context) {
        return context != null ? context.getApplicationContext() : App.Companion.getInstance();
    }
}
