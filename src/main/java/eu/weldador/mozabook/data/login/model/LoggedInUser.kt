/*
 * Holds the signed-in user's profile, with one mutable flag. It derives email activation, teacher
 * membership, premium rights and a numeric group code from the profile fields.
 */
package eu.weldador.mozabook.data.login.model

/**
 * As a data class, equals and hashCode include booklistRefreshed, so setBookListRefreshed changes
 * equality.
 */
data class LoggedInUser(val userId: Int, val username: String, val email: String, val fullName: String, val avatar: String, val countryCode: String,
                        val instituteId: Int, val instituteName: String, val groups: String?, val hasPremium: Boolean, val hasAllView: Boolean, val lastLogin: Long,
                        val userSession: String, val daysWithoutEmailActivation: Int = -1, val userGroup: String, val hasStudentLicence: Boolean, val hasTeacherLicence: Boolean,
                        val viewSolution: Boolean, val classNum: Int, var booklistRefreshed: Boolean = false) {

    /**
     * The default of -1 means activated, and any other value, including 0, means not activated.
     */
    val isEmailActivated: Boolean
        get() = daysWithoutEmailActivation == -1

    val isTeacher: Boolean
        get() {
            if (groups == null) {
                return false
            }
            // The split on commas uses limit 0, and each entry is compared exactly, so " TANAR"
            // with a space or "tanar" does not match.
            for (group in groups.split(Regex(","), 0).toTypedArray()) {
                if (GROUP_TEACHER.equals(group)) {
                    return true
                }
            }
            return false
        }
    val isImosoftUser: Boolean
        get() = this.instituteId == 93588

    fun hasPremiumRights(): Boolean {
        return hasPremium || hasAllView
    }

    fun hasInstitute(): Boolean {
        return instituteName.isNotEmpty()
    }

    fun setBookListRefreshed(b: Boolean) {
        booklistRefreshed = b
    }

    /**
     * Prints only part of the fields; institute, groups, licences and class are left out.
     */
    override fun toString(): String {
        return "LoggedInUser{" +
                "userId=" + userId +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", fullName='" + fullName + '\'' +
                ", hasPremium=" + hasPremium +
                ", hasAllView=" + hasAllView +
                ", lastLogin=" + lastLogin +
                ", userSession='" + userSession + '\'' +
                ", daysWithoutEmailActivation=" + daysWithoutEmailActivation +
                '}'
    }

    val userGroupAsInt: Int
        get() {
            var ret = -1
            // Names not listed, or in other letter case, keep -1. For example, "TANAR" gives 2 and
            // "tanar" gives -1.
            when (userGroup) {
                "SPECIAL" -> ret = 4
                "DIAK" -> ret = 0
                "ADMIN" -> ret = 6
                "SUPER" -> ret = 7
                "SZULO" -> ret = 1
                "TANAR" -> ret = 2
                "SCHOOL_ADMIN" -> ret = 3
                "EDITOR" -> ret = 5
            }
            return ret
        }

    companion object {
        private val GROUP_TEACHER = "TANAR"
    }
}
