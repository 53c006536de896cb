/*
 * Persists a single Token as a JSON string under the key token in a private SharedPreferences
 * file, using MoshiWrapper to convert in both directions. saveToken(null) writes an empty string,
 * and getToken reads that back as null, just as it does when nothing has been saved yet.
 */
package com.pelvazo.launcher.data.repo

import android.content.Context
import android.content.SharedPreferences
import com.pelvazo.launcher.data.model.Token
import com.pelvazo.launcher.utils.MoshiWrapper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenRepository @Inject constructor(
    @ApplicationContext context: Context
) {
    val sharedPref: SharedPreferences =
        context.getSharedPreferences(PREF_FILE_KEY, Context.MODE_PRIVATE)

    private var moshiWrapper: MoshiWrapper


    fun saveToken(token: Token?) {
        token?.let {
            val jsonString = moshiWrapper.toJson(Token::class.java, it)
            with(sharedPref.edit()) {
                putString("token", jsonString)
                // apply() writes to disk asynchronously but updates the in-memory preferences at
                // once, so a getToken call right after this already sees the new value.
                apply()
            }
        } ?: run {
            with(sharedPref.edit()) {
                putString("token", "")
                apply()
            }
        }
    }

    fun getToken(): Token? {
        val tokenString = sharedPref.getString("token", "") ?: ""
        return if (tokenString != "") moshiWrapper.fromJson(Token::class.java, tokenString)
        else null
    }

    companion object {
        private const val PREF_FILE_KEY = "com.pelvazo.launcher.shared_preference"
    }

    init {
        moshiWrapper = MoshiWrapper()
    }
}
