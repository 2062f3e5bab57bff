package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.Class;
import java.lang.Override;
import java.util.Collections;
import java.util.Set;

/**
 * Found by Glide through reflection (Class.forName with a Context constructor). The app declares
 * no AppGlideModule, so the default options and registry apply; this class only makes
 * Glide.with(...) hand out the generated GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
