/*
 * Checks UserRepository against a database built on the Robolectric application. Each test saves a
 * LOGIN_SUCCESS state through saveOrUpdateUserSingle and blocks on it. It then looks the user up
 * through getUser, blocking again, so every assertion sees the finished write. The cases cover a
 * name lookup that ignores letter case, a wrong password, an update carrying an empty password,
 * and a database file created at version 1 before the repository first writes.
 */
package eu.weldador.mozabook.data

import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.data.login.model.LoginParams
import eu.weldador.mozabook.database.MozaBookDao
import eu.weldador.mozabook.database.MozaBookDatabase
import eu.weldador.mozabook.net.states.LoginState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own repository
     * and DAO.
     */
    private val repository = UserRepository(MozaBookDao(MozaBookDatabase(RuntimeEnvironment.getApplication())))

    /**
     * Wraps a User with id 1002 and login student1 in a successful login state. The other
     * constructor arguments are fixed, so only the password differs between calls.
     */
    private fun loggedIn(password: String) = LoginState.LOGIN_SUCCESS(User().apply {
        mozawebUserId = 1002
        mozaLogin = "student1"
        this.password = password
    }, 1, 1, "ACCEPTED", "", null)

    /**
     * blockingGet waits for the lookup's single, so the caller gets either the matching User or
     * the invalid-user object directly.
     */
    private fun find(name: String, password: String) =
        repository.getUser(LoginParams(name, password, "android-id", "")).blockingGet()

    @Test
    fun storesTheLoggedInUserAndFindsItByNameAndPassword() {
        repository.saveOrUpdateUserSingle(loggedIn("Diak-2024")).blockingGet()

        // An upper-case name still finds the row saved as student1, so the name match does not
        // depend on letter case.
        assertEquals(1002, find("STUDENT1", "Diak-2024").mozawebUserId)
        // assertSame checks identity: a failed match must answer the shared INVALID_USER instance,
        // not an equal copy.
        assertSame(User.INVALID_USER, find("student1", "wrong"))
    }

    @Test
    fun anEmptyPasswordOnUpdateKeepsTheStoredOne() {
        repository.saveOrUpdateUserSingle(loggedIn("Diak-2024")).blockingGet()
        // The second save carries an empty password. The lookup below still succeeds with the
        // first password, so the stored password was not overwritten with the empty one.
        repository.saveOrUpdateUserSingle(loggedIn("")).blockingGet()

        assertEquals(1002, find("student1", "Diak-2024").mozawebUserId)
    }

    @Test
    fun aVersionOneDatabaseIsUpgradedAndStoresTheUser() {
        val app = RuntimeEnvironment.getApplication()
        // Creates mozaBook.db with an older USERS layout and marks it version 1 before the
        // repository opens it. The repository's first write therefore meets a version-1 file.
        app.openOrCreateDatabase("mozaBook.db", 0, null).use {
            it.execSQL("CREATE TABLE USERS (MOZAWEB_ALLVIEW INTEGER, ID INTEGER PRIMARY KEY, NAME TEXT, NICKNAME TEXT, PASSWORD TEXT, TYPE INTEGER, LAST_LOGIN INTEGER, AUTO_LOGIN INTEGER, MOZAWEB_ID INTEGER, MOZAWEB_TOKEN TEXT)")
            it.version = 1
        }
        repository.saveOrUpdateUserSingle(loggedIn("Diak-2024")).blockingGet()

        assertEquals(1002, find("student1", "Diak-2024").mozawebUserId)
    }
}
