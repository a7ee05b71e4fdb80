/*
 * Builds a User from an authentication response plus a password and last-login time supplied by
 * the caller. Most fields are copied as they arrive, and the licence group decides both premium
 * status and person type.
 */
package eu.weldador.mozabook.data.mappers

import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.net.entities.AuthResponse

class AuthResponseToUserMapper {
    fun map(authResponse: AuthResponse, password: String, lastLogin: Long): User {
        val user = User()
        user.mozawebUserToken = authResponse.mozawebUserToken
        user.fullName = authResponse.fullName
        user.mozawebUserId = authResponse.mozawebUserId
        user.phpSession = authResponse.phpSession
        user.instituteId = authResponse.instituteId
        user.mozaLogin = authResponse.mozaLogin
        user.email = authResponse.email
        // Null groups, extra groups and institute name become empty strings, while the other
        // copied fields keep whatever the response holds.
        user.groups = authResponse.groups ?: ""
        user.groupsExtra = authResponse.groupsExtra ?: ""
        user.countryCode = authResponse.countryCode
        user.city = authResponse.city
        user.instituteName = authResponse.instituteName ?: ""
        user.rootAccess = authResponse.rootAccess
        user.mozawebAllView = authResponse.mozawebAllView
        // licenceGroup must not be null here or this line throws, and any non-empty value,
        // "STUDENT" included, counts as premium.
        user.isPremium = authResponse.licenceGroup!!.isNotEmpty()
        user.avatar = authResponse.avatar
        user.daysWithoutActivation = authResponse.daysWithoutActivation
        user.password = password
        user.lastLogin = lastLogin
        user.userGroup = authResponse.userGroup
        user.classNum = authResponse.classNum

        // The match is case-sensitive, so only "STUDENT" gives Student, while "student", an empty
        // string or any other group gives Teacher.
        user.personType = if (authResponse.licenceGroup.equals("STUDENT", false)) User.PersonType.Student
        else User.PersonType.Teacher

        return user
    }
}
