/*
 * Stores User records in the SQLite table user_table through Room and reads them back. Write
 * statements are built once in the constructor. Both insert overloads share one INSERT OR IGNORE
 * adapter. deleteAllUsers and the four-argument update each take a shared statement, bind it, run
 * it inside a transaction and release it. The list update and refresh wrap the inherited methods
 * in one transaction. The three reads issue SELECT queries and turn cursor rows into User objects
 * by looking up columns by name. getAllUsers wraps this in LiveData, while the other two reads run
 * at once on the calling thread.
 */
package com.dalnebex.models.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalnebex.models.entities.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for user_table. Column order must agree in three places: the INSERT column list, the bind
 * indices 1 to 43 in bind(), and the argument order of the User constructor used by every read
 * method. Changing one without the others silently stores or loads values in the wrong fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // The database every statement here is compiled against. Each method also uses it to open and
  // close its transaction, and getAllUsers uses its invalidation tracker to learn when user_table
  // changes.
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE text and the binder that copies one User into its placeholders.
  // Both insert overloads call it, so any change to the column list affects them alike.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Shared holder for the delete-everything statement. acquire() hands out a compiled statement
  // and release() returns it, so repeated calls can reuse one compiled statement instead of
  // preparing the SQL every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  // Shared holder for the four-placeholder UPDATE used by update(String, String, String, String).
  // It follows the same acquire, bind, execute and release cycle as the delete holder.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Only the three statement holders are built here. None of their SQL runs until a DAO method
  // uses them, so constructing the DAO touches no rows.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is tied to __db, so its statement is compiled on that database. createQuery
    // supplies the SQL, and bind fills it for each User passed to insert.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE means a row that clashes on a unique or primary key is skipped and the
        // stored row kept unchanged. For a row that is written, fields left null on the User
        // become NULL in the table. The 43 names here pair with the 43 placeholders, and bind()
        // must fill index n with the nth name.
        return "INSERT OR IGNORE INTO `user_table` (`id`,`user_id`,`name`,`username`,`email`,`type`,`login_type`,`age`,`gender`,`mobile_country_code`,`mobile_number`,`img_id`,`profile_version`,`profile_image`,`user_image`,`bio`,`api_token`,`voice_bio`,`dob`,`brags`,`followers`,`following`,`likes`,`youFollowThem`,`pending`,`declined`,`isOwner`,`user_qrcode`,`is_show_advt`,`country_selected`,`image_url`,`autoplay`,`is_vip`,`pending_vip`,`privacy`,`blocked`,`isFollowingYou`,`can_unblock`,`is_mobile_number_verified`,`merchant`,`isFollowed`,`activeStory`,`background_image_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each User handed to insert(), with the statement already compiled from
      // createQuery. Nullable boxed fields are tested before binding so that a null becomes SQL
      // NULL. Unboxing a null Long or Integer straight into bindLong would throw a
      // NullPointerException instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A User whose getId() returns null binds NULL at index 1, while one returning 7 binds the
        // long 7.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          // Text fields go through bindString, which takes the String as it is. An empty string is
          // stored as an empty string, not as NULL.
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getLogin_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogin_type());
        }
        if (value.getAge() == null) {
          stmt.bindNull(8);
        } else {
          // Age is a boxed Integer that bindLong widens to long. So 30 is stored as the integer
          // 30, and the read methods bring it back through getInt.
          stmt.bindLong(8, value.getAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGender());
        }
        if (value.getMobile_country_code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobile_country_code());
        }
        if (value.getMobile_number() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMobile_number());
        }
        if (value.getImg_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImg_id());
        }
        if (value.getProfile_version() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProfile_version());
        }
        if (value.getProfile_image() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProfile_image());
        }
        if (value.getUser_image() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUser_image());
        }
        if (value.getBio() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBio());
        }
        if (value.getApi_token() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getApi_token());
        }
        if (value.getVoice_bio() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVoice_bio());
        }
        if (value.getDob() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDob());
        }
        // The counters from brags through declined follow the same rule: null becomes NULL and any
        // number is stored as a plain integer. The readers test isNull before getInt, so a NULL
        // counter comes back as null rather than as a number.
        if (value.getBrags() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getBrags());
        }
        if (value.getFollowers() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getFollowers());
        }
        if (value.getFollowing() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getFollowing());
        }
        if (value.getLikes() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getLikes());
        }
        if (value.getYouFollowThem() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getYouFollowThem());
        }
        if (value.getPending() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getPending());
        }
        if (value.getDeclined() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getDeclined());
        }
        // isOwner is a Boolean, which SQLite has no type for, so it is first turned into an
        // Integer: true becomes 1, false becomes 0 and null stays null. The readers undo this by
        // treating any nonzero value as true.
        final Integer _tmp;
        if (value.isOwner() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOwner() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp);
        }
        if (value.getUser_qrcode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUser_qrcode());
        }
        // Unlike isOwner, is_show_advt and the flag-like fields after it arrive as Integers and
        // are stored as given, with no mapping to 0 or 1. A value of 2 is stored and read back as
        // 2.
        if (value.is_show_advt() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.is_show_advt());
        }
        if (value.getCountry_selected() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCountry_selected());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getImage_url());
        }
        if (value.getAutoplay() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getAutoplay());
        }
        if (value.is_vip() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.is_vip());
        }
        if (value.getPending_vip() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getPending_vip());
        }
        if (value.getPrivacy() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPrivacy());
        }
        if (value.getBlocked() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getBlocked());
        }
        if (value.isFollowingYou() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.isFollowingYou());
        }
        if (value.getCan_unblock() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getCan_unblock());
        }
        // This field has no null check, so its getter's value is bound directly. The read methods
        // likewise fetch it with getInt and no isNull test, so it always reaches the User
        // constructor as a plain int.
        stmt.bindLong(39, value.is_mobile_number_verified());
        if (value.getMerchant() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getMerchant());
        }
        if (value.isFollowed() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.isFollowed());
        }
        if (value.getActiveStory() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getActiveStory());
        }
        // Each of the three read methods repeats its own column-to-field mapping instead of
        // sharing one. A new column must therefore be added to each of them as well as to this
        // binder.
        if (value.getBackground_image_id() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getBackground_image_id());
        }
      }
    };
    // Built like the update holder below. Its SQL has no placeholders, so deleteAllUsers can
    // execute it without binding anything.
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of user_table in one statement. An already empty table is not an error.
        final String _query = "delete from user_table";
        return _query;
      }
    };
    // The placeholder order is username, profile_image, user_image, then user_id. This differs
    // from the parameter order of update(userId, userName, profile_image, user_image), which binds
    // by this SQL order, so index 4 receives userId.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update user_table set username= ?, profile_image = ?, user_image = ? where user_id= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<User> users) {
    // Fails fast when called from inside a Room suspending transaction, where this blocking call
    // is not allowed. No statement has been touched yet at that point.
    __db.assertNotSuspendingTransaction();
    // The writes commit only if setTransactionSuccessful is reached before endTransaction.
    // Otherwise endTransaction rolls them back.
    __db.beginTransaction();
    try {
      // One INSERT OR IGNORE per element, all inside the surrounding transaction. An empty list
      // writes nothing and still commits.
      __insertionAdapterOfUser.insert(users);
      // Reached only if no insert threw. Key conflicts do not throw under OR IGNORE, so a failure
      // here is some other database error. In that case this line is skipped and every row already
      // written from the list is rolled back. For example, with three users and an error on the
      // second, the first is undone too.
      __db.setTransactionSuccessful();
    } finally {
      // Kept in finally so the transaction is closed even when insert throws. Otherwise the
      // connection would stay inside an unfinished transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting user is skipped without error. The method returns nothing, so a caller
      // cannot tell from it whether the row was written or ignored.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<User> users) {
    // Wraps the inherited update(List) in one transaction. Whatever that method writes on __db
    // commits together, or none of it commits if it throws.
    __db.beginTransaction();
    try {
      // UserDao_Impl.super picks the superclass body explicitly. A plain update(users) call here
      // would re-enter this override and recurse without end.
      UserDao_Impl.super.update(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void refresh(final List<User> users) {
    __db.beginTransaction();
    try {
      // Same wrapping as update(List): the inherited refresh runs inside one transaction, and its
      // writes roll back together if it throws.
      UserDao_Impl.super.refresh(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUsers() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends. It returns to its holder whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
    __db.beginTransaction();
    try {
      // On commit, observers of user_table such as getAllUsers() are notified and re-query, and they
      // see an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUsers.release(_stmt);
    }
  }

  // Changes username, profile_image and user_image on every row whose user_id equals userId, in
  // one transaction. All other columns are left untouched.
  @Override
  public void update(final String userId, final String userName, final String profile_image,
      final String user_image) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before beginTransaction, because only the execution needs to run inside the
    // transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // A null userName, profile_image or user_image binds NULL, so that column is cleared rather
    // than left as it was. For example, update("u1", null, "p.png", null) stores NULL in username
    // and user_image for user u1.
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (profile_image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profile_image);
    }
    _argIndex = 3;
    if (user_image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user_image);
    }
    _argIndex = 4;
    // A null userId binds NULL, and user_id = NULL is never true in SQL, so no row changes. The
    // empty transaction still commits without error.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows it changed, but this method discards the count,
      // so callers cannot learn whether any user had this user_id. Every row that shares the id is
      // updated, not just one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement goes back to its
      // holder even when the update throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Returns at once without querying. Room's LiveData runs its first query only when it gains an
  // active observer.
  @Override
  public LiveData<List<User>> getAllUsers() {
    final String _sql = "select * from user_table";
    // Acquired once, outside call(), with zero arguments because the SQL has no placeholders. The
    // same query object is reused each time the LiveData runs the query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() whenever user_table is invalidated, for example after insert,
    // update or deleteAllUsers commit. The false argument runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_table"}, false, new Callable<List<User>>() {
      // Each run builds and returns a new list, so observers receive a fresh list object after
      // every change rather than an update to the old one.
      @Override
      public List<User> call() throws Exception {
        // A fresh cursor is opened on every run. The false argument asks DBUtil not to copy the
        // cursor into memory first, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order in which select * returns them does not
          // matter. A missing column makes getColumnIndexOrThrow throw, which ends this run of
          // call().
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "login_type");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfMobileCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_country_code");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
          final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_id");
          final int _cursorIndexOfProfileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfApiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "api_token");
          final int _cursorIndexOfVoiceBio = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_bio");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfBrags = CursorUtil.getColumnIndexOrThrow(_cursor, "brags");
          final int _cursorIndexOfFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "followers");
          final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "following");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
          final int _cursorIndexOfYouFollowThem = CursorUtil.getColumnIndexOrThrow(_cursor, "youFollowThem");
          final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
          final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfUserQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_qrcode");
          final int _cursorIndexOfIsShowAdvt = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_advt");
          final int _cursorIndexOfCountrySelected = CursorUtil.getColumnIndexOrThrow(_cursor, "country_selected");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfPendingVip = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_vip");
          final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfIsFollowingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowingYou");
          final int _cursorIndexOfCanUnblock = CursorUtil.getColumnIndexOrThrow(_cursor, "can_unblock");
          final int _cursorIndexOfIsMobileNumberVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobile_number_verified");
          final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
          final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
          final int _cursorIndexOfActiveStory = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStory");
          final int _cursorIndexOfBackgroundImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_id");
          // Sized from the row count so the list does not have to grow while rows are added. An
          // empty table gives an empty list, never null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and returns
          // false after the last.
          while (_cursor.moveToNext()) {
            final User _item;
            final Long _tmpId;
            // Boxed numeric fields are read with an isNull check first. A NULL cell therefore
            // becomes null in the User rather than whatever number the getter would return for it.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpUser_id;
            // Text columns use getString directly, with no isNull check. The User receives
            // whatever the cursor returns for a NULL cell.
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpLogin_type;
            _tmpLogin_type = _cursor.getString(_cursorIndexOfLoginType);
            final Integer _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            }
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpMobile_country_code;
            _tmpMobile_country_code = _cursor.getString(_cursorIndexOfMobileCountryCode);
            final String _tmpMobile_number;
            _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
            final String _tmpImg_id;
            _tmpImg_id = _cursor.getString(_cursorIndexOfImgId);
            final String _tmpProfile_version;
            _tmpProfile_version = _cursor.getString(_cursorIndexOfProfileVersion);
            final String _tmpProfile_image;
            _tmpProfile_image = _cursor.getString(_cursorIndexOfProfileImage);
            final String _tmpUser_image;
            _tmpUser_image = _cursor.getString(_cursorIndexOfUserImage);
            final String _tmpBio;
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
            final String _tmpApi_token;
            _tmpApi_token = _cursor.getString(_cursorIndexOfApiToken);
            final String _tmpVoice_bio;
            _tmpVoice_bio = _cursor.getString(_cursorIndexOfVoiceBio);
            final String _tmpDob;
            _tmpDob = _cursor.getString(_cursorIndexOfDob);
            final Integer _tmpBrags;
            if (_cursor.isNull(_cursorIndexOfBrags)) {
              _tmpBrags = null;
            } else {
              _tmpBrags = _cursor.getInt(_cursorIndexOfBrags);
            }
            final Integer _tmpFollowers;
            if (_cursor.isNull(_cursorIndexOfFollowers)) {
              _tmpFollowers = null;
            } else {
              _tmpFollowers = _cursor.getInt(_cursorIndexOfFollowers);
            }
            final Integer _tmpFollowing;
            if (_cursor.isNull(_cursorIndexOfFollowing)) {
              _tmpFollowing = null;
            } else {
              _tmpFollowing = _cursor.getInt(_cursorIndexOfFollowing);
            }
            final Integer _tmpLikes;
            if (_cursor.isNull(_cursorIndexOfLikes)) {
              _tmpLikes = null;
            } else {
              _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
            }
            final Integer _tmpYouFollowThem;
            if (_cursor.isNull(_cursorIndexOfYouFollowThem)) {
              _tmpYouFollowThem = null;
            } else {
              _tmpYouFollowThem = _cursor.getInt(_cursorIndexOfYouFollowThem);
            }
            final Integer _tmpPending;
            if (_cursor.isNull(_cursorIndexOfPending)) {
              _tmpPending = null;
            } else {
              _tmpPending = _cursor.getInt(_cursorIndexOfPending);
            }
            final Integer _tmpDeclined;
            if (_cursor.isNull(_cursorIndexOfDeclined)) {
              _tmpDeclined = null;
            } else {
              _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
            }
            final Boolean _tmpIsOwner;
            final Integer _tmp;
            // The stored value for isOwner is read as an Integer and mapped back to a Boolean.
            // NULL gives null, 0 gives false, and any other value, such as 1 or 5, gives true.
            if (_cursor.isNull(_cursorIndexOfIsOwner)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
            }
            if (_tmp == null) {
              _tmpIsOwner = null;
            } else {
              _tmpIsOwner = _tmp != 0;
            }
            final String _tmpUser_qrcode;
            _tmpUser_qrcode = _cursor.getString(_cursorIndexOfUserQrcode);
            final Integer _tmpIs_show_advt;
            if (_cursor.isNull(_cursorIndexOfIsShowAdvt)) {
              _tmpIs_show_advt = null;
            } else {
              _tmpIs_show_advt = _cursor.getInt(_cursorIndexOfIsShowAdvt);
            }
            final String _tmpCountry_selected;
            _tmpCountry_selected = _cursor.getString(_cursorIndexOfCountrySelected);
            final String _tmpImage_url;
            _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            final Integer _tmpAutoplay;
            if (_cursor.isNull(_cursorIndexOfAutoplay)) {
              _tmpAutoplay = null;
            } else {
              _tmpAutoplay = _cursor.getInt(_cursorIndexOfAutoplay);
            }
            final Integer _tmpIs_vip;
            if (_cursor.isNull(_cursorIndexOfIsVip)) {
              _tmpIs_vip = null;
            } else {
              _tmpIs_vip = _cursor.getInt(_cursorIndexOfIsVip);
            }
            final Integer _tmpPending_vip;
            if (_cursor.isNull(_cursorIndexOfPendingVip)) {
              _tmpPending_vip = null;
            } else {
              _tmpPending_vip = _cursor.getInt(_cursorIndexOfPendingVip);
            }
            final String _tmpPrivacy;
            _tmpPrivacy = _cursor.getString(_cursorIndexOfPrivacy);
            final Integer _tmpBlocked;
            if (_cursor.isNull(_cursorIndexOfBlocked)) {
              _tmpBlocked = null;
            } else {
              _tmpBlocked = _cursor.getInt(_cursorIndexOfBlocked);
            }
            final Integer _tmpIsFollowingYou;
            if (_cursor.isNull(_cursorIndexOfIsFollowingYou)) {
              _tmpIsFollowingYou = null;
            } else {
              _tmpIsFollowingYou = _cursor.getInt(_cursorIndexOfIsFollowingYou);
            }
            final Integer _tmpCan_unblock;
            if (_cursor.isNull(_cursorIndexOfCanUnblock)) {
              _tmpCan_unblock = null;
            } else {
              _tmpCan_unblock = _cursor.getInt(_cursorIndexOfCanUnblock);
            }
            // A primitive int read with no isNull check, which matches the unconditional bindLong
            // in the insert binder.
            final int _tmpIs_mobile_number_verified;
            _tmpIs_mobile_number_verified = _cursor.getInt(_cursorIndexOfIsMobileNumberVerified);
            final String _tmpMerchant;
            _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
            final Integer _tmpIsFollowed;
            if (_cursor.isNull(_cursorIndexOfIsFollowed)) {
              _tmpIsFollowed = null;
            } else {
              _tmpIsFollowed = _cursor.getInt(_cursorIndexOfIsFollowed);
            }
            final Integer _tmpActiveStory;
            if (_cursor.isNull(_cursorIndexOfActiveStory)) {
              _tmpActiveStory = null;
            } else {
              _tmpActiveStory = _cursor.getInt(_cursorIndexOfActiveStory);
            }
            final String _tmpBackground_image_id;
            _tmpBackground_image_id = _cursor.getString(_cursorIndexOfBackgroundImageId);
            // Arguments are passed by position, so their order must match the User constructor's
            // parameter order. Swapping two neighbouring String or Integer arguments would still
            // compile but would fill the wrong fields.
            _item = new User(_tmpId,_tmpUser_id,_tmpName,_tmpUsername,_tmpEmail,_tmpType,_tmpLogin_type,_tmpAge,_tmpGender,_tmpMobile_country_code,_tmpMobile_number,_tmpImg_id,_tmpProfile_version,_tmpProfile_image,_tmpUser_image,_tmpBio,_tmpApi_token,_tmpVoice_bio,_tmpDob,_tmpBrags,_tmpFollowers,_tmpFollowing,_tmpLikes,_tmpYouFollowThem,_tmpPending,_tmpDeclined,_tmpIsOwner,_tmpUser_qrcode,_tmpIs_show_advt,_tmpCountry_selected,_tmpImage_url,_tmpAutoplay,_tmpIs_vip,_tmpPending_vip,_tmpPrivacy,_tmpBlocked,_tmpIsFollowingYou,_tmpCan_unblock,_tmpIs_mobile_number_verified,_tmpMerchant,_tmpIsFollowed,_tmpActiveStory,_tmpBackground_image_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if a column lookup or the User
          // constructor throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is shared by every run of call(), so it cannot be released after a
        // single run. It goes back to the pool only when this Callable is finalized, once the
        // LiveData holding it is no longer reachable.
        _statement.release();
      }
    });
  }

  @Override
  public List<User> getUsersWithName(final String search) {
    // The search value is matched against username only. The
    // query adds no wildcards; the caller must include them. For example, "%ann%" matches
    // "Joanna", while "ann" matches only a value equal to "ann" ignoring ASCII case. A null search
    // binds NULL and returns an empty list.
    final String _sql = "SELECT * from user_table where username like ?";
    // One argument slot for the single placeholder. The object comes from a pool and must be
    // released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The check runs before any query is issued, so a call from inside a suspending transaction
    // fails without reading anything.
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread, and the full result is built before returning.
    // Unlike getAllUsers, later changes to user_table do not reach the returned list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "login_type");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfMobileCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_country_code");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_id");
      final int _cursorIndexOfProfileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
      final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfApiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "api_token");
      final int _cursorIndexOfVoiceBio = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_bio");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfBrags = CursorUtil.getColumnIndexOrThrow(_cursor, "brags");
      final int _cursorIndexOfFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "followers");
      final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "following");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfYouFollowThem = CursorUtil.getColumnIndexOrThrow(_cursor, "youFollowThem");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfUserQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_qrcode");
      final int _cursorIndexOfIsShowAdvt = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_advt");
      final int _cursorIndexOfCountrySelected = CursorUtil.getColumnIndexOrThrow(_cursor, "country_selected");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
      final int _cursorIndexOfPendingVip = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_vip");
      final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfIsFollowingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowingYou");
      final int _cursorIndexOfCanUnblock = CursorUtil.getColumnIndexOrThrow(_cursor, "can_unblock");
      final int _cursorIndexOfIsMobileNumberVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobile_number_verified");
      final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
      final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfActiveStory = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStory");
      final int _cursorIndexOfBackgroundImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_id");
      // Rows come back in whatever order SQLite produces, because the query has no ORDER BY.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpLogin_type;
        _tmpLogin_type = _cursor.getString(_cursorIndexOfLoginType);
        final Integer _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        }
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpMobile_country_code;
        _tmpMobile_country_code = _cursor.getString(_cursorIndexOfMobileCountryCode);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        final String _tmpImg_id;
        _tmpImg_id = _cursor.getString(_cursorIndexOfImgId);
        final String _tmpProfile_version;
        _tmpProfile_version = _cursor.getString(_cursorIndexOfProfileVersion);
        final String _tmpProfile_image;
        _tmpProfile_image = _cursor.getString(_cursorIndexOfProfileImage);
        final String _tmpUser_image;
        _tmpUser_image = _cursor.getString(_cursorIndexOfUserImage);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        final String _tmpApi_token;
        _tmpApi_token = _cursor.getString(_cursorIndexOfApiToken);
        final String _tmpVoice_bio;
        _tmpVoice_bio = _cursor.getString(_cursorIndexOfVoiceBio);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        final Integer _tmpBrags;
        if (_cursor.isNull(_cursorIndexOfBrags)) {
          _tmpBrags = null;
        } else {
          _tmpBrags = _cursor.getInt(_cursorIndexOfBrags);
        }
        final Integer _tmpFollowers;
        if (_cursor.isNull(_cursorIndexOfFollowers)) {
          _tmpFollowers = null;
        } else {
          _tmpFollowers = _cursor.getInt(_cursorIndexOfFollowers);
        }
        final Integer _tmpFollowing;
        if (_cursor.isNull(_cursorIndexOfFollowing)) {
          _tmpFollowing = null;
        } else {
          _tmpFollowing = _cursor.getInt(_cursorIndexOfFollowing);
        }
        final Integer _tmpLikes;
        if (_cursor.isNull(_cursorIndexOfLikes)) {
          _tmpLikes = null;
        } else {
          _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        }
        final Integer _tmpYouFollowThem;
        if (_cursor.isNull(_cursorIndexOfYouFollowThem)) {
          _tmpYouFollowThem = null;
        } else {
          _tmpYouFollowThem = _cursor.getInt(_cursorIndexOfYouFollowThem);
        }
        final Integer _tmpPending;
        if (_cursor.isNull(_cursorIndexOfPending)) {
          _tmpPending = null;
        } else {
          _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        }
        final Integer _tmpDeclined;
        if (_cursor.isNull(_cursorIndexOfDeclined)) {
          _tmpDeclined = null;
        } else {
          _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp != 0;
        }
        final String _tmpUser_qrcode;
        _tmpUser_qrcode = _cursor.getString(_cursorIndexOfUserQrcode);
        final Integer _tmpIs_show_advt;
        if (_cursor.isNull(_cursorIndexOfIsShowAdvt)) {
          _tmpIs_show_advt = null;
        } else {
          _tmpIs_show_advt = _cursor.getInt(_cursorIndexOfIsShowAdvt);
        }
        final String _tmpCountry_selected;
        _tmpCountry_selected = _cursor.getString(_cursorIndexOfCountrySelected);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        final Integer _tmpAutoplay;
        if (_cursor.isNull(_cursorIndexOfAutoplay)) {
          _tmpAutoplay = null;
        } else {
          _tmpAutoplay = _cursor.getInt(_cursorIndexOfAutoplay);
        }
        final Integer _tmpIs_vip;
        if (_cursor.isNull(_cursorIndexOfIsVip)) {
          _tmpIs_vip = null;
        } else {
          _tmpIs_vip = _cursor.getInt(_cursorIndexOfIsVip);
        }
        final Integer _tmpPending_vip;
        if (_cursor.isNull(_cursorIndexOfPendingVip)) {
          _tmpPending_vip = null;
        } else {
          _tmpPending_vip = _cursor.getInt(_cursorIndexOfPendingVip);
        }
        final String _tmpPrivacy;
        _tmpPrivacy = _cursor.getString(_cursorIndexOfPrivacy);
        final Integer _tmpBlocked;
        if (_cursor.isNull(_cursorIndexOfBlocked)) {
          _tmpBlocked = null;
        } else {
          _tmpBlocked = _cursor.getInt(_cursorIndexOfBlocked);
        }
        final Integer _tmpIsFollowingYou;
        if (_cursor.isNull(_cursorIndexOfIsFollowingYou)) {
          _tmpIsFollowingYou = null;
        } else {
          _tmpIsFollowingYou = _cursor.getInt(_cursorIndexOfIsFollowingYou);
        }
        final Integer _tmpCan_unblock;
        if (_cursor.isNull(_cursorIndexOfCanUnblock)) {
          _tmpCan_unblock = null;
        } else {
          _tmpCan_unblock = _cursor.getInt(_cursorIndexOfCanUnblock);
        }
        final int _tmpIs_mobile_number_verified;
        _tmpIs_mobile_number_verified = _cursor.getInt(_cursorIndexOfIsMobileNumberVerified);
        final String _tmpMerchant;
        _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
        final Integer _tmpIsFollowed;
        if (_cursor.isNull(_cursorIndexOfIsFollowed)) {
          _tmpIsFollowed = null;
        } else {
          _tmpIsFollowed = _cursor.getInt(_cursorIndexOfIsFollowed);
        }
        final Integer _tmpActiveStory;
        if (_cursor.isNull(_cursorIndexOfActiveStory)) {
          _tmpActiveStory = null;
        } else {
          _tmpActiveStory = _cursor.getInt(_cursorIndexOfActiveStory);
        }
        final String _tmpBackground_image_id;
        _tmpBackground_image_id = _cursor.getString(_cursorIndexOfBackgroundImageId);
        // The same positional mapping as in getAllUsers, repeated here. A change to User's
        // constructor must be applied in both places and in getUserWithId.
        _item = new User(_tmpId,_tmpUser_id,_tmpName,_tmpUsername,_tmpEmail,_tmpType,_tmpLogin_type,_tmpAge,_tmpGender,_tmpMobile_country_code,_tmpMobile_number,_tmpImg_id,_tmpProfile_version,_tmpProfile_image,_tmpUser_image,_tmpBio,_tmpApi_token,_tmpVoice_bio,_tmpDob,_tmpBrags,_tmpFollowers,_tmpFollowing,_tmpLikes,_tmpYouFollowThem,_tmpPending,_tmpDeclined,_tmpIsOwner,_tmpUser_qrcode,_tmpIs_show_advt,_tmpCountry_selected,_tmpImage_url,_tmpAutoplay,_tmpIs_vip,_tmpPending_vip,_tmpPrivacy,_tmpBlocked,_tmpIsFollowingYou,_tmpCan_unblock,_tmpIs_mobile_number_verified,_tmpMerchant,_tmpIsFollowed,_tmpActiveStory,_tmpBackground_image_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both steps happen even if
      // mapping a row throws. This query serves a single call, so unlike in getAllUsers it is
      // released at once.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a user by the text user_id column, not by the numeric id column.
  @Override
  public User getUserWithId(final String targetId) {
    // LIKE rather than = compares user_id, so '%' and '_' in targetId act as wildcards and ASCII
    // letters match regardless of case. For example, targetId "ab_1" matches stored ids "abc1" and
    // "ABX1".
    final String _sql = "SELECT * FROM user_table WHERE user_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null targetId binds NULL. user_id LIKE NULL is never true, so no row matches and the
    // method returns null.
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "login_type");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfMobileCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_country_code");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "img_id");
      final int _cursorIndexOfProfileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_version");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
      final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_image");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfApiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "api_token");
      final int _cursorIndexOfVoiceBio = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_bio");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfBrags = CursorUtil.getColumnIndexOrThrow(_cursor, "brags");
      final int _cursorIndexOfFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "followers");
      final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "following");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfYouFollowThem = CursorUtil.getColumnIndexOrThrow(_cursor, "youFollowThem");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfUserQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_qrcode");
      final int _cursorIndexOfIsShowAdvt = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_advt");
      final int _cursorIndexOfCountrySelected = CursorUtil.getColumnIndexOrThrow(_cursor, "country_selected");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
      final int _cursorIndexOfPendingVip = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_vip");
      final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfIsFollowingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowingYou");
      final int _cursorIndexOfCanUnblock = CursorUtil.getColumnIndexOrThrow(_cursor, "can_unblock");
      final int _cursorIndexOfIsMobileNumberVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobile_number_verified");
      final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
      final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfActiveStory = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStory");
      final int _cursorIndexOfBackgroundImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_id");
      final User _result;
      // moveToFirst reads only the first matching row, and any further matches are ignored. With
      // no ORDER BY, the query does not fix which matching row comes first.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpLogin_type;
        _tmpLogin_type = _cursor.getString(_cursorIndexOfLoginType);
        final Integer _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        }
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpMobile_country_code;
        _tmpMobile_country_code = _cursor.getString(_cursorIndexOfMobileCountryCode);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        final String _tmpImg_id;
        _tmpImg_id = _cursor.getString(_cursorIndexOfImgId);
        final String _tmpProfile_version;
        _tmpProfile_version = _cursor.getString(_cursorIndexOfProfileVersion);
        final String _tmpProfile_image;
        _tmpProfile_image = _cursor.getString(_cursorIndexOfProfileImage);
        final String _tmpUser_image;
        _tmpUser_image = _cursor.getString(_cursorIndexOfUserImage);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        final String _tmpApi_token;
        _tmpApi_token = _cursor.getString(_cursorIndexOfApiToken);
        final String _tmpVoice_bio;
        _tmpVoice_bio = _cursor.getString(_cursorIndexOfVoiceBio);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        final Integer _tmpBrags;
        if (_cursor.isNull(_cursorIndexOfBrags)) {
          _tmpBrags = null;
        } else {
          _tmpBrags = _cursor.getInt(_cursorIndexOfBrags);
        }
        final Integer _tmpFollowers;
        if (_cursor.isNull(_cursorIndexOfFollowers)) {
          _tmpFollowers = null;
        } else {
          _tmpFollowers = _cursor.getInt(_cursorIndexOfFollowers);
        }
        final Integer _tmpFollowing;
        if (_cursor.isNull(_cursorIndexOfFollowing)) {
          _tmpFollowing = null;
        } else {
          _tmpFollowing = _cursor.getInt(_cursorIndexOfFollowing);
        }
        final Integer _tmpLikes;
        if (_cursor.isNull(_cursorIndexOfLikes)) {
          _tmpLikes = null;
        } else {
          _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        }
        final Integer _tmpYouFollowThem;
        if (_cursor.isNull(_cursorIndexOfYouFollowThem)) {
          _tmpYouFollowThem = null;
        } else {
          _tmpYouFollowThem = _cursor.getInt(_cursorIndexOfYouFollowThem);
        }
        final Integer _tmpPending;
        if (_cursor.isNull(_cursorIndexOfPending)) {
          _tmpPending = null;
        } else {
          _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        }
        final Integer _tmpDeclined;
        if (_cursor.isNull(_cursorIndexOfDeclined)) {
          _tmpDeclined = null;
        } else {
          _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
        }
        // The same Integer-to-Boolean step as in the list readers, so 0 maps to false and any
        // nonzero value to true.
        final Boolean _tmpIsOwner;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp != 0;
        }
        final String _tmpUser_qrcode;
        _tmpUser_qrcode = _cursor.getString(_cursorIndexOfUserQrcode);
        final Integer _tmpIs_show_advt;
        if (_cursor.isNull(_cursorIndexOfIsShowAdvt)) {
          _tmpIs_show_advt = null;
        } else {
          _tmpIs_show_advt = _cursor.getInt(_cursorIndexOfIsShowAdvt);
        }
        final String _tmpCountry_selected;
        _tmpCountry_selected = _cursor.getString(_cursorIndexOfCountrySelected);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        final Integer _tmpAutoplay;
        if (_cursor.isNull(_cursorIndexOfAutoplay)) {
          _tmpAutoplay = null;
        } else {
          _tmpAutoplay = _cursor.getInt(_cursorIndexOfAutoplay);
        }
        final Integer _tmpIs_vip;
        if (_cursor.isNull(_cursorIndexOfIsVip)) {
          _tmpIs_vip = null;
        } else {
          _tmpIs_vip = _cursor.getInt(_cursorIndexOfIsVip);
        }
        final Integer _tmpPending_vip;
        if (_cursor.isNull(_cursorIndexOfPendingVip)) {
          _tmpPending_vip = null;
        } else {
          _tmpPending_vip = _cursor.getInt(_cursorIndexOfPendingVip);
        }
        final String _tmpPrivacy;
        _tmpPrivacy = _cursor.getString(_cursorIndexOfPrivacy);
        final Integer _tmpBlocked;
        if (_cursor.isNull(_cursorIndexOfBlocked)) {
          _tmpBlocked = null;
        } else {
          _tmpBlocked = _cursor.getInt(_cursorIndexOfBlocked);
        }
        final Integer _tmpIsFollowingYou;
        if (_cursor.isNull(_cursorIndexOfIsFollowingYou)) {
          _tmpIsFollowingYou = null;
        } else {
          _tmpIsFollowingYou = _cursor.getInt(_cursorIndexOfIsFollowingYou);
        }
        final Integer _tmpCan_unblock;
        if (_cursor.isNull(_cursorIndexOfCanUnblock)) {
          _tmpCan_unblock = null;
        } else {
          _tmpCan_unblock = _cursor.getInt(_cursorIndexOfCanUnblock);
        }
        final int _tmpIs_mobile_number_verified;
        _tmpIs_mobile_number_verified = _cursor.getInt(_cursorIndexOfIsMobileNumberVerified);
        final String _tmpMerchant;
        _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
        final Integer _tmpIsFollowed;
        if (_cursor.isNull(_cursorIndexOfIsFollowed)) {
          _tmpIsFollowed = null;
        } else {
          _tmpIsFollowed = _cursor.getInt(_cursorIndexOfIsFollowed);
        }
        final Integer _tmpActiveStory;
        if (_cursor.isNull(_cursorIndexOfActiveStory)) {
          _tmpActiveStory = null;
        } else {
          _tmpActiveStory = _cursor.getInt(_cursorIndexOfActiveStory);
        }
        final String _tmpBackground_image_id;
        _tmpBackground_image_id = _cursor.getString(_cursorIndexOfBackgroundImageId);
        // Built with the same positional argument list as the list queries, so a column change
        // must be applied here too.
        _result = new User(_tmpId,_tmpUser_id,_tmpName,_tmpUsername,_tmpEmail,_tmpType,_tmpLogin_type,_tmpAge,_tmpGender,_tmpMobile_country_code,_tmpMobile_number,_tmpImg_id,_tmpProfile_version,_tmpProfile_image,_tmpUser_image,_tmpBio,_tmpApi_token,_tmpVoice_bio,_tmpDob,_tmpBrags,_tmpFollowers,_tmpFollowing,_tmpLikes,_tmpYouFollowThem,_tmpPending,_tmpDeclined,_tmpIsOwner,_tmpUser_qrcode,_tmpIs_show_advt,_tmpCountry_selected,_tmpImage_url,_tmpAutoplay,_tmpIs_vip,_tmpPending_vip,_tmpPrivacy,_tmpBlocked,_tmpIsFollowingYou,_tmpCan_unblock,_tmpIs_mobile_number_verified,_tmpMerchant,_tmpIsFollowed,_tmpActiveStory,_tmpBackground_image_id);
      } else {
        // When no row matches, the result is null rather than an exception, so callers must check
        // it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, because this method runs its query only once and does not keep the
      // object.
      _statement.release();
    }
  }
}
