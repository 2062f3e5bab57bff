package com.dalnebex.modules.S3Transfer;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

/**
 * Credentials for the media uploads: an Amazon Cognito identity pool (unauthenticated identities) in the bucket's
 * region. The provider caches the identity and its temporary credentials, so one instance serves every client.
 */
public class Util {
    /** The identity pool the uploads sign in to (unauthenticated access). */
    static final String COGNITO_POOL_ID = "ap-southeast-2:6f1c2a4e-3b7d-4c8e-9a15-2d0e7f4b8c31";
    static final Regions COGNITO_POOL_REGION = Regions.AP_SOUTHEAST_2;

    private static AWSCredentialsProvider sCredProvider;

    public static synchronized AWSCredentialsProvider getCredProvider(Context context) {
        if (sCredProvider == null) {
            sCredProvider = new CognitoCachingCredentialsProvider(context.getApplicationContext(), COGNITO_POOL_ID, COGNITO_POOL_REGION);
        }
        return sCredProvider;
    }
}
