/*
 * Sets up '@'-triggered mention autocomplete on an EditText. A UserPresenter is filled with the
 * followers, a CharPolicy watches for '@', and a callback swaps the typed query for the chosen
 * username in bold. All three are combined by the Autocomplete builder. The presenter and the
 * autocomplete are returned together so the caller can keep feeding the presenter, and null is
 * returned if any step throws.
 */
@file:JvmName("UploadStoriesFragmentKt")

package com.dalnebex.modules.stories

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Spannable
import android.text.style.StyleSpan
import android.widget.EditText
import com.dalnebex.models.entities.User
import com.dalnebex.modules.mentions_tag.Autocomplete
import com.dalnebex.modules.mentions_tag.AutocompleteCallback
import com.dalnebex.modules.mentions_tag.AutocompletePolicy
import com.dalnebex.modules.mentions_tag.CharPolicy
import com.dalnebex.modules.mentions_tag.UserPresenter
import timber.log.Timber

fun setupMentionsAutocomplete(
    followers: List<User>,
    editText: EditText,
    usersQuery: UserPresenter.UsersQuery?
): Pair<UserPresenter, Autocomplete<User>>? {

    try {
        val drawable = ColorDrawable(Color.WHITE)
        val autocompletePresenter: UserPresenter


        val autocompletePolicy: AutocompletePolicy = CharPolicy('@')
        autocompletePresenter = UserPresenter(
            editText.context,
            usersQuery
        )

        // Fills the presenter with the followers list before the popup is built.
        autocompletePresenter.insertUsers("", followers)


        // replaces the typed "@query" with the chosen username in bold
        val callback: AutocompleteCallback<User> = object : AutocompleteCallback<User> {
            override fun onPopupItemClicked(editable: Editable, item: User): Boolean {
                // The range holds the start and end of the current query. Without a range there is
                // nothing to replace, and false is returned.
                val range: IntArray? = CharPolicy.getQueryRange(editable)
                if (range != null) {
                    val start: Int = range.get(0)
                    val end: Int = range.get(1)
                    // For example, with range [3,6] and username "john", the replacement "john "
                    // (5 chars) replaces the characters from 3 up to 6, and the bold span covers 3
                    // to 8, including the space.
                    val replacement = "${item.username} "

                    editable.replace(start, end, replacement)
                    // Because the span is exclusive at both ends, text typed right before or after
                    // the mention does not become bold.
                    editable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + replacement.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    return true
                }
                return false
            }

            override fun onPopupVisibilityChanged(visible: Boolean): Unit {
            }
        }

        val user_autocomplete = Autocomplete.on<User>(editText)
            .with(6f)
            .with(drawable)
            .with(autocompletePolicy)
            .with(autocompletePresenter)
            .with(callback)
            .build()


        return Pair(autocompletePresenter, user_autocomplete)
    } catch (ex: Exception) {
        Timber.e(ex)
        // The caller must handle null, which means no autocomplete is attached to the EditText.
        return null
    }
}
