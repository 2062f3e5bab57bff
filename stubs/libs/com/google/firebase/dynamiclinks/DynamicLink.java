// Stand-in for Firebase Dynamic Links (served 18.0.0 lacks the ktx-era getters the code uses): a long dynamic link built locally.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * A dynamic link: the domain prefix with the deep link and the platform parameters as query
 * parameters, e.g. {@code https://links.example/?link=<encoded deep link>&apn=<package>}.
 */
public final class DynamicLink {

    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Android app that opens the link: "apn" (package name). */
    public static final class AndroidParameters {
        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }

        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }
    }

    /** iOS app that opens the link: "ibi" (bundle id) and "isi" (App Store id). */
    public static final class IosParameters {
        public static final class Builder {
            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public String getAppStoreId() {
                return appStoreId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId);
            }
        }

        final String bundleId;
        final String appStoreId;

        IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }
    }

    /** Collects the parts of a link; obtained from FirebaseDynamicLinks.createDynamicLink(). */
    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;

        Builder() {
        }

        public Uri getLink() {
            return link;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public String getDomainUriPrefix() {
            return domainUriPrefix;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        /**
         * Builds the long link.
         *
         * @throws IllegalArgumentException when the domain prefix or the deep link is missing
         */
        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                throw new IllegalArgumentException("Missing domain uri prefix");
            }
            if (link == null) {
                throw new IllegalArgumentException("Missing deep link");
            }
            Uri prefix = Uri.parse(domainUriPrefix);
            String path = prefix.getPath();
            Uri.Builder b = prefix.buildUpon()
                    .path(path == null || path.isEmpty() ? "/" : path)
                    .appendQueryParameter("link", link.toString());
            if (androidParameters != null && androidParameters.packageName != null) {
                b.appendQueryParameter("apn", androidParameters.packageName);
            }
            if (iosParameters != null) {
                if (iosParameters.bundleId != null) {
                    b.appendQueryParameter("ibi", iosParameters.bundleId);
                }
                if (iosParameters.appStoreId != null) {
                    b.appendQueryParameter("isi", iosParameters.appStoreId);
                }
            }
            return new DynamicLink(b.build());
        }

        /**
         * There is no link-shortening server: the task completes at once with the long link as
         * the short link, or fails when the link cannot be built.
         */
        public com.google.android.gms.tasks.Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                final Uri uri = buildDynamicLink().getUri();
                return com.google.android.gms.tasks.Tasks.forResult((ShortDynamicLink) () -> uri);
            } catch (IllegalArgumentException e) {
                return com.google.android.gms.tasks.Tasks.forException(e);
            }
        }
    }
}
