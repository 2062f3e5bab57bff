package com.dalnebex.responses.GetSettingResponse;

/**
 * The s3 block of the settings payload. The app reads none of its values, so none are kept.
 */
public class S3 {
}
