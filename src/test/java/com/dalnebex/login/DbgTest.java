package com.dalnebex.login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test public void dbg() throws Exception {
        System.out.println("DBG provider " + org.joda.time.DateTimeZone.getProvider().getClass());
        System.out.println("DBG app " + RuntimeEnvironment.getApplication().getClass());
        android.content.pm.ProviderInfo pi = RuntimeEnvironment.getApplication().getPackageManager().getProviderInfo(new android.content.ComponentName("com.dalnebex", "androidx.startup.InitializationProvider"), android.content.pm.PackageManager.GET_META_DATA);
        System.out.println("DBG pi " + pi + " meta " + (pi.metaData == null ? null : pi.metaData.keySet()));
    }
}
