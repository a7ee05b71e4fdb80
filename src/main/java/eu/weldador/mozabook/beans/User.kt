/*
 * Holds one account's profile, login and session values, filled either by hand through the
 * no-argument constructor or from the current row of a database cursor. The licence checks combine
 * the premium flag with the person type, and root access is read from an integer flag. The
 * companion supplies a shared placeholder instance, a password rule check that returns a localized
 * message, a lowercase-and-suffix MD5 hex hash, and a field-by-field copy in which the socket
 * reference is shared rather than duplicated.
 */
package eu.weldador.mozabook.beans

import android.database.Cursor
import eu.weldador.mozabook.utils.Language
import java.net.Socket
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * User related data.
 */
class User {
    /**
     * -1 is the default until a cursor row or a caller sets it, so the INVALID_USER placeholder
     * carries -1.
     */
    var userId: Int = -1

    var fullName: String = ""

    var mozaLogin: String = ""

    var password: String = ""

    /** E-mail address, never read as null */
    var email: String? = ""
        get() = field ?: ""

    var personType: PersonType = PersonType.Undefined

    /** MozaWeb user id */
    var mozawebUserId: Int = 0

    /** MozaWeb token */
    var mozawebUserToken: String = ""

    var userSessionId: String = ""

    var phpSession: String = ""

    /** Whether MozaWeb is in all view mode or not */
    var mozawebAllView: Boolean = false

    /** Country code */
    var countryCode: String = ""

    var instituteName: String = ""

    var avatar: String = ""

    /**
     * Copied by copy but never read from the cursor and left out of toString; it stays -1 until a
     * caller sets it.
     */
    var daysWithoutActivation: Int = -1

    var userGroup: String = ""

    /** Root access */
    var rootAccess: Int = 0

    var city: String? = null

    var isPremium: Boolean = false

    /** User classes */
    var groups: String? = null

    /** User extra classes */
    var groupsExtra: String? = null

    /** Whether this user views solutions or not */
    var viewSolution: Boolean = false


    /** User type - student, teacher */
    enum class PersonType {
        Undefined, Student, Teacher
    }

    var lastLogin: Long = 0

    /** User's class number */
    var classNum: Int = 0

    /** Institute identification */
    var instituteId: Int = 0

    /** User's classwork socket */
    var classworkSocket: Socket? = null

    constructor()

    /**
     * Reads the row the cursor is currently positioned on, so the caller must move the cursor
     * first. userSessionId, phpSession, groups, groupsExtra, viewSolution and
     * daysWithoutActivation are not read here and keep their defaults.
     */
    constructor(dbCursor: Cursor) {
        userId = dbCursor.getInt(dbCursor.getColumnIndex("ID"))
        fullName = dbCursor.getString(dbCursor.getColumnIndex("NAME"))
        mozaLogin = dbCursor.getString(dbCursor.getColumnIndex("NICKNAME"))
        password = dbCursor.getString(dbCursor.getColumnIndex("PASSWORD"))
        mozawebUserId = dbCursor.getInt(dbCursor.getColumnIndex("MOZAWEB_ID"))
        // Only the stored value 1 counts as true; 0, 2 or any other value gives false.
        mozawebAllView = dbCursor.getInt(dbCursor.getColumnIndex("MOZAWEB_ALLVIEW")) == 1
        mozawebUserToken = dbCursor.getString(dbCursor.getColumnIndex("MOZAWEB_TOKEN"))

        // last login time
        lastLogin = dbCursor.getLong(dbCursor.getColumnIndex("LAST_LOGIN"))
        instituteId = dbCursor.getInt(dbCursor.getColumnIndex("INSTITUTE_ID"))
        rootAccess = dbCursor.getInt(dbCursor.getColumnIndex("ROOT_ACCESS"))
        instituteName = dbCursor.getString(dbCursor.getColumnIndex("INSTITUTE_NAME"))
        countryCode = dbCursor.getString(dbCursor.getColumnIndex("COUNTRY_CODE"))
        city = dbCursor.getString(dbCursor.getColumnIndex("CITY"))
        isPremium = dbCursor.getInt(dbCursor.getColumnIndex("PREMIUM")) == 1
        // A null column value is accepted here and reads back as an empty string through the
        // getter.
        email = dbCursor.getString(dbCursor.getColumnIndex("EMAIL"))
        avatar = dbCursor.getString(dbCursor.getColumnIndex("AVATAR"))
        userGroup = dbCursor.getString(dbCursor.getColumnIndex("USER_GROUP"))
        classNum = dbCursor.getInt(dbCursor.getColumnIndex("CLASSNUM"))
        // Only 0 maps to Student; every other stored value, such as 1 or 2, maps to Teacher, so a
        // cursor-built user is never Undefined.
        if (dbCursor.getInt(dbCursor.getColumnIndex("TYPE")) == 0) {
            personType = PersonType.Student
        } else {
            personType = PersonType.Teacher
        }
    }

    /**
     * User has root access?
     *
     * @return is root?
     */
    fun hasRootAccess(): Boolean {
        // Only the value 1 grants root; 2 or -1 do not.
        return rootAccess == 1
    }

    /**
     * User has student licence (i.e. is premium student).
     *
     * @return has student licence
     */
    fun hasStudentLicence(): Boolean {
        // Both conditions must hold: a non-premium student returns false, and so does a premium
        // teacher.
        return if (!isPremium) {
            false
        } else personType == PersonType.Student
    }

