package com.dalnebex.modules.upload

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Spannable
import android.text.style.StyleSpan
import android.widget.EditText
import com.dalnebex.models.entities.User
import com.dalnebex.modules.mentions_tag.Autocomplete
import com.dalnebex.modules.mentions_tag.AutocompleteCallback
import com.dalnebex.modules.mentions_tag.CharPolicy
import com.dalnebex.modules.mentions_tag.UserPresenter
import timber.log.Timber

/**
 * Returns null if any setup step throws. The presenter is returned along with the popup so the
 * caller can keep feeding it users.
 */
fun setupMentionsAutocomplete(
    followers: List<User>,
    editText: EditText,
    usersQuery: UserPresenter.UsersQuery?
): Pair<UserPresenter, Autocomplete<User>>? {
  return try {
    val backgroundDrawable = ColorDrawable(android.graphics.Color.WHITE)
    val charPolicy = CharPolicy('@')
    val autocompletePresenter = UserPresenter(editText.context, usersQuery)
    val callback = object : AutocompleteCallback<User> {
      override fun onPopupItemClicked(
          editable: Editable,
          item: User
      ): Boolean {
        // The query range is replaced with the username, and only the inserted characters are
        // bolded. For example, replacing 3..7 with "alice" bolds 3..8. EXCLUSIVE_EXCLUSIVE keeps
        // text typed at either edge plain.
        val range = CharPolicy.getQueryRange(editable)

        if (range != null) {
          val start = range[0]
          val end = range[1]

          // A null username inserts nothing and gives a zero-length span.
          val textSpan = item.username ?: ""
          editable.replace(start, end, textSpan)
          editable.setSpan(StyleSpan(Typeface.BOLD), start, start + textSpan.length,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

          return true
        }
        // Without a query range, the click is reported as not handled.
        return false
      }

      override fun onPopupVisibilityChanged(shown: Boolean) {

      }
    }
    autocompletePresenter.insertUsers("", followers)
    val autocomplete = Autocomplete.on<User>(editText)
        .with(6f)
        .with(backgroundDrawable)
        .with(charPolicy)
        .with(autocompletePresenter)
        .with(callback)
        .build()
    Pair(autocompletePresenter, autocomplete)
  } catch (e: Exception) {
    Timber.e(e)
    null
  }

}
