package com.dalnebex.modules.S3Transfer;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Reads the dimensions of the first video track in a media file.
 * Returns (-1, -1) when no video track is found or the file can't be read.
 */

public class XtractMpeg {

    /**
     * Any Exception, including the FileNotFoundException thrown below, is caught and mapped to
     * (-1, -1). Callers never get an IOException despite the throws clause.
     */
    public static VDim readVideoSize(File video) throws IOException {
        MediaExtractor extractor = null;
        try {
            // The MediaExtractor error messages aren't very useful.  Check to see if the input
            // file exists so we can throw a better one if it's not there.
            if (!video.canRead()) {
                // This is caught below, so it only shortens the path to (-1, -1).
                throw new FileNotFoundException("Unable to read " + video);
            }

            int trackIndex = -1;

            extractor = new MediaExtractor();
            extractor.setDataSource(video.toString());

            // Choose the first video track
            trackIndex = selectTrack(extractor); // returns first video track found - or -1 if none found
            if (trackIndex < 0) {
                return new VDim(-1, -1);
            }
            extractor.selectTrack(trackIndex);

            // We know there is a video track in this case, otherwise we would
            // have returned above
            MediaFormat inputFormat = extractor.getTrackFormat(trackIndex);

            // If the width or height key is missing, getInteger throws, and the catch turns that
            // into (-1, -1).
            Log.d("widthHeight", "Video size is " + inputFormat.getInteger(MediaFormat.KEY_WIDTH) + "x" +
                    inputFormat.getInteger(MediaFormat.KEY_HEIGHT));
            return new VDim(inputFormat.getInteger(MediaFormat.KEY_WIDTH), inputFormat.getInteger(MediaFormat.KEY_HEIGHT));
        }
        catch (Exception e)
        {
            // Unreadable file, bad container or missing key all end here. The cause is dropped.
            return new VDim(-1, -1);
        }
        finally
        {
            if (extractor != null) {
                extractor.release();
            }
        }
    }


    /**
     * Selects the video track, if any.
     *
     * @return the track index, or -1 if no video track is found.
     */
    private static int selectTrack(MediaExtractor extractor) {
        // Returns the lowest-index track whose MIME type starts with "video/", so files with audio
        // first still match. Zero tracks gives -1.
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                return i;
            }
        }
        return -1;
    }
}
