/*
 * Builds an Amazon S3 client and holds settings used around media uploads: folder names, content
 * types, file extensions and region strings. makeClient is static. It gets a credentials provider
 * from Util.getCredProvider using the application context and stores it in the shared static
 * field. It then creates a client fixed to the ap-southeast-2 region with transfer acceleration
 * turned on. Static fields are shared across the whole process, so each makeClient call replaces
 * the stored credentials provider.
 */
package com.dalnebex.modules.S3Transfer;

import android.content.Context;
import android.util.Log;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.dalnebex.models.entities.CloudinaryResult;
import com.dalnebex.models.entities.XCloudinaryResult;
import com.dalnebex.models.entities.XVoiceResult;
import com.dalnebex.modules.upload.UploadFragment;

public class S3TransferBuild {
    public static final String TAG = Util.class.getSimpleName();
    static  AWSCredentialsProvider credentialsProvider;
    static  String filelocation;
  static private Context littcontext;
  static XCloudinaryResult resultHolder_profile = null;
    static CloudinaryResult resultHolder_brag = null;
    static XVoiceResult resultHolder_audio = null;
    static  String profileFolder = "profile";
    static String imageFolder = "image";
    static String videoFolder = "video";
    static String audioFolder = "audio";
    static  String requestType ="";
   static String freshGuuid;
  static private UploadFragment upfragX;

  private AWSCredentialsProvider sMobileClient;
  private AmazonS3Client sS3Client;
    public AmazonS3Client getsS3Client() {
        return sS3Client;
    }

  /**
   * regionDefault and regionAPSoutheast2 hold the same string, while makeClient picks its region
   * from the Regions enum instead of these fields.
   */
  String regionDefault = "ap-southeast-2";
  String regionAPSoutheast1 = "ap-southeast-1";
  String regionAPSoutheast2 = "ap-southeast-2";
  String regionUSWest1 = "us-west-1";

  String jpgContentType = "image/jpg";
  String mp4ContentType = "video/mpeg4";

  String jpgExtension = ".jpg";
  String mp4Extension = ".mp4";

  public static AmazonS3 makeClient(Context context) {
      // The application context is passed so the provider is tied to the application rather than
      // to the caller's activity or fragment.
      credentialsProvider = Util.getCredProvider(context.getApplicationContext());

      // Set the region of your S3 bucket
      AmazonS3 s3Client = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.AP_SOUTHEAST_2));
      // Accelerate mode sends requests through the bucket's Transfer Acceleration endpoint, which
      // only works on buckets that have acceleration enabled.
      S3ClientOptions options = S3ClientOptions.builder().setAccelerateModeEnabled(true).build();
      Log.d("S3 video Acceleration enabled:", ((Boolean) options.isAccelerateModeEnabled()).toString());
      s3Client.setS3ClientOptions(options);

      return s3Client;
  }
}
