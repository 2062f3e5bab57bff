/*
 * Tests the Room user cache with real server data. Profiles are fetched through TestSupport,
 * turned into User entities with the app's own Moshi setup, and then written and read through
 * UserDao. The single test covers insert, ignoring a duplicate, refresh replacing the whole table,
 * and resetting the database.
 */
package com.dalnebex.login;

import android.app.Application;

import com.dalnebex.TestSupport;
import com.dalnebex.core.di.CoreModule;
import com.dalnebex.injections.AppModule;
import com.dalnebex.models.AppDatabase;
import com.dalnebex.models.dao.UserDao;
import com.dalnebex.models.entities.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.moshi.JsonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

/** Users as the server describes them, cached in the app's Room database. */
@RunWith(RobolectricTestRunner.class)
public class UserCacheTest {

    private static User profileOf(TestSupport.Account viewer, String username) throws Exception {
        JsonObject q = new JsonObject();
        q.addProperty("username", username);
        JsonObject data = TestSupport.ok(TestSupport.call("users/profile", "user-profile", viewer.token, q)).getAsJsonObject("data");
        // Going through Gson to JSON text and back through Moshi gives a User built exactly as the
        // app's network layer would build it.
        JsonAdapter<User> users = new CoreModule().provideMoshi().adapter(User.class);
        return users.fromJson(new Gson().toJson(data));
    }

    @Test
    public void serverUsersAreCachedKeptAndRefreshed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The database comes from the app's own module, so the DAO runs with the app's
        // configuration.
        AppDatabase db = new AppModule().provideDatabase(app);
        UserDao dao = db.userDao();
        TestSupport.Account a = TestSupport.newAccount("cacheA");
        TestSupport.Account b = TestSupport.newAccount("cacheB");
        User userA = profileOf(a, a.username);
        User userB = profileOf(a, b.username);

        dao.insert(userA);
        User cached = dao.getUserWithId(a.userId);
        assertEquals(userA, cached);

        // a second insert of the same user keeps the first row (IGNORE)
        User renamed = profileOf(a, a.username);
        renamed.setName("Someone Else");
        dao.insert(renamed);
        assertEquals(userA.getName(), dao.getUserWithId(a.userId).getName());

        // Refresh replaces the table's contents: after refreshing with only B, A's row is gone and
        // B is found by name.
        dao.refresh(Arrays.asList(userB));
        assertNull(dao.getUserWithId(a.userId));
        assertEquals(Collections.singletonList(userB), dao.getUsersWithName(b.username));

        // After the reset even B is gone; the database is closed last so the DAO calls before it
        // still work.
        db.resetDao();
        assertNull(dao.getUserWithId(b.userId));
        db.close();
    }
}