    /**
     * User has teacher licence (i.e. is premium teacher).
     *
     * @return has teacher licence
     */
    fun hasTeacherLicence(): Boolean {
        return if (!isPremium) {
            false
        } else personType == PersonType.Teacher
    }

    override fun toString(): String {
        // daysWithoutActivation, viewSolution and classworkSocket are not included, and a null
        // city or groups prints as the text null.
        return "User{" +
                "userId=" + userId +
                ", fullName='" + fullName + '\''.toString() +
                ", mozaLogin='" + mozaLogin + '\''.toString() +
                ", password='" + password + '\''.toString() +
                ", email='" + email + '\''.toString() +
                ", personType=" + personType +
                ", lastLogin=" + lastLogin +
                ", mozawebUserId=" + mozawebUserId +
                ", mozawebUserToken='" + mozawebUserToken + '\''.toString() +
                ", userSessionId='" + userSessionId + '\''.toString() +
                ", phpSession='" + phpSession + '\''.toString() +
                ", mozawebAllView=" + mozawebAllView +
                ", countryCode='" + countryCode + '\''.toString() +
                ", city='" + city + '\''.toString() +
                ", instituteId=" + instituteId +
                ", instituteName='" + instituteName + '\''.toString() +
                ", rootAccess=" + rootAccess +
                ", premium=" + isPremium +
                ", avatar='" + avatar + '\''.toString() +
                ", groups='" + groups + '\''.toString() +
                ", groupsExtra='" + groupsExtra + '\''.toString() +
                ", userGroup='" + userGroup + '\''.toString() +
                ", classNum='" + classNum + '\''.toString() +
                '}'.toString()
    }

    /**
     * INVALID_USER is one shared, mutable instance built by the no-argument constructor, so it has
     * userId -1 and an Undefined person type, and any write to it is seen by every holder of the
     * reference.
     */
    companion object {
        /** Invalid globalUser placeholder */
        val INVALID_USER = User()

        /**
         * Checks run in order and the first failing one decides the message; an empty string comes
         * back only when all pass. Example: "abcdefgh" passes length but has no digit, giving the
         * chars message; "abc 1234" passes length, digit and letter but changes when whitespace is
         * removed, giving the whitespace message; "abcdefg1" passes every check.
         */
        fun validatePassword(newPass: String): String {
            if (newPass.length < 8)
                return Language.getLocalizedString("changepassword.password.short")
            // matches() must cover the whole string, hence the leading and trailing .* around the
            // digit class.
            if (!newPass.matches(".*\\d+.*".toRegex()))
                return Language.getLocalizedString("changepassword.password.format.chars")
            if (!newPass.matches(".*[a-zA-Z]+.*".toRegex()))
                return Language.getLocalizedString("changepassword.password.format.chars")
            // Removing all whitespace and comparing detects a space, tab or similar anywhere in
            // the input.
            return if (newPass.replace("\\s+".toRegex(), "") != newPass)
                Language.getLocalizedString("changepassword.password.format.whitespace")
            else
                ""
        }

        fun md5Password(s: String): String {
            try {
                // Lowercasing uses the device's default locale, so the same input hashes the same
                // only under locales that lowercase it identically; the fixed suffix is appended
                // after lowercasing.
                val realSalt = s.lowercase(Locale.getDefault()) + "alma"
                val digest = MessageDigest.getInstance("MD5")
                // Kotlin's toByteArray uses UTF-8 by default.
                digest.update(realSalt.toByteArray())
                val messageDigest = digest.digest()
                val hexString = StringBuilder()
                for (aMessageDigest in messageDigest) {
                    // Bytes are signed, so masking with 0xFF turns -1 into 255, written "ff"; a
                    // byte of 10 gives "a", which the loop pads to "0a", keeping two hex digits
                    // per byte and 32 characters for the 16-byte digest.
                    var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                    while (h.length < 2)
                        h = "0$h"
                    hexString.append(h)
                }
                return hexString.toString()

            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

            // Reached only when MD5 is unavailable, in which case callers get an empty string
            // instead of a hash.
            return ""
        }

        /**
         * Returns a full copy of an object.
         *
         * @param user user to copy
         * @return copy of user
         */
        fun copy(user: User): User {
            // Every field is assigned, but values are references: the copy and the original hold
            // the same classworkSocket object, so closing it through one affects the other.
            val newUser = User()
            newUser.userId = user.userId
            newUser.fullName = user.fullName
            newUser.mozaLogin = user.mozaLogin
            newUser.password = user.password
            // Reads through the getter, so a null email on the source becomes an empty string on
            // the copy.
            newUser.email = user.email
            newUser.personType = user.personType
            newUser.lastLogin = user.lastLogin
            newUser.mozawebUserId = user.mozawebUserId
            newUser.mozawebUserToken = user.mozawebUserToken
            newUser.userSessionId = user.userSessionId
            newUser.phpSession = user.phpSession
            newUser.mozawebAllView = user.mozawebAllView
            newUser.countryCode = user.countryCode
            newUser.city = user.city
            newUser.instituteId = user.instituteId
            newUser.instituteName = user.instituteName
            newUser.rootAccess = user.rootAccess
            newUser.isPremium = user.isPremium
            newUser.avatar = user.avatar
            newUser.groups = user.groups
            newUser.groupsExtra = user.groupsExtra
            newUser.daysWithoutActivation = user.daysWithoutActivation
            newUser.userGroup = user.userGroup
            newUser.classNum = user.classNum
            newUser.viewSolution = user.viewSolution
            newUser.classworkSocket = user.classworkSocket
            return newUser
        }
    }
}
