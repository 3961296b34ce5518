/*
 * Acts as a test screen that writes username and password records to the Parse cloud class "Test"
 * and reads them back. Four buttons read the two edit fields. One saves a record in the
 * background. Two list records in the text view, either newest first or matching the typed
 * username. The fourth registers a user with a blocking uniqueness query followed by a blocking
 * save. Both save paths store the password only through passwordHash. The binding is assigned in
 * onCreateView, which runs before onViewCreated attaches the listeners.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.almedor.businesssimulator.databinding.FragmentTestBinding
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class TestFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentTestBinding

    /**
     * Only isUniqueUsername and performRegistration use this name, while the listeners hard-code
     * "Test", so both paths hit the same class only while this value stays "Test".
     */
    val userClassName: String = "Test"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentTestBinding.inflate(inflater)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAction1.setOnClickListener {
            val gameScore = ParseObject("Test")
            val username = binding.ed1.text.toString()
            val password = binding.ed2.text.toString()

            gameScore.put("username", username)
            gameScore.put("password", passwordHash(password))
            // The callback runs after the save finishes; on error only the message is logged, and
            // the labelled return skips the success log.
            gameScore.saveInBackground { e -> //save completed
                if (e != null) {
                    e.localizedMessage?.let {
                        Log.d(
                            "TestCloud",
                            it
                        )
                    }
                    return@saveInBackground
                }
                Log.d("TestCloud", "Object saved.")
            }

        }

        binding.btnAction2.setOnClickListener {
            val query = ParseQuery.getQuery<ParseObject>("Test")
            // Descending createdAt puts the newest record on the first line of the text.
            query.orderByDescending("createdAt")
            query.findInBackground { scoreList, e ->
                if (e == null) {
                    var text = ""
                    for (scoreData in scoreList) {
                        // The password column shows the stored "salt:hash" string, and a missing
                        // field prints as "null" because toString on a null Any? gives that text.
                        text += "User: " + scoreData["username"].toString() + ", password: " + scoreData["password"].toString() + "\n"
                    }
                    binding.tvText.text = text
                } else {
                    e.localizedMessage?.let {
                        Log.d(
                            "TestCloud",
                            it
                        )
                    }
                }
            }

        }

        binding.btnAction3.setOnClickListener {
            val query = ParseQuery.getQuery<ParseObject>("Test")
            val username = binding.ed1.text.toString()
            val password = binding.ed2.text.toString()
            // Only the username filters the query, so every record with that name is listed, and
            // no match leaves the text view empty.
            query.whereEqualTo("username", username)
            query.findInBackground { scoreList, e ->
                if (e == null) {
                    var text = ""
                    for (scoreData in scoreList) {
                        text += "User: " + scoreData["username"].toString() + ", password: " + scoreData["password"].toString() + "\n"
                    }
                    binding.tvText.text = text
                } else {
                    e.localizedMessage?.let {
                        Log.d(
                            "TestCloud",
                            it
                        )
                    }
                }
            }

        }

        binding.btnAction4.setOnClickListener {
            val username = binding.ed1.text.toString()
            val password = binding.ed2.text.toString()
            // This logs the uniqueness result, and performRegistration then runs the same query
            // again.
            Log.d("TestCloud", isUniqueUsername(username).toString())
            if(performRegistration(username, password))
                binding.tvText.text = "Регистрация прошла успешно"
            else binding.tvText.text = "Ошибка регистрации"
        }




    }

    /**
     * Uses the blocking find(), so the calling thread waits for the server. Returns true only when
     * the query succeeds and finds no rows; a failed query yields false, so performRegistration
     * stops without saving.
     */
    fun isUniqueUsername(username: String): Boolean {
        val query = ParseQuery.getQuery<ParseObject>(userClassName)
        query.whereEqualTo("username", username)

        var isUnique = false

        try {
            isUnique = query.find().isEmpty()
        } catch (e: ParseException) {
            // Обработка ошибки выполнения запроса
            isUnique = false
            e.localizedMessage?.let {
                Log.d("TestCloud", it)
            }
        }
        // Вернуть результат поиска пользователя
        return isUnique
    }

    /**
     * Returns false when the name is taken, the check fails, or the blocking save throws; returns
     * true only after save() returns normally.
     */
    fun performRegistration(username: String, password: String): Boolean {
        // Проверка уникальности username
        if (!isUniqueUsername(username)) {
            // username уже используется, обработать ошибку
            Log.d("TestCloud","username not unique")
            return false
        }

        // Реализация регистрации пользователя
        var success = false
        val gameScore = ParseObject(userClassName)

        gameScore.put("username", username)
        gameScore.put("password", passwordHash(password))
        try {
            gameScore.save()
            Log.d("TestCloud", "Object saved.")
            success = true
        } catch (e: ParseException) {
            e.localizedMessage?.let {
                Log.d(
                    "TestCloud",
                    it
                )
            }
            success = false
        }
        return success
    }

    /** Only a salted hash of a password goes to the cloud: "salt:hash", both in Base64. */
    private fun passwordHash(password: String): String {
        // A fresh 16-byte random salt per call makes the same password hash differently each time,
        // so checking a password needs the salt taken back from the stored string.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        // PBEKeySpec here asks for 100,000 iterations and a 256-bit derived key.
        val spec = PBEKeySpec(password.toCharArray(), salt, 100_000, 256)
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        // NO_WRAP keeps each part on one line, and since Base64 output never contains ':',
        // splitting at the colon recovers salt and hash.
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)
    }

}
